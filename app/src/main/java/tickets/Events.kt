/*
 * Gives the event payload classes more names and adds three empty marker events. An alias is not a
 * new type, so anything typed as one name is also every other name for the same class, and a
 * filter by class cannot tell them apart.
 */
package tickets

/** The event payloads above, under the names the screens and subjects carry them by. */
typealias PrintAndUploadTicket = TicketCopies
typealias PrintAndUploadRequest = TicketCopies
typealias PrintTicket = TicketQuantity
typealias PrintTicketRequest = TicketQuantity
typealias UploadTicket = TicketHolder
typealias PrinterEntityInfo = TicketHolder
typealias RemotePrintAndUploadTicket = TicketCounter
typealias RemotePrintAndUploadRequest = TicketCounter
typealias UpdateOrder = Timestamp
typealias UpdateOrderRequest = Timestamp
typealias LoadOrder = TicketId
typealias LoadOrderRequest = TicketId
typealias PhotoLongClicked = PageCount
/**
 * Both names are the empty RequestRefresh, so these events carry no data.
 */
typealias OrderEntityInfo = RequestRefresh
typealias TicketProgress = RequestRefresh
typealias OrdersSyncedEvent = OrdersSyncCompleted

class RequestRefresh
class OrdersSyncCompleted
class OrderPrintCompleted
