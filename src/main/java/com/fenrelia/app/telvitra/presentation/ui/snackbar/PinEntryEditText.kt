package com.fenrelia.app.telvitra.presentation.ui.snackbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The one-time-password field: a plain edit text (digits and length come from the layout). */
class PinEntryEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
