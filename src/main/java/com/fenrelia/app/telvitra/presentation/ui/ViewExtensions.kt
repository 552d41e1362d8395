package com.fenrelia.app.telvitra.presentation.ui

import android.content.Context
import android.widget.Toast
import com.fenrelia.app.telvitra.R
import o1.c_2

/**
 * Uses the long toast duration, so the message stays on screen longer than the short one.
 */
fun displayErrorDialog(message: String?, context: Context) {
    val dialog = c_2(context)
    dialog.q(R.string.text_error)
    dialog.j(null, message)
    dialog.n(R.string.text_ok)
    dialog.show()
}

fun displayToast(message: String, context: Context) {
    val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
    toast.show()
}
