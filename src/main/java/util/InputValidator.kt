/*
 * Checks an email field and shows or clears its error.
 */
package util

import android.content.Context
import android.util.Patterns
import com.google.android.material.textfield.TextInputLayout

object InputValidator {
    fun isValid(context: Context, layout: TextInputLayout): Boolean {
        // A layout with no edit text is checked against an empty string, which fails and shows the
        // error.
        val valid = Patterns.EMAIL_ADDRESS.matcher(layout.editText?.text ?: "").matches()
        layout.error = if (valid) null else "Please enter valid email id"
        return valid
    }
}
