package app.ticket

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import k9.b_2
import printing.PrintDetails
import tickets.TicketCopies
import tickets.TicketHolder
import tickets.TicketQuantity

class TicketPresenter(private val interactor: TicketInteractor
)   : MviBasePresenter<TicketViewModel, TicketViewState>() {

    lateinit var uploadTicketSubject: b_2<TicketHolder>
    lateinit var printTicketSubject: b_2<TicketQuantity>
    lateinit var printAndUploadSubject: b_2<TicketCopies>
    private var currentPage = 1
    var ticket: Ticket? = null
    private var photos: List<Photo>? = null

    override fun bindIntents() {

        val orderPrintAndIsReady = intent(TicketViewModel::observeOrder)
            .filter { ticket != null }
            .map { applyPrintDetails(it.details) }
        val photoLongClick =
            intent(TicketViewModel::observePhotoLongClicked)
                .flatMap { interactor.getPhotos(photoId = it) }
                .map { PartialStateChanges.PhotosLoaded(it) }
        val modePrintIsReady = intent(TicketViewModel::observeTicketState)
            .filter { ticket != null }
            .map { applyPrintDetails(it.details) }
        val printAndSave = orderPrintAndIsReady.flatMap {
            interactor.saveTicket(ticket!!).map {
                uploadTicketSubject.b(TicketHolder(ticket!!))
                PartialStateChanges.LoadingChanged(true)
            }
        }
        val saveClick =

            printAndSave


        val deletePhotoAction =
            intent(TicketViewModel::observeOrderId).flatMap {
                interactor.deletePhoto(it).map { PartialStateChanges.Print() }
            }
        val orderPrintIsReady = intent(TicketViewModel::observePrintAndUpload)
            .filter { ticket != null }
            .map { applyPrintDetails(it.details) }
            .flatMap { interactor.saveTicket(ticket!!).map {
            printAndUploadSubject.b(TicketCopies(ticket!!, currentPage))
            PartialStateChanges.Close()
        } }
        val modePrintClick = modePrintIsReady
            .map { printTicketSubject.b(TicketQuantity(ticket!!, currentPage))
                PartialStateChanges.Close()}



        val nextPageAction =
            intent(TicketViewModel::observeCanPrint).map { PartialStateChanges.Dismiss() }
        val previousPageAction =
            intent(TicketViewModel::observeSuccess).map { PartialStateChanges.Retry() }
        val uploadPhotoAction =
            intent(TicketViewModel::observePhotoRequest).flatMap {
                interactor.requestPhoto(it).map { PartialStateChanges.Save() }
            }

        val photoLongClickChanged = intent(TicketViewModel::observePhotos)
            .map { PartialStateChanges.PhotoLongClicked(photoId= photos!![it.count].id) }
        val loadingHidden =
            intent(TicketViewModel::observeLoading).map { PartialStateChanges.Reset() }


        // remember the loaded ticket for the save and print actions
        val ticketLoadedAction =  intent(TicketViewModel::observeTicketId)
            .flatMap { interactor.getTicketForOrder2(it) }
            .map { PartialStateChanges.TicketLoaded(it) }.doOnNext { if (it != null)
                ticket= it.ticket
            }
        val show = intent(TicketViewModel::observeShow).map { PartialStateChanges.Refresh() }

        subscribeViewState(
            Observable.merge(listOf(show, saveClick, photoLongClick, orderPrintIsReady, uploadPhotoAction, modePrintClick,
                ticketLoadedAction, loadingHidden, photoLongClickChanged, deletePhotoAction, previousPageAction, nextPageAction))
                .scan(
                    TicketViewState(),
                    ::viewStateReducer
                )
                .distinctUntilChanged(),
            TicketViewModel::updateState
        )
    }

    private fun applyPrintDetails(details: PrintDetails) {
        if (ticket != null) {
            ticket!!.printName = details.printName
            ticket!!.signature = details.signature
            ticket!!.signatureChanged = details.signatureChanged
        }
    }

    private fun viewStateReducer(
        state: TicketViewState,
        result: PartialStateChanges
    ): TicketViewState {

        if (result is PartialStateChanges.LoadingChanged) {
            state.show = false

        }

        if(result is PartialStateChanges.Refresh) {
            state.loading = false
            state.show = false
        }
         if(result is PartialStateChanges.TicketLoaded){
            state.ticket =result.ticket
        }


        if (result is PartialStateChanges.Reset) {
            state.loading = false
            state.show = false
        }




        if (result is PartialStateChanges.Close) {
            state.loading = true
        }

        if (result is PartialStateChanges.PhotosLoaded) {
            if (state.photos != null) {
                state.photos!!.clear()
            }

            if(state.photos == null) state.photos = ArrayList()
            state.photos!!.addAll(result.photos)
            photos = result.photos
        }

        if (result is PartialStateChanges.Save) {

        }

        if (result is PartialStateChanges.Print) {
            state.loading = false
        }
        if (result is PartialStateChanges.PhotoLongClicked) {
            state.photoLongClicked = result.photoId
        } else {
            state.photoLongClicked = 0
        }
        if (result is PartialStateChanges.Retry) {
            state.numberOfCopies = state.numberOfCopies - 1
            currentPage = state.numberOfCopies
        }
        if (result is PartialStateChanges.Dismiss) {
            state.numberOfCopies = state.numberOfCopies + 1
            currentPage = state.numberOfCopies
        }
        return TicketViewState(state)
    }

    fun getPhotos(): List<Photo>? {
        return photos
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

}
