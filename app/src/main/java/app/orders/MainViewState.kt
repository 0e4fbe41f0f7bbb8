/*
 * Holds the main screen's values as mutable fields with defaults, plus a copy constructor for
 * starting a new state from an old one.
 */
package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import com.torranix.wastelogicsprinterapp.data.entities.User

/** The main screen's state: PrintPresenter.viewStateReducer sets it, MainActivity.attachView shows it. */
class MainViewState() {
    var fetching = false
    var idle = false
    var ticket: Ticket? = null
    var message: String? = null
    var savedMsg = ""
    var ticketPrinted = false
    var errors: MutableList<String> = ArrayList()
    var idleResponse = ""
    var ethErrMsg = false
    var uploaded = ""
    var uploadedOrderId = 0L
    var isGenerating = false
    var showPrinterPanel = false
    var lastPrintedIndex = 0
    var openOrderId = 0L
    var user: User? = null
    var shouldClearBackStack = false

    constructor(state: MainViewState) : this() {
        fetching = state.fetching
        idle = state.idle
        ticket = state.ticket
        message = state.message
        savedMsg = state.savedMsg
        ticketPrinted = state.ticketPrinted
        // The copy is shallow: the errors list, ticket and user are the same objects, so adding an
        // error to the new state also changes the old one.
        errors = state.errors
        idleResponse = state.idleResponse
        ethErrMsg = state.ethErrMsg
        uploaded = state.uploaded
        uploadedOrderId = state.uploadedOrderId
        isGenerating = state.isGenerating
        showPrinterPanel = state.showPrinterPanel
        lastPrintedIndex = state.lastPrintedIndex
        openOrderId = state.openOrderId
        user = state.user
        shouldClearBackStack = state.shouldClearBackStack
    }

    /**
     * Prints only some fields and the ticket by its id, so states that differ in other flags can
     * print the same.
     */
    override fun toString(): String =
        "MainViewState(fetching=$fetching, idle=$idle, ticket=${ticket?.id}, message=$message, savedMsg='$savedMsg', " +
            "errors=$errors, uploaded='$uploaded', uploadedOrderId=$uploadedOrderId, openOrderId=$openOrderId)"
}
