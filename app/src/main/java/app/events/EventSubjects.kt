package app.events

import streams.EventSubject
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
    fun refreshRequestSubject(): EventSubject<RequestRefresh> = EventSubject.create<RequestRefresh>()
    fun loadOrderSubject(): EventSubject<LoadOrder> = EventSubject.create<LoadOrder>()
    fun printAndUploadTicketSubject(): EventSubject<PrintAndUploadTicket> = EventSubject.create<PrintAndUploadTicket>()
    fun printTicketSubject(): EventSubject<PrintTicket> = EventSubject.create<PrintTicket>()
    fun remotePrintAndUploadTicketSubject(): EventSubject<RemotePrintAndUploadTicket> = EventSubject.create<RemotePrintAndUploadTicket>()
    fun uploadTicketSubject(): EventSubject<UploadTicket> = EventSubject.create<UploadTicket>()
    fun photoLongClickedSubject(): EventSubject<PhotoLongClicked> = EventSubject.create<PhotoLongClicked>()
    fun orderPrintCompletedSubject(): EventSubject<OrderPrintCompleted> = EventSubject.create<OrderPrintCompleted>()
    fun ordersSyncCompletedSubject(): EventSubject<OrdersSyncCompleted> = EventSubject.create<OrdersSyncCompleted>()
    fun updateOrderSubject(): EventSubject<UpdateOrder> = EventSubject.create<UpdateOrder>()
}
