// Stand-in for TextDrawable's ColorGenerator (com.amulyakhare:textdrawable, not served): picks a
// material colour from a key's hash; only the members the app calls.
package com.amulyakhare.textdrawable.util

class ColorGenerator private constructor(private val colors: IntArray) {
    /**
     * A null key gives the first colour here; the library throws.
     */
    fun getColor(key: Any?) = colors[Math.floorMod(key.hashCode(), colors.size)]

    companion object {
        @JvmField val MATERIAL = ColorGenerator(
            longArrayOf(0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6, 0xff4db6ac, 0xff81c784, 0xffff8a65)
                .map { it.toInt() }.toIntArray()
        )
    }
}
