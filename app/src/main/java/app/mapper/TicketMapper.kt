/*
 * Converts tickets between TicketEntity and Ticket, using OrderMapper to turn the entity's linked
 * order into an Order. The signature is held as image bytes on the entity and as a bitmap on the
 * Ticket, converted with decodeBitmap and toPngBytes.
 */
package app.mapper

import app.util2.decodeBitmap
import app.util2.toPngBytes
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.TicketEntity

class TicketMapper(
    private val orderMapper: OrderMapper
) {

    fun toTicket(ticketEntity: TicketEntity): Ticket {
        val ticket =
            Ticket(
                id = ticketEntity.id,
                order = orderMapper.toOrder(ticketEntity.order.getTarget())
            )
        ticket.signatureFile = ticketEntity.signatureFile
        ticket.signatureChanged = ticketEntity.signatureChanged
        ticket.printName = ticketEntity.printName
        ticket.pdfFile = ticketEntity.pdfFile

        // The bitmap is decoded only when signature bytes exist; otherwise the Ticket keeps its
        // default signature.
        ticketEntity.signature?.let {
            ticket.signature = ticketEntity.signature!!.decodeBitmap()
        }

        return ticket
    }

    fun toEntity(ticket: Ticket): TicketEntity {
        val ticketEntity = TicketEntity(
            id = ticket.id
        )
        // Only the order's id is stored on the entity; the Order itself is not converted back.
        ticketEntity.orderId = ticket.order.id
        ticketEntity.signatureFile = ticket.signatureFile
        ticketEntity.signatureChanged = ticket.signatureChanged
        ticketEntity.printName = ticket.printName
        ticketEntity.pdfFile = ticket.pdfFile

        // A present signature is encoded as PNG bytes; a null one leaves the entity's signature at
        // its default.
        ticket.signature?.let {
            ticketEntity.signature = ticket.signature!!.toPngBytes()
        }

        return ticketEntity
    }


    fun toEntities(tickets: Collection<Ticket>): List<TicketEntity> =
        tickets.map { category -> toEntity(category) }

}
