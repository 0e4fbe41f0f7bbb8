/*
 * Describes the orders view as observable user and lifecycle events, each typed by the payload it
 * carries. It also has attachView, which takes a MainViewState.
 */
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
  fun observePrintAndUpload() : Observable<TicketCopies>
  fun observeRefresh() : Observable<Boolean>
  /**
   * This is the only member that is not an event stream. It takes a state instead of returning
   * one.
   */
  fun attachView(view: MainViewState)
  fun observePrintTicket() : Observable<TicketQuantity>
  fun observeRemotePrintAndUpload() : Observable<TicketCounter>
  fun observeUpdateOrder() : Observable<Timestamp>
  fun observeStatusPanelDismiss() : Observable<Boolean>
  fun observeUploadedTicketId() : Observable<Long>
  fun observeLoadOrder() : Observable<TicketId>
  fun observeUploadTicket() : Observable<TicketHolder>
  /**
   * The reset stream and the query stream below both carry the search text as a String.
   */
  fun observeSearchQueryReset(): Observable<String>
  fun observeLogout(): Observable<Boolean>
  fun observeSearchQuery(): Observable<String>
  fun observePrinterPanel(): Observable<Boolean>
  /**
   * observeResume and observeLogout emit Booleans, while observeRequestRefresh carries a
   * TicketProgress.
   */
  fun observeResume(): Observable<Boolean>
  fun observeRequestRefresh(): Observable<TicketProgress>
}
