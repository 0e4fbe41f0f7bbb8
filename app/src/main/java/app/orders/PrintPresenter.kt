/*
 * Drives the orders screen. bindIntents turns view intents and interactor streams into
 * PartialStateChanges and merges them into one stream. On the main thread, scan folds each change
 * into a new MainViewState through viewStateReducer. Print, upload and remote-print intents each
 * start a Firebase Performance trace and fill a fresh Bundle, then pass both, plus the presenter
 * itself, to handler classes. Most state fields are reset on every change, so one-shot values such
 * as savedMsg, ticketPrinted and uploaded last for a single emission.
 */
package app.orders

import android.os.Bundle

import app.mvp.BasePresenter

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.torranix.wastelogicsprinterapp.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import app.orders.PartialStateChanges.ClearChanges
import app.orders.PartialStateChanges.CompanyChanges
import app.orders.PartialStateChanges.ConnectionChanges
import app.orders.PartialStateChanges.ConstantChanges
import app.orders.PartialStateChanges.ErrorChanges
import app.orders.PartialStateChanges.FetchChanges
import app.orders.PartialStateChanges.GeneratingChanges
import app.orders.PartialStateChanges.IdleChanges
import app.orders.PartialStateChanges.IdleErrorChanges
import app.orders.PartialStateChanges.NetworkTicketsChanges
import app.orders.PartialStateChanges.PrintChanges
import app.orders.PartialStateChanges.ResetChanges
import app.orders.PartialStateChanges.ResultChanges
import app.orders.PartialStateChanges.SavedFlagChanges
import app.orders.PartialStateChanges.SearchChanges
import app.orders.PartialStateChanges.UpdatedChanges
import app.orders.PartialStateChanges.UploadChanges

import resources.ResourceHelper

class PrintPresenter(internal val interactor: OrdersViewModel,
                     private val firebaseAnalytics: FirebaseAnalytics,
                     internal val resources: ResourceHelper)
  : BasePresenter<TicketIntent, MainViewState>() {

  internal val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

  /**
   * Mutates the previous state through with() and returns MainViewState(this). Errors,
   * isGenerating and lastPrintedIndex keep their value unless a matching change sets them. For
   * example, a PrintChanges with error "X" appends "X" to errors; a later FetchChanges resets
   * ticketPrinted but leaves "X" in errors.
   */
  internal fun viewStateReducer(mainState: MainViewState, changes: PartialStateChanges) = with(mainState) {
    fetching = changes is FetchChanges
    // A retryable ErrorChanges shows its message but does not mark the screen idle; only a
    // non-retryable one does.
    idle = changes is IdleChanges || (changes is ErrorChanges && !changes.retryable)
    if (changes is ResultChanges) {
      ticket = changes.ticket
    } else ticket = null
    message = if (changes is ErrorChanges) changes.message else null
    // Every other change yields an empty string, not null. The order id fills the format argument
    // of the string resource.
    savedMsg = when (changes) {
      is SavedFlagChanges -> String.format(this@PrintPresenter.resources.getString(R.string.new_order_added_s), changes.orderId)
      is UpdatedChanges -> String.format(this@PrintPresenter.resources.getString(R.string.order_updated_s), changes.orderId)
      else -> ""
    }
    if (changes is PrintChanges) {
      // An empty error string is the success signal, so a failed print both clears ticketPrinted
      // and records the error.
      ticketPrinted = changes.error.isEmpty()
      if (changes.error.isNotEmpty()) errors.add(changes.error)
    } else {
      ticketPrinted = false
    }
    idleResponse = if (changes is IdleErrorChanges) {
      // When the photo was saved, the response stays empty; only a failed save shows the photo
      // error text.
      if (changes.saved) "" else resources.getString(R.string.error_saving_photo)
    } else {
      ""
    }
    ethErrMsg = changes is ConnectionChanges
    if (changes is UploadChanges) {
      uploaded = changes.uploaded
      if (changes.error.isNotEmpty()) {
        errors.add(changes.error)
      }
      // The order id is exposed only when the upload reported no error; otherwise it falls back to
      // 0L.
      uploadedOrderId = if (changes.error.isEmpty()) changes.orderId else 0L
    } else {
      uploaded = ""
      uploadedOrderId = 0L
    }
    // Only this branch sets isGenerating to true, and only CompanyChanges clears it (to !success),
    // so it survives all other changes.
    if (changes is GeneratingChanges) {
      isGenerating = true
    }
    showPrinterPanel = changes is ResetChanges
    if (changes is ConstantChanges) {
      lastPrintedIndex = changes.index
    }
    openOrderId = if (changes is NetworkTicketsChanges) {
      changes.count
    } else {
      0L
    }
    if (changes is CompanyChanges) {
      if (changes.error.isNotEmpty()) {
        errors.add(changes.error)
      }
      isGenerating = !changes.success
    }
    // Only ClearChanges empties the accumulated errors list.
    if (changes is ClearChanges) {
      errors.clear()
    }
    MainViewState(this)
  }

  override fun bindIntents() {
    // One sync stream is reused by both the polling intent and the refresh intent.
    val orders = interactor.syncOrders().map(SyncResultMapper)

    // Polls the orders right away and then every 240 seconds.
    val constant = intent {
      // startWith emits FetchChanges before the first tick, so fetching is true as soon as the
      // view subscribes.
      Observable.interval(0L, 240L, TimeUnit.SECONDS)
        .flatMap(ConstantSourceMapper(orders))
        .startWith(FetchChanges())
    }

    val refresh = intent { it.observeRequestRefresh() }
      .flatMap(ConstantStateMapper(orders))

    val photo = intent { it.observeResume() }
      .flatMap {
        interactor.getPhotoRequest()
          .filter(PhotoPathValidator)
          .flatMap(PhotoRequestHandler(this))
      }

    val photoUpload = intent { it.observeUploadedTicketId() }
      .flatMap { id -> interactor.uploadPhotos(id).map { ConnectionChanges() } }

    val loadOrder = intent { it.observeLoadOrder() }
      .map(ResultToChangesMapper)

    val timestamp = intent { it.observeUpdateOrder() }
      .flatMap { params -> interactor.updateOrder(params.timestamp).map(SyncStatusMapper) }

    // Sync errors are turned into GeneratingChanges, so a failed refresh still sets isGenerating
    // and does not end the merged stream.
    val refreshButton = intent { it.observeRefresh() }
      .flatMap {
        interactor.syncOrders()
          .map { GeneratingChanges() }
          .onErrorReturn { GeneratingChanges() }
      }

    val printerPanel = intent { it.observePrinterPanel() }
      .map { ResetChanges() }

    // This intent is fed by the interactor rather than by the view.
    val refreshState = intent { interactor.observeUnauthorizedRequest().flatMap(RefreshStateMapper(this)) }

    val upload = intent { it.observeUploadTicket() }
      .flatMap {
        val bundle = Bundle()
        // Each upload gets its own trace and bundle, so the handlers can stop and log them for
        // that request only.
        val trace = FirebasePerformance.getInstance().newTrace("upload_ticket_intent")
        trace.start()
        interactor.uploadTicket(it.ticket)
          .flatMap(UploadResultHandler(bundle, it, this, trace))
          .onErrorReturn(UploadErrorHandler(trace, this, bundle))
      }

    // Orders without an id or without company information cannot be printed.
    val print = intent { it.observePrintTicket() }
      .flatMap {
        val bundle = Bundle()
        val trace = FirebasePerformance.getInstance().newTrace("print_ticket_intent")
        trace.start()
        // The early-exit branches never call printTicket, so they stop the trace and log
        // printed=false themselves.
        if (it.ticket.order.id == 0L) {
          trace.stop()
          bundle.putBoolean("printed", false)
          bundle.putString("on_error_return", "onErrorReturn")
          logEventFor("print_ticket", bundle)
          Observable.just(PrintChanges(resources.getString(R.string.error_order_id_null)))
        } else if (it.ticket.order.companyInfo != null && it.ticket.order.companyInfo!!.id != 0L) {
          interactor.printTicket(it.ticket, it.quantity)
            .flatMap(PrintTicketHandler(this, it, trace, bundle))
        } else {
          trace.stop()
          bundle.putBoolean("printed", false)
          bundle.putString("on_error_return", "Error!! Missing company information")
          logEventFor("print_ticket", bundle)
          Observable.just(PrintChanges(resources.getString(R.string.error_missing_company_info)))
        }
      }

    val printUpload = intent { it.observePrintAndUpload() }
      .flatMap {
        val bundle = Bundle()
        val trace = FirebasePerformance.getInstance().newTrace("print_upload_ticket_intent")
        trace.start()
        // Same guards as the print intent, but it passes copies instead of quantity and logs under
        // the print_upload_ticket event.
        if (it.ticket.order.id == 0L) {
          trace.stop()
          bundle.putString("on_error_return", "Error!! Order id is 0.")
          bundle.putBoolean("printed_success", false)
          logEventFor("print_upload_ticket", bundle)
          Observable.just(PrintChanges(resources.getString(R.string.error_order_id_null)))
        } else if (it.ticket.order.companyInfo != null && it.ticket.order.companyInfo!!.id != 0L) {
          interactor.printTicket(it.ticket, it.copies)
            .flatMap(PrintResultHandler(bundle, this, it, trace))
        } else {
          trace.stop()
          bundle.putString("on_error_return", "Error!! Missing company information")
          bundle.putBoolean("printed_success", false)
          logEventFor("print_upload_ticket", bundle)
          Observable.just(PrintChanges(resources.getString(R.string.error_missing_company_info)))
        }
      }

    val remotePrint = intent { it.observeRemotePrintAndUpload() }
      .flatMap {
        val bundle = Bundle()
        val trace = FirebasePerformance.getInstance().newTrace("remote_print_upload_ticket_intent")
        trace.start()
        // The ticket is fetched by id first; the handler receives the trace and bundle for the
        // steps that follow.
        interactor.getTicketRemotely(it.id)
          .flatMap(DownloadResponseHandler(bundle, this, it, trace))
      }

    val clear = intent { it.observeStatusPanelDismiss() }
      .map { ClearChanges() }

    val logout = intent { it.observeLogout() }
      .flatMap { interactor.deleteOnLogout().map(BooleanToIdleState) }

    // Saving an empty query once at bind time emits an initial SearchChanges before the user
    // types.
    val initialSearch = interactor.saveNewSearch("")
      .map { SearchChanges(it) }

    val search = intent { it.observeSearchQuery() }
      .debounce(1L, TimeUnit.SECONDS)
      .flatMap { query -> interactor.saveNewSearch(query).map { SearchChanges(it) } }

    // A submitted or reset query skips the debounce and is saved at once.
    val searchSubmit = intent { it.observeSearchQueryReset() }
      .flatMap { query -> interactor.saveNewSearch(query).map { SearchChanges(it) } }

    // All sources are merged with no priority; whichever change arrives first is reduced first.
    val allIntents = Observable.merge<PartialStateChanges>(listOf(
      intent { interactor.subscribePushToken().map(ConnectionStateMapper(this)) },
      intent { interactor.subscribeOrdersShouldUploadAutomatically().map(UploadResponseMapper) },
      photo, print, timestamp, clear, upload, printUpload, loadOrder, constant,
      refreshButton, photoUpload, remotePrint, refresh, refreshState, printerPanel, logout, search,
      searchSubmit, initialSearch))

    val initialState = MainViewState()
    subscribeViewState(
      allIntents.observeOn(AndroidSchedulers.mainThread()).scan(initialState, ViewStateReducerRef(this)).distinctUntilChanged(),
      TicketIntent::attachView)
  }

  /**
   * Sends an Analytics event named key with the bundle as its parameters; the guard branches of
   * the print intents call it directly.
   */
  internal fun logEventFor(key: String, bundle: Bundle) {
    firebaseAnalytics.logEvent(key, bundle)
  }

}
