/*
 * Shows a fixed list of printers and, under the chosen one, the Bluetooth devices found, turning
 * taps into Rx events for the presenter. Taps on rows, device options and the action button are
 * pushed into PublishSubjects that the PrinterView methods expose. The presenter answers by
 * calling render with a new PrinterViewState, which rebuilds the whole list. The action button
 * reads Next only if setConfirmSubject was called before render; otherwise it reads Close.
 */
package app.printer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.di.ViewIds
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Printer
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import logging.Logger
import app.printer.model.BluetoothDevice2
import app.printer.model.PrinterActionRequest
import app.ui.views.BluetoothDeviceView
import app.ui.views.BluetoothOptionsView
import app.ui.views.PrinterItemView

class PrinterFragment : BaseFragment<PrinterView, PrinterPresenter>(), PrinterView {

    companion object {

        fun newInstance(): PrinterFragment {
            return PrinterFragment()
        }
    }

    @Inject
    lateinit var presenter: PrinterPresenter
    /**
     * Set from outside through setConfirmSubject; while it is null, render wires the action button
     * to close instead of confirm.
     */
    private var confirmSubject: PublishSubject<Boolean>? = null
    private var requestCode = -1

    /**
     * PublishSubjects do not replay, so taps made before the presenter subscribes are dropped.
     */
    private val actionSubject: PublishSubject<PrinterActionRequest> = PublishSubject.create()
    private val closeSubject: PublishSubject<Unit> = PublishSubject.create()
    private val bluetoothSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_printer, container, false)
    }

    private fun onCloseClick(view: View) {
        closeSubject.onNext(Unit)
    }

    private fun onNextClick(view: View) {
        confirmSubject?.onNext(true)
    }

    /**
     * A row already marked selected ignores taps. Otherwise the row's shown name and address go
     * out as a request, and a non-empty name also asks for a Bluetooth scan.
     */
    private fun onPrinterItemClick(view: View) {
        if (!view.isSelected) {
            val name = view.findViewById<TextView>(ViewIds.tvPrinterName)
            actionSubject.onNext(
                PrinterActionRequest(
                    "${name.text}",
                    "${view.findViewById<TextView>(ViewIds.tvPrinterAddress).text}"
                )
            )
            if (name.text.toString().isNotEmpty()) {
                bluetoothSubject.onNext(Unit)
            }
        }
    }

    /**
     * Every child of the options list gets this listener, but only BluetoothDeviceView children
     * send a request. That request carries the printer name, the tapped device address, and the
     * model name and paper width derived from the printer name.
     */
    private fun onBluetoothOptionClick(printer: Printer, view: View) {
        when (view) {
            is BluetoothDeviceView -> {
                Logger.d("selected printer: ${view.findViewById<TextView>(ViewIds.tvDeviceAddress).text}")
                actionSubject.onNext(
                    PrinterActionRequest(
                        printer.printer,
                        "${view.findViewById<TextView>(ViewIds.tvDeviceAddress).text}",
                        modelName(printer.printer),
                        paperWidth(printer.printer)
                    )
                )
            }
        }
    }

    override fun render(state: PrinterViewState) {
        if (confirmSubject == null) {
            requireView().findViewById<MaterialButton>(ViewIds.btnAction)
                .setText(getString(R.string.close))
            requireView().findViewById<MaterialButton>(ViewIds.btnAction).setOnClickListener {
                onCloseClick(it)
            }
        } else {
            requireView().findViewById<MaterialButton>(ViewIds.btnAction)
                .setText(getString(R.string.next))
            requireView().findViewById<MaterialButton>(ViewIds.btnAction)
                .setOnClickListener { onNextClick(it) }
        }

        // Once the state is finished, the fragment removes itself by tag and the list is not
        // redrawn.
        if (state.isFinished) {
            removeFragmentByTag("PrinterFragment")
        } else {
            val printer = state.printer?.printer ?: ""
            // The list is cleared and rebuilt on every render, so listeners from earlier states go
            // away with their views.
            requireView().findViewById<LinearLayout>(ViewIds.llPrinters).removeAllViews()
            state.printers.forEach { printerItem ->
                val selected = printer == printerItem.printer
                val item = if (selected) state.printer!! else printerItem
                val printerView = PrinterItemView(item, selected, requireContext()).apply {
                    setOnClickListener {
                        onPrinterItemClick(it)
                    }
                }
                requireView().findViewById<LinearLayout>(ViewIds.llPrinters).addView(printerView)

                // Options are added right after the selected row, so they appear directly beneath
                // it; with no scan results, nothing is added.
                if (selected) {
                    if (!state.btResults.isNullOrEmpty()) {
                        addBluetoothOptions(state.btResults, state.printer)
                    }
                }
            }
        }
    }

    /**
     * Maps the name to a model: "Bixolon v3.0.0" gives "SRP-Q300", "Bixolon v2.1.9" gives
     * "SRP-Q302", and any other name, null included, gives an empty string.
     */
    private fun modelName(printer: String?): String {
        var modelName = ""
        if (printer == "Bixolon v3.0.0")
            modelName = "SRP-Q300"
        if (printer == "Bixolon v2.1.9")
            modelName = "SRP-Q302"
        return modelName
    }

    /**
     * Width defaults to 48, and only "Bixolon v3.0.0" raises it to 56, so null or unknown names
     * also get 48.
     */
    private fun paperWidth(printer: String?): Int {
        var width = 48
        if (printer == "Bixolon v3.0.0")
            width = 56
        if (printer == "Bixolon v2.1.9")
            width = 48
        return width
    }

    /**
     * Nothing is added when no printer is chosen or its name is empty. The options view receives
     * the printer's stored address, and each of its children is wired to onBluetoothOptionClick
     * with that same printer.
     */
    private fun addBluetoothOptions(btDevices: List<BluetoothDevice2>, printer: Printer?) {
        if (printer != null) {
            if (printer.printer.isNotEmpty()) {
                val options = BluetoothOptionsView(btDevices, printer.address, requireContext())
                requireView().findViewById<LinearLayout>(ViewIds.llPrinters).addView(options)
                options.findViewById<LinearLayout>(ViewIds.llPrinterBTOptions).apply {
                    children.forEach { child ->
                        child.setOnClickListener { printerItem ->
                            onBluetoothOptionClick(printer, printerItem)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(): PrinterPresenter = presenter
    /**
     * Emits one Unit per subscription and then completes, so the presenter gets a single load
     * trigger.
     */
    override fun loadEvents(): Observable<Unit> {
        return Observable.just(Unit)
    }

    override fun refreshEvents(): Observable<Unit> {
        return Observable.just(Unit)
    }

    override fun closeClicks(): Observable<Unit> {
        return closeSubject
    }
    override fun printerActions(): Observable<PrinterActionRequest> = actionSubject

    override fun bluetoothRequests(): Observable<Unit> = bluetoothSubject


    /**
     * Must be called before render for the button to show Next and to forward true when tapped.
     */
    fun setConfirmSubject(confirmSubject: PublishSubject<Boolean>) {
        this.confirmSubject = confirmSubject
    }
}
