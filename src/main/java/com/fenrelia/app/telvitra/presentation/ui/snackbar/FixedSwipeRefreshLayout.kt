package com.fenrelia.app.telvitra.presentation.ui.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout whose content is a container (messages plus a list): a pull starts a
 * refresh only when no shown view inside can still scroll up, so the list keeps scrolling.
 */
class FixedSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * Every child is checked, so any shown list in the container blocks the refresh.
     */
    override fun canChildScrollUp(): Boolean = (0 until childCount).any { canScrollUp(getChildAt(it)) }

    /**
     * -1 asks about upward scrolling. Hidden views never count, and nested groups are searched
     * through.
     */
    private fun canScrollUp(view: View): Boolean = view.isShown && (view.canScrollVertically(-1) ||
        (view is ViewGroup && (0 until view.childCount).any { canScrollUp(view.getChildAt(it)) }))
}
