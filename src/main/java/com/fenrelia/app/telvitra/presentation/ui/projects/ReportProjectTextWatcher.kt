/*
 * Enables the given button only while the typed text holds something other than spaces and control
 * characters.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

class ReportProjectTextWatcher(private val positiveButton: Button) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The trim drops every character with a code of 32 or less, so "  \n" leaves an empty
        // string and disables the button.
        val text = s.toString().trim { it <= ' ' }
        positiveButton.isEnabled = text.isNotEmpty()
    }

    override fun afterTextChanged(s: Editable) {

    }
}
