// Stand-in for TextDrawable's ColorGenerator (not served): picks a colour from a fixed list by the key's hash.
package com.amulyakhare.textdrawable.util

class ColorGenerator(private val colors: List<Int>) {
    fun getColor(key: Any?) = colors[Math.floorMod(key.hashCode(), colors.size)]

    companion object {
        val MATERIAL = ColorGenerator(listOf(0xffe57373, 0xff64b5f6, 0xff81c784, 0xffffb74d, 0xffba68c8, 0xff4db6ac).map { it.toInt() })
    }
}
