package com.torranix.wastelogicsprinterapp.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView in a monospace typeface, so that the ticket's columns line up as on the printout. */
class TextViewMonospace @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.MONOSPACE
    }
}
