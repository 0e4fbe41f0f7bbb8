/*
 * Builds the printer picker list by inflating a container and adding one BluetoothDeviceView per
 * device, in list order. It marks the row whose address equals selectedAddress and hides the
 * divider under the final row.
 */
package app.ui.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.di.ViewIds
import app.printer.model.BluetoothDevice2
import com.torranix.wastelogicsprinterapp.R

/**
 * Output view for a list of printer devices and respective details.
 */
class BluetoothOptionsView(
    list: List<BluetoothDevice2>,
    selectedAddress: String,
    context: Context
) :
    LinearLayout(context) {
    init {
        inflate(context, R.layout.view_printer_bt, this)

        // An empty list adds no rows and never calls last(), so it cannot throw.
        list.forEach {
            // Addresses are compared exactly, and if none match, no row is selected.
            val isSelected = it.btAddress == selectedAddress
            val bluetoothDeviceView = BluetoothDeviceView(it.btName, it.btAddress, isSelected, context)
            findViewById<LinearLayout>(ViewIds.printerBtList).addView(bluetoothDeviceView)

            // The last device gets no divider
            if (it == list.last())
                bluetoothDeviceView.findViewById<View>(ViewIds.printerBtDivider).visibility = View.GONE
        }
    }
}
