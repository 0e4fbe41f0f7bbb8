/*
 * Mutable state for ticket display. A new state starts shown and not loading, with one copy and no
 * ticket or photos.
 */
package app.ticket

import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.entities.Ticket

class TicketViewState() {
    var ticket: Ticket? = null
    var show = true
    var loading = false
    var photos: MutableList<Photo>?=null
    var photoLongClicked: Long = 0
    var numberOfCopies = 1

    /**
     * Fields are copied one by one; ticket and photos keep the same references, so changing the
     * list through one state changes the other.
     */
    constructor(state: TicketViewState) : this()
    {
        this.ticket = state.ticket
        this.show = state.show
        this.loading = state.loading
        this.photos = state.photos
        this.photoLongClicked = state.photoLongClicked
        this.numberOfCopies = state.numberOfCopies
    }

    override fun toString(): String
    {
        return "TicketViewState(ticket=$ticket, show=$show, loading=$loading, photos=$photos, photoLongClicked=$photoLongClicked, numberOfCopies=$numberOfCopies)"
    }
}
