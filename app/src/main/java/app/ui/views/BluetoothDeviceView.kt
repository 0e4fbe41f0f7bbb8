/*
 * Inflates one Bluetooth device row, shows its name and address, and sets the selected state of
 * the row's option container from isSelected.
 */
package app.ui.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.di.ViewIds
import com.torranix.wastelogicsprinterapp.R

/**
 * Output view for a single bluetooth device and respective details.
 */
class BluetoothDeviceView(
    printerBTName: String,
    printerAddress: String,
    isSelected: Boolean,
    context: Context?
) : LinearLayout(context) {
    init {
        inflate(context, R.layout.view_printer_bt_option, this)

        findViewById<TextView>(ViewIds.printerBtName).text = printerBTName
        findViewById<TextView>(ViewIds.printerBtAddress).text = printerAddress

        // The caller decides selection, as BluetoothOptionsView does by matching addresses.
        findViewById<LinearLayout>(ViewIds.printerBtOption).isSelected = isSelected
    }
}
