/*
 * Turns the ticket screen's view intents into TicketEvent values, merges them and folds them
 * through viewStateReducer into a TicketViewState that is rendered on the Android main thread. A
 * ticket loaded by id is kept in a field. Signing, saving and printing intents are dropped until
 * that ticket exists; after it does, they copy signature details into it, may save it, and push it
 * to one of three subjects. The reducer also keeps the photo list and current page in fields,
 * which other intents and the getters read.
 */
package app.ticket

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import requests.SignatureData
import tickets.TicketCopies
import tickets.TicketHolder
import tickets.TicketQuantity

class TicketPresenter(private val interactor: TicketInteractor
)   : MviBasePresenter<TicketViewModel, TicketViewState>() {

    /**
     * All three subjects must be assigned before an order, preview or print intent arrives, since
     * those streams call onNext on them.
     */
    lateinit var uploadTicketSubject: PublishSubject<TicketHolder>
    lateinit var printTicketSubject: PublishSubject<TicketQuantity>
    lateinit var printAndUploadSubject: PublishSubject<TicketCopies>
    /**
     * Follows numberOfCopies after each Retry or Dismiss event and is sent along with the ticket
     * to the print subjects.
     */
    private var currentPage = 1
    var ticket: Ticket? = null
    private var photos: List<Photo>? = null

    override fun bindIntents() {

        // Copies the signature details into the loaded ticket; the mapped value is Unit, so only
        // that side effect matters downstream.
        val orderPrintAndIsReady = intent(TicketViewModel::observeOrder)
            .filter { ticket != null }
            .map { applyPrintDetails(it.details) }
        val photoLongClick =
            intent(TicketViewModel::observePhotoLongClicked)
                .flatMap { interactor.getPhotos(it) }
                .map { TicketEvent.PhotosLoaded(it) }
        val modePrintIsReady = intent(TicketViewModel::observeTicketState)
            .filter { ticket != null }
            .map { applyPrintDetails(it.details) }
        // Saves the ticket, then hands it to uploadTicketSubject; each save result becomes a
        // LoadingChanged event, which clears show.
        val printAndSave = orderPrintAndIsReady.flatMap {
            interactor.saveTicket(ticket!!).map {
                uploadTicketSubject.onNext(TicketHolder(ticket!!))
                TicketEvent.LoadingChanged(true)
            }
        }
        val saveClick =

            printAndSave


        val deletePhotoAction =
            intent(TicketViewModel::observeOrderId).flatMap {
                interactor.deletePhoto(it).map { TicketEvent.Print() }
            }
        // Runs the same save step, but passes the ticket with currentPage to printAndUploadSubject
        // and ends in Close, which sets loading.
        val orderPrintIsReady = intent(TicketViewModel::observeTicketPreview)
            .filter { ticket != null }
            .map { applyPrintDetails(it.details) }
            .flatMap { interactor.saveTicket(ticket!!).map {
            printAndUploadSubject.onNext(TicketCopies(ticket!!, currentPage))
            TicketEvent.Close()
        } }
        // Prints without saving: the ticket and currentPage go to printTicketSubject.
        val modePrintClick = modePrintIsReady
            .map { printTicketSubject.onNext(TicketQuantity(ticket!!, currentPage))
                TicketEvent.Close()}



        // Dismiss raises numberOfCopies by one and Retry lowers it, so 2 becomes 3 or 1; the
        // reducer sets no bound either way.
        val nextPageAction =
            intent(TicketViewModel::observeCanPrint).map { TicketEvent.Dismiss() }
        val previousPageAction =
            intent(TicketViewModel::observeSuccess).map { TicketEvent.Retry() }
        val uploadPhotoAction =
            intent(TicketViewModel::observePhotoRequest).flatMap {
                interactor.requestPhoto(it).map { TicketEvent.Save() }
            }

        val photoLongClickChanged = intent(TicketViewModel::observePhotos)
            .map { TicketEvent.PhotoLongClicked(photoId= photos!![it.count].id) }
        val loadingHidden =
            intent(TicketViewModel::observeLoading).map { TicketEvent.Reset() }


        // remember the loaded ticket for the save and print actions
        val ticketLoadedAction =  intent(TicketViewModel::observeTicketId)
            .flatMap { interactor.getTicketForOrder(it) }
            .map { TicketEvent.TicketLoaded(it) }.doOnNext { if (it != null)
                // This runs before the merged stream reaches the reducer, so the field is already
                // set when later intents filter on ticket.
                ticket= it.ticket
            }
        val show = intent(TicketViewModel::observeShow).map { TicketEvent.Refresh() }

        subscribeViewState(
            Observable.merge(listOf(show, saveClick, photoLongClick, orderPrintIsReady, uploadPhotoAction, modePrintClick,
                ticketLoadedAction, loadingHidden, photoLongClickChanged, deletePhotoAction, previousPageAction, nextPageAction))
                .scan(
                    TicketViewState(),
                    ::viewStateReducer
                )
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread()),
            TicketViewModel::updateState
        )
    }

    /**
     * Writes printName, signature and signatureChanged onto the ticket and does nothing while no
     * ticket is loaded.
     */
    private fun applyPrintDetails(details: SignatureData) {
        if (ticket != null) {
            ticket!!.printName = details.printName
            ticket!!.signature = details.signature
            ticket!!.signatureChanged = details.signatureChanged
        }
    }

    /**
     * Mutates the previous state for the matching event, then returns TicketViewState(state) built
     * from it as the next emitted state.
     */
    private fun viewStateReducer(
        state: TicketViewState,
        result: TicketEvent
    ): TicketViewState {

        if (result is TicketEvent.LoadingChanged) {
            state.show = false

        }

        if(result is TicketEvent.Refresh) {
            state.loading = false
            state.show = false
        }
         if(result is TicketEvent.TicketLoaded){
            state.ticket =result.ticket
        }


        if (result is TicketEvent.Reset) {
            state.loading = false
            state.show = false
        }




        if (result is TicketEvent.Close) {
            state.loading = true
        }

        // Replaces the list contents rather than appending, and caches the photos for the
        // long-click lookup and getPhotos.
        if (result is TicketEvent.PhotosLoaded) {
            if (state.photos != null) {
                state.photos!!.clear()
            }

            if(state.photos == null) state.photos = ArrayList()
            state.photos!!.addAll(result.photos)
            photos = result.photos
        }

        if (result is TicketEvent.Save) {

        }

        if (result is TicketEvent.Print) {
            state.loading = false
        }
        // Any other event resets the field to 0, so a long-clicked id is carried by one emitted
        // state only.
        if (result is TicketEvent.PhotoLongClicked) {
            state.photoLongClicked = result.photoId
        } else {
            state.photoLongClicked = 0
        }
        if (result is TicketEvent.Retry) {
            state.numberOfCopies = state.numberOfCopies - 1
            currentPage = state.numberOfCopies
        }
        if (result is TicketEvent.Dismiss) {
            state.numberOfCopies = state.numberOfCopies + 1
            currentPage = state.numberOfCopies
        }
        return TicketViewState(state)
    }

    /**
     * Returns the list cached by the reducer, which is null until the first PhotosLoaded.
     */
    fun getPhotos(): List<Photo>? {
        return photos
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

}
