/*
 * Supplies RxJava PublishSubject instances, one factory method per event type from the tickets
 * package, for publishing and observing app events. A PublishSubject passes on only the items
 * emitted after a subscriber has joined.
 */
package app.events

import io.reactivex.subjects.PublishSubject
import tickets.LoadOrder
import tickets.OrderPrintCompleted
import tickets.OrdersSyncCompleted
import tickets.PhotoLongClicked
import tickets.PrintAndUploadTicket
import tickets.PrintTicket
import tickets.RemotePrintAndUploadTicket
import tickets.RequestRefresh
import tickets.UpdateOrder
import tickets.UploadTicket

// Every call creates a new subject.
class EventSubjects {
    /**
     * Because each call returns a separate subject, a producer and its consumers must share the
     * same returned instance; subscribing to a second call's result receives nothing sent to the
     * first.
     */
    fun refreshRequestSubject(): PublishSubject<RequestRefresh> = PublishSubject.create<RequestRefresh>()
    fun loadOrderSubject(): PublishSubject<LoadOrder> = PublishSubject.create<LoadOrder>()
    fun printAndUploadTicketSubject(): PublishSubject<PrintAndUploadTicket> = PublishSubject.create<PrintAndUploadTicket>()
    fun printTicketSubject(): PublishSubject<PrintTicket> = PublishSubject.create<PrintTicket>()
    fun remotePrintAndUploadTicketSubject(): PublishSubject<RemotePrintAndUploadTicket> = PublishSubject.create<RemotePrintAndUploadTicket>()
    fun uploadTicketSubject(): PublishSubject<UploadTicket> = PublishSubject.create<UploadTicket>()
    fun photoLongClickedSubject(): PublishSubject<PhotoLongClicked> = PublishSubject.create<PhotoLongClicked>()
    fun orderPrintCompletedSubject(): PublishSubject<OrderPrintCompleted> = PublishSubject.create<OrderPrintCompleted>()
    fun ordersSyncCompletedSubject(): PublishSubject<OrdersSyncCompleted> = PublishSubject.create<OrdersSyncCompleted>()
    fun updateOrderSubject(): PublishSubject<UpdateOrder> = PublishSubject.create<UpdateOrder>()
}
