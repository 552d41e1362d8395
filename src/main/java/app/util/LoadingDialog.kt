/*
 * Keeps one tracked, untitled loading dialog with a transparent window. show replaces any dialog
 * already tracked and dismiss closes it. handleErrorResponse turns a StateResponse into a toast,
 * an error dialog or a log line depending on its error type.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import logging.Logger
import app.response.ErrorResponseType
import app.response.StateResponse
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.presentation.ui.displayErrorDialog
import com.fenrelia.app.telvitra.presentation.ui.displayToast

object LoadingDialog {
    /**
     * This is shared by every caller of the object, so a show from one screen replaces the dialog
     * from another.
     */
    private var currentDialog: Dialog? = null
    /**
     * Each call dismisses and replaces the tracked dialog, so at most one is shown; context
     * must be non-null or this throws.
     */
    fun show(context: Context?,message: String?,cancelable: Boolean) {
        // Closing the old dialog first matters because the reference is overwritten next, and the
        // old dialog would otherwise stay on screen with nothing tracking it.
        dismiss()
        currentDialog = Dialog(context!!)
        currentDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        currentDialog!!.setContentView(R.layout.layout_loading_screen)
        // The transparent window background leaves only the loading layout's own content visible.
        currentDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        currentDialog!!.setCancelable(cancelable)
        // The message view is the loading layout's "text" id (the id the payment library also names).
        val text: TextView = currentDialog!!.findViewById(R.id.text)
        text.text= message
        try{ currentDialog!!.show()}catch(e: Exception){}
    }
    fun handleErrorResponse(response: StateResponse, context: Context) {
        // NetworkError shows a toast and ServerError shows an error dialog, each only when message
        // is non-null. UnknownError is only logged, and any other type is ignored.
        when (response.errorResponseType) {
            is ErrorResponseType.NetworkError -> {
                Logger.log("handleErrorResponse Toast type: ${response.message}")
                response.message?.let { displayToast(it,context) }
            }
            is ErrorResponseType.ServerError -> {
                Logger.log("handleErrorResponse Dialog type: ${response.message}")
                response.message?.let { displayErrorDialog(it,context) }
            }
            is ErrorResponseType.UnknownError -> {
                Logger.error("handleErrorResponse: ${response.message}")
            }
            else -> {

            }
        }
    }

    fun dismiss() {
        // This does nothing before the first show. currentDialog is not cleared afterwards, so the
        // next show dismisses the same dialog again.
        try{ currentDialog?.dismiss()}catch(e: Exception){}
    }
}
