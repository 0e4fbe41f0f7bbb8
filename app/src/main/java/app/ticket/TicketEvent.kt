/*
 * Closed set of event types, so a when over TicketEvent can be exhaustive. Several carry a
 * payload: a ticket, a photo list or a photo id.
 */
package app.ticket

import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.entities.Ticket

sealed interface TicketEvent
{
    class Save: TicketEvent
    class Close: TicketEvent
    class TicketLoaded(val ticket: Ticket): TicketEvent
    class PhotosLoaded(val photos: List<Photo>): TicketEvent
    class PhotoLongClicked(val photoId: Long): TicketEvent
    // The visible flag is private, so code outside this class cannot read it.
    class LoadingChanged(private val visible: Boolean): TicketEvent
    class Reset: TicketEvent
    class Refresh: TicketEvent

    class Dismiss: TicketEvent
    class Print: TicketEvent
    class Retry: TicketEvent
}
