// Stand-in for TextDrawable (com.amulyakhare:textdrawable, not served): a round coloured drawable with
// centred white text; only the members the app calls.
package com.amulyakhare.textdrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

class TextDrawable private constructor(private val text: String, color: Int) : ShapeDrawable(OvalShape()) {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.WHITE; textAlign = Paint.Align.CENTER }

    init { paint.color = color }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        textPaint.textSize = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    class Builder {
        fun buildRound(text: String, color: Int) = TextDrawable(text, color)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
