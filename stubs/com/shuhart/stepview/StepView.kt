// Stand-in for com.shuhart.stepview.StepView (not served): a view that shows the current step's title.
package com.shuhart.stepview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var steps: List<String> = emptyList()

    fun setSteps(steps: List<String>) { this.steps = steps }

    fun go(step: Int, animate: Boolean) { text = "${step + 1}/${steps.size} ${steps.getOrElse(step) { "" }}" }
}
