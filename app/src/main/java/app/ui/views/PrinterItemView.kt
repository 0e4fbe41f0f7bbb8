/*
 * Inflates a card for one printer, showing its name, showing the address only when non-empty, and
 * setting the selected state of the inner card frame from isSelected.
 */
package app.ui.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.di.ViewIds
import com.google.android.material.card.MaterialCardView
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Printer

/**
 * Output view for a single printer item and respective details.
 */
class PrinterItemView(
    printer: Printer, isSelected: Boolean, context: Context?
) : MaterialCardView(context) {
    init {
        inflate(context, R.layout.view_printer, this)

        findViewById<TextView>(ViewIds.printerName).text = printer.printer
        // An empty address uses GONE, so its view collapses rather than leaving a blank line.
        if (printer.address.isNotEmpty()) {
            findViewById<TextView>(ViewIds.printerAddress).text = printer.address
            findViewById<TextView>(ViewIds.printerAddress).visibility = View.VISIBLE
        } else
            findViewById<TextView>(ViewIds.printerAddress).visibility = View.GONE

        findViewById<FrameLayout>(ViewIds.printerCard).isSelected = isSelected
    }
}
