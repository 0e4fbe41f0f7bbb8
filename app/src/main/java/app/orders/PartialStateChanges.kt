/*
 * Declares each kind of change the main screen can undergo as its own subclass, some carrying data
 * such as a ticket, order id, error text, count or index, none holding shared state.
 */
package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.Ticket

/** The main screen's partial state changes, folded into MainViewState by PrintPresenter.viewStateReducer. */
sealed class PartialStateChanges {
    class FetchChanges : PartialStateChanges()
    class IdleChanges : PartialStateChanges()
    class BusyChanges : PartialStateChanges()
    class DoneChanges : PartialStateChanges()
    class SyncedChanges : PartialStateChanges()
    class ResultChanges(val ticket: Ticket) : PartialStateChanges()
    /**
     * Message defaults to null and retryable to true, so ErrorChanges() is a retryable error
     * without text.
     */
    class ErrorChanges(val message: String? = null, val retryable: Boolean = true) : PartialStateChanges()
    class SavedFlagChanges(val orderId: Long) : PartialStateChanges()
    class UpdatedChanges(val orderId: Long) : PartialStateChanges()
    class PrintChanges(val error: String) : PartialStateChanges()
    class IdleErrorChanges(val saved: Boolean) : PartialStateChanges()
    class ConnectionChanges : PartialStateChanges()
    /**
     * The upload failure handlers build this with orderId 0.
     */
    class UploadChanges(val uploaded: String, val error: String, val orderId: Long) : PartialStateChanges()
    class GeneratingChanges : PartialStateChanges()
    class ResetChanges : PartialStateChanges()
    class ConstantChanges(val index: Int) : PartialStateChanges()
    class NetworkTicketsChanges(val count: Long) : PartialStateChanges()
    class CompanyChanges(val success: Boolean, val error: String) : PartialStateChanges()
    class ClearChanges : PartialStateChanges()
    class SearchChanges(val searched: Boolean) : PartialStateChanges()
}
