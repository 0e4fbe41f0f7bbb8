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
import k9.b_2
import logging.Logger
import models.BluetoothDevice2
import models.PrinterActionRequest
import views.BluetoothDeviceView
import views.BluetoothOptionsView
import views.PrinterItemView
import r8.f_2
import utils.StringUtils

class PrinterFragment : BaseFragment<PrinterView, PrinterPresenter>(), PrinterView {

    companion object {

        fun newInstance(): PrinterFragment {
            return PrinterFragment()
        }
    }

    @Inject
    lateinit var presenter: PrinterPresenter
    private var confirmSubject: b_2<Boolean>? = null
    private var requestCode = -1

    private val actionSubject: b_2<PrinterActionRequest> = b_2.c0()
    private val closeSubject: b_2<Unit> = b_2.c0()
    private val bluetoothSubject: b_2<Unit> = b_2.c0()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_printer, container, false)
    }

    private fun onCloseClick(view: View) {
        closeSubject.b(Unit)
    }

    private fun onNextClick(view: View) {
        confirmSubject?.b(true)
    }

    private fun onPrinterItemClick(view: View) {
        if (!view.isSelected) {
            val name = view.findViewById<TextView>(ViewIds.tvPrinterName)
            actionSubject.b(
                PrinterActionRequest(
                    "${name.text}",
                    "${view.findViewById<TextView>(ViewIds.tvPrinterAddress).text}"
                )
            )
            if (StringUtils.isNotEmpty(name.text.toString())) {
                bluetoothSubject.b(Unit)
            }
        }
    }

    private fun onBluetoothOptionClick(printer: Printer, view: View) {
        when (view) {
            is BluetoothDeviceView -> {
                Logger.d("selected printer: ${view.findViewById<TextView>(ViewIds.tvDeviceAddress).text}")
                actionSubject.b(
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

        if (state.isFinished) {
            removeFragmentByTag("PrinterFragment")
        } else {
            val printer = state.printer?.printer ?: ""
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

                if (selected) {
                    if (!state.btResults.isNullOrEmpty()) {
                        addBluetoothOptions(state.btResults, state.printer)
                    }
                }
            }
        }
    }

    private fun modelName(printer: String?): String {
        var modelName = ""
        if (printer == "Bixolon v3.0.0")
            modelName = "SRP-Q300"
        if (printer == "Bixolon v2.1.9")
            modelName = "SRP-Q302"
        return modelName
    }

    private fun paperWidth(printer: String?): Int {
        var width = 48
        if (printer == "Bixolon v3.0.0")
            width = 56
        if (printer == "Bixolon v2.1.9")
            width = 48
        return width
    }

    private fun addBluetoothOptions(btDevices: List<BluetoothDevice2>, printer: Printer?) {
        if (printer != null) {
            if (StringUtils.isNotEmpty(printer.printer)) {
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

    override fun obtainPresenter(): PrinterPresenter = presenter
    override fun loadEvents(): f_2<Unit> {
        return f_2.D(Unit)
    }

    override fun refreshEvents(): f_2<Unit> {
        return f_2.D(Unit)
    }

    override fun closeClicks(): f_2<Unit> {
        return closeSubject
    }
    override fun printerActions(): f_2<PrinterActionRequest> = actionSubject

    override fun bluetoothRequests(): f_2<Unit> = bluetoothSubject


    fun setConfirmSubject(confirmSubject: b_2<Boolean>) {
        this.confirmSubject = confirmSubject
    }
}
