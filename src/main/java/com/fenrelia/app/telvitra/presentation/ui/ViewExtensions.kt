/*
 * Two top-level helpers that show a message to the user, either as a modal error dialog with an OK
 * button or as a long-duration toast.
 */
package com.fenrelia.app.telvitra.presentation.ui

import android.content.Context
import android.widget.Toast
import com.fenrelia.app.telvitra.R
import com.afollestad.materialdialogs.MaterialDialog

fun displayErrorDialog(message: String?, context: Context) {
    val dialog = MaterialDialog(context)
    dialog.title(R.string.text_error)
    // A null resource id means the given string, which may itself be null, supplies the dialog
    // body.
    dialog.message(null, message)
    dialog.positiveButton(R.string.text_ok)
    dialog.show()
}

fun displayToast(message: String, context: Context) {
    val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
    toast.show()
}
