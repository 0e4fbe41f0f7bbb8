/*
 * Exposes the orders screen's operations as RxJava Observables, mostly by forwarding to one
 * injected use case and wrapping outcomes in small result classes. Printing validates a ticket,
 * fetches the printer, hands both to PrinterDispatch, then publishes completion on
 * orderPrintCompletedSubject. Order sync checks for a logged-in user and downloads that user's
 * sites' orders, turning any failure into a PrintResult rather than an error. The lateinit
 * subjects must be assigned before printTicket completes or observeUnauthorizedRequest runs, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package app.orders

import android.content.SharedPreferences
import app.printing.PrintTicketUseCase
import app.settings.SettingsPrefs
import app.ticket.fetch.RemoteTicketFetcher
import app.ticket.fetch.TicketFetcher
import app.ticket.fetch.TicketUploader
import app.ticket.fetch.UploadTicketUseCase
import app.usecase.ResizePhotoUseCase
import app.usecase.SyncPhotosUseCase
import app.usecase.UpdatePhotoUseCase
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import com.torranix.wastelogicsprinterapp.data.entities.User
import push.SubscribePushTokenUseCase
import push.UploadPushTokenUseCase
import helpers.ResourceHelper
import login.GetLoggedUserUseCase
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import printing.ConnectAndPrintUseCase
import ticket.print.TicketResult as PrintOutcome
import tickets.Constants
import tickets.OrderPrintCompleted
import tickets.OrdersSyncCompleted
import logout.DeleteOnLogoutUseCase
import welreren.OrderSyncUseCase
import welreren.SaveTicketUseCase
import timber.log.Timber
import usecase.GetOrderUseCase
import usecase.GetOrderWithCompanyUseCase
import usecase.GetOrdersUseCase
import usecase.GetSearchAndSortUseCase
import usecase.RefreshOrdersUseCase
import usecase.SaveOrderUseCase
import usecase.SaveOrdersUseCase
import usecase.SaveSearchAndSortUseCase
import usecase.SubscribeOrdersShouldUploadAutomaticallyUseCase
import photorequest.DeletePhotoRequestUseCase
import photorequest.GetPhotoRequestUseCase
import printers.GetPrinterUseCase
import app.printing2.PrintTicketTask

/**
 * The helper objects built below receive this instance, and the dependencies marked internal are
 * visible to any code in the same module.
 */
class OrdersViewModel(
    private val getLoggedUserUseCase: GetLoggedUserUseCase,
    private val deleteOnLogoutUseCase: DeleteOnLogoutUseCase,
    internal val downloadOrdersUseCase: GetOrdersUseCase,
    private val downloadOrderUseCase: GetOrderWithCompanyUseCase,
    private val uploadTicketUseCase: UploadTicketUseCase,
    private val saveTicketUseCase: SaveTicketUseCase,
    internal val saveOrdersUseCase: SaveOrdersUseCase,
    internal val saveOrderUseCase: SaveOrderUseCase,
    internal val getOrderUseCase: GetOrderUseCase,
    internal val deleteOldTicketsUseCase: OrderSyncUseCase,
    private val subscribePushTokenUseCase: SubscribePushTokenUseCase,
    private val subscribeOrdersShouldUploadAutomatically: SubscribeOrdersShouldUploadAutomaticallyUseCase,
    internal val uploadPushTokenUseCase: UploadPushTokenUseCase,
    internal val getPrinterUseCase: GetPrinterUseCase,
    internal val bixolon300PrintUseCase: PrintTicketUseCase,
    internal val bixolon219PrintUseCase: PrintTicketTask,
    internal val starMicronicsPrintUseCase: ConnectAndPrintUseCase,
    private val saveNewPhotoUseCase: UpdatePhotoUseCase,
    private val getPhotoRequestUseCase: GetPhotoRequestUseCase,
    private val deletePhotoRequestUseCase: DeletePhotoRequestUseCase,
    private val resizePhotoUseCase: ResizePhotoUseCase,
    private val uploadPhotosUseCase: SyncPhotosUseCase,
    internal val getTicketLocallyOrRemotelyUseCase: TicketFetcher,
    private val getTicketRemotelyUseCase: RemoteTicketFetcher,
    internal val saveSearchAndSortUseCase: SaveSearchAndSortUseCase,
    internal val getSearchAndSortUseCase: GetSearchAndSortUseCase,
    internal val refreshOrdersUseCase: RefreshOrdersUseCase,
    internal val resourcesHelper: ResourceHelper,
    internal val prefs: SharedPreferences,
) {

    // Every field defaults to the positive case, so PrintResult() means a retryable success.
    // Failures must pass success = false, and retryable = false as syncOrders does when no user is
    // logged in.
    class PrintResult(
        val success: Boolean = true,
        val error: String = "",
        val retryable: Boolean = true
    )

    // Unlike PrintResult, success defaults to false, so a result given only an order id and an
    // error reports failure.
    class OrderUpdateResult(val orderId: Long, val success: Boolean = false, val error: String = "")

    lateinit var ordersSyncCompletedSubject: PublishSubject<OrdersSyncCompleted>

    lateinit var orderPrintCompletedSubject: PublishSubject<OrderPrintCompleted>

    lateinit var unauthorizedRequest: PublishSubject<Constants>

    // Pairs a fetched ticket with the fetcher's error text for
    // subscribeOrdersShouldUploadAutomatically.
    class TicketResult(val ticket: Ticket, val error: String)

    fun deleteOnLogout(): Observable<Boolean> {
        return deleteOnLogoutUseCase.execute(Unit)
    }

    fun observeUnauthorizedRequest(): Observable<Constants> {
        return unauthorizedRequest
    }

    // Checks run in order and the first failure wins: order id 0, then empty printName, then null
    // signature. Each gives a failed PrintOutcome without touching a printer. The two driver
    // messages are formatted with the order id. Because doOnComplete follows the flatMap,
    // OrderPrintCompleted is published whenever the stream completes, validation failures
    // included, but not when it errors.
    fun printTicket(ticket: Ticket, copies: Int): Observable<PrintOutcome> {
        return Observable.just(ticket)
            .flatMap { ticket1 ->
                if (ticket1.order.id == 0L) {
                    Observable.just(PrintOutcome(false, resourcesHelper.getString(R.string.invalid_order)))
                } else if (ticket1.printName.isEmpty()) {
                    Observable.just(
                        PrintOutcome(
                            false,
                            resourcesHelper.getString(R.string.remote_printing_failed_for_order_s_driver_name_missing)
                                .format(ticket1.order.id)
                        )
                    )
                } else if (ticket1.signature == null) {
                    Observable.just(
                        PrintOutcome(
                            false,
                            resourcesHelper.getString(R.string.remote_printing_failed_for_order_s_driver_signature_missing)
                                .format(ticket1.order.id)
                        )
                    )
                } else {
                    // Only a ticket passing every check reaches here, where the printer from
                    // getPrinterUseCase goes to PrinterDispatch along with the copies count.
                    getPrinterUseCase.execute(Unit).flatMap(PrinterDispatch(ticket1, copies, this))
                }
            }
            .doOnComplete { orderPrintCompletedSubject.onNext(OrderPrintCompleted()) }
    }

    // The text is logged, then the result of getSearchAndSortUseCase is passed to SearchUpdate
    // with the new text, which yields the Boolean.
    fun saveNewSearch(newSearchText: String): Observable<Boolean> {
        return Observable.just(newSearchText)
            .flatMap { newSearch ->
                Timber.d("SAVING NEW SEARCH: $newSearch")
                getSearchAndSortUseCase.execute(Unit).flatMap(SearchUpdate(newSearch, this))
            }
    }

    // Each emitted list triggers a fetch for its first order's id only, so the remaining orders in
    // that list are not fetched.
    fun subscribeOrdersShouldUploadAutomatically(): Observable<TicketResult> {
        return subscribeOrdersShouldUploadAutomatically.execute(Unit)
            .flatMap { orders: List<Order> ->
                getTicketLocallyOrRemotelyUseCase.execute(orders[0].id)
                    .map { response -> TicketResult(response.ticket, response.error) }
            }
    }

    // SettingsPrefs supplies the pushTokenUploaded extension on prefs, and the flag is read for
    // each token, so tokens are dropped only while it is set. An upload error becomes a false item
    // inside the inner Observable, so one failed upload does not end the subscription.
    fun subscribePushToken(): Observable<Boolean> {
        return subscribePushTokenUseCase.execute(Unit)
            .filter { !with(SettingsPrefs) { prefs.pushTokenUploaded } }
            .flatMap { token: PushToken ->
                uploadPushTokenUseCase.execute(token).onErrorReturn { false }
            }
    }

    // A user id of 0 or below counts as logged out and gives a non-retryable failure with no
    // download. Otherwise OrdersSyncHandler maps the downloaded orders and OrdersSyncErrorMapper
    // maps download errors.
    fun syncOrders(): Observable<PrintResult> {
        return getLoggedUserUseCase.execute(Unit)
            .flatMap { user: User ->
                if (user.id > 0L) {
                    downloadOrdersUseCase.execute(user.sites)
                        .flatMap(OrdersSyncHandler(this))
                        .onErrorReturn(OrdersSyncErrorMapper(this))
                } else {
                    Observable.just(
                        PrintResult(false, resourcesHelper.getString(R.string.no_user_logged_in_e), false)
                    )
                }
            }
            .onErrorReturn {
                // Catches remaining errors, such as a failure loading the user. It logs them and
                // emits a retryable failure filled with the localized message, after which the
                // stream ends.
                Timber.e(it)
                PrintResult(
                    false,
                    resourcesHelper.getString(R.string.error_syncing_orders).format(it.localizedMessage)
                )
            }
    }

    // Success needs both code 200 and an empty error. Then getOrderUseCase is queried with the
    // response's order id and OrderLookup combines that with the response. For example, code 404
    // with error "Not found" gives a failed OrderUpdateResult whose message is filled with 404 and
    // "Not found".
    fun updateOrder(orderId: Long): Observable<OrderUpdateResult> {
        return downloadOrderUseCase.execute(orderId)
            .flatMap { response ->
                if (response.responseCode == 200 && response.error.isEmpty()) {
                    getOrderUseCase.execute(response.order.id).flatMap(OrderLookup(this, response))
                } else {
                    Observable.just(
                        OrderUpdateResult(
                            response.order.id,
                            error = resourcesHelper.getString(R.string.error_updating_order_s_details_s)
                                .format(response.responseCode, response.error)
                        )
                    )
                }
            }
    }

    // This and the methods below forward straight to their use cases with no checks or mapping, so
    // values and errors reach the caller unchanged.
    fun getPhotoRequest(): Observable<PhotoRequest> {
        return getPhotoRequestUseCase.execute(Unit)
    }

    fun getTicketRemotely(id: Long): Observable<RemoteTicketFetcher.TicketResult> {
        return getTicketRemotelyUseCase.execute(id)
    }

    fun resizePhoto(path: String): Observable<Boolean> {
        return resizePhotoUseCase.execute(path)
    }

    fun saveNewPhoto(newPhoto: Photo): Observable<Boolean> {
        return saveNewPhotoUseCase.execute(newPhoto)
    }

    fun saveTicket(ticket: Ticket): Observable<Boolean> {
        return saveTicketUseCase.execute(ticket)
    }

    fun uploadPhotos(id: Long): Observable<Boolean> {
        return uploadPhotosUseCase.execute(id)
    }

    fun uploadTicket(ticket: Ticket): Observable<TicketUploader.UploadResult> {
        return uploadTicketUseCase.execute(ticket)
    }

    fun deletePhotoRequest(params: Unit): Observable<Boolean> {
        return deletePhotoRequestUseCase.execute(params)
    }

}
