package app.orders

import app.view.BaseView
import io.reactivex.Observable
import tickets.TicketCopies
import tickets.TicketCounter
import tickets.TicketHolder
import tickets.TicketId
import tickets.TicketProgress
import tickets.TicketQuantity
import tickets.Timestamp

interface TicketIntent : BaseView {
  fun observeTicketState() : Observable<TicketCopies>
  fun observeIsOnline() : Observable<Boolean>
  fun attachView(view: MainViewState)
  fun observeUserSettings() : Observable<TicketQuantity>
  fun observeCompany() : Observable<TicketCounter>
  fun observeDownload() : Observable<Timestamp>
  fun observePrinterReady() : Observable<Boolean>
  fun observeLastSyncTime() : Observable<Long>
  fun observePrinter() : Observable<TicketId>
  fun observeSyncState() : Observable<TicketHolder>
  fun observeErrorMessage(): Observable<String>
  fun observeUploadComplete(): Observable<Boolean>
  fun observeStatusMessage(): Observable<String>
  fun observeIsSynced(): Observable<Boolean>
  fun observeIsPrinting(): Observable<Boolean>
  fun observeProgress(): Observable<TicketProgress>
}
