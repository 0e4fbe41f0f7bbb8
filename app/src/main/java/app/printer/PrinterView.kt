/*
 * Contract between the printer screen and its presenter: five event streams the presenter
 * subscribes to, plus render, which draws each new state.
 */
package app.printer

import app.view.BaseView
import app.printer.model.PrinterActionRequest
import io.reactivex.Observable

interface PrinterView : BaseView {

    fun loadEvents(): Observable<Unit>

    fun refreshEvents(): Observable<Unit>

    fun closeClicks(): Observable<Unit>

    fun printerActions(): Observable<PrinterActionRequest>

    fun bluetoothRequests(): Observable<Unit>

    fun render(state: PrinterViewState)
}
