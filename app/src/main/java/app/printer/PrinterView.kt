package app.printer

import app.view.BaseView
import models.PrinterActionRequest
import r8.f_2

interface PrinterView : BaseView {

    fun loadEvents(): f_2<Unit>

    fun refreshEvents(): f_2<Unit>

    fun closeClicks(): f_2<Unit>

    fun printerActions(): f_2<PrinterActionRequest>

    fun bluetoothRequests(): f_2<Unit>

    fun render(state: PrinterViewState)
}
