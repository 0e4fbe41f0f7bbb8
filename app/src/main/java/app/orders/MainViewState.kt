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
    var printOrderUploaded = false
    var printed: MutableList<String> = ArrayList()
    var idleResponse = ""
    var ethErrMsg = false
    var uploaded = ""
    var updateInfoSent = 0L
    var isGenerating = false
    var updateError = false
    var lastPrintedIndex = 0
    var networkTickets = 0L
    var user: User? = null
    var shouldClearBackStack = false

    constructor(state: MainViewState) : this() {
        fetching = state.fetching
        idle = state.idle
        ticket = state.ticket
        message = state.message
        savedMsg = state.savedMsg
        printOrderUploaded = state.printOrderUploaded
        printed = state.printed
        idleResponse = state.idleResponse
        ethErrMsg = state.ethErrMsg
        uploaded = state.uploaded
        updateInfoSent = state.updateInfoSent
        isGenerating = state.isGenerating
        updateError = state.updateError
        lastPrintedIndex = state.lastPrintedIndex
        networkTickets = state.networkTickets
        user = state.user
        shouldClearBackStack = state.shouldClearBackStack
    }

    override fun toString(): String =
        "MainViewState(fetching=$fetching, idle=$idle, ticket=${ticket?.id}, message=$message, savedMsg='$savedMsg', " +
            "printed=$printed, uploaded='$uploaded', updateInfoSent=$updateInfoSent, networkTickets=$networkTickets)"
}
