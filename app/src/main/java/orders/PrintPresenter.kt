package orders

import android.os.Bundle

import app.mvp.BasePresenter

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.torranix.wastelogicsprinterapp.R

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import orders.PartialStateChanges.ClearChanges
import orders.PartialStateChanges.CompanyChanges
import orders.PartialStateChanges.ConnectionChanges
import orders.PartialStateChanges.ConstantChanges
import orders.PartialStateChanges.ErrorChanges
import orders.PartialStateChanges.FetchChanges
import orders.PartialStateChanges.GeneratingChanges
import orders.PartialStateChanges.IdleChanges
import orders.PartialStateChanges.IdleErrorChanges
import orders.PartialStateChanges.NetworkTicketsChanges
import orders.PartialStateChanges.PrintChanges
import orders.PartialStateChanges.ResetChanges
import orders.PartialStateChanges.ResultChanges
import orders.PartialStateChanges.SavedFlagChanges
import orders.PartialStateChanges.SearchChanges
import orders.PartialStateChanges.UpdatedChanges
import orders.PartialStateChanges.UploadChanges

import util.ResourceHelper

class PrintPresenter(internal val interactor: TicketInteractor,
                     private val firebaseAnalytics: FirebaseAnalytics,
                     internal val resourcesHelper: ResourceHelper)
  : BasePresenter<TicketIntent, MainViewState>() {

  internal val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

  internal fun applyState(mainState: MainViewState, changes: PartialStateChanges) = with(mainState) {
    fetching = changes is FetchChanges
    idle = changes is IdleChanges
    if (changes is ResultChanges) {
      ticket = changes.ticket
    }
    message = if (changes is ErrorChanges) changes.message else null
    savedMsg = when (changes) {
      is SavedFlagChanges -> String.format(this@PrintPresenter.resourcesHelper.getString(R.string.new_order_added_s), changes.orderId)
      is UpdatedChanges -> String.format(this@PrintPresenter.resourcesHelper.getString(R.string.order_updated_s), changes.orderId)
      else -> ""
    }
    if (changes is PrintChanges) {
      printOrderUploaded = changes.error.isEmpty()
      printed.add(changes.error)
    } else {
      printOrderUploaded = false
    }
    idleResponse = if (changes is IdleErrorChanges) {
      if (changes.saved) "" else resourcesHelper.getString(R.string.error_saving_photo)
    } else {
      ""
    }
    ethErrMsg = changes is ConnectionChanges
    if (changes is UploadChanges) {
      uploaded = changes.uploaded
      if (changes.error.isNotEmpty()) {
        printed.add(changes.error)
      }
      updateInfoSent = if (printed.isEmpty()) changes.orderId else 0L
    } else {
      uploaded = ""
      updateInfoSent = 0L
    }
    if (changes is GeneratingChanges) {
      isGenerating = true
    }
    updateError = changes is ResetChanges
    if (changes is ConstantChanges) {
      lastPrintedIndex = changes.index
    }
    networkTickets = if (changes is NetworkTicketsChanges) {
      changes.count
    } else {
      0L
    }
    if (changes is CompanyChanges) {
      if (changes.error.isNotEmpty()) {
        printed.add(changes.error)
      }
      isGenerating = !changes.success
    }
    if (changes is ClearChanges) {
      printed.clear()
    }
    MainViewState(this)
  }

  override fun bind() {
    val orders = interactor.loadOrders().map { it as PartialStateChanges }

    // Polls the orders right away and then every 240 seconds.
    val constant = intent {
      Observable.interval(0L, 240L, TimeUnit.SECONDS)
        .flatMap(ConstantSourceMapper(orders))
        .startWith(FetchChanges())
    }

    val refresh = intent { it.refreshIntent() }
      .flatMap(ConstantStateMapper(orders))

    val photo = intent { it.takePhotoIntent() }
      .flatMap {
        interactor.photoRequests()
          .filter { requested -> requested }
          .flatMap(PhotoRequestHandler(this))
      }

    val connection = intent { it.checkConnectionIntent() }
      .flatMap { id -> interactor.checkConnection(id).map { ConnectionChanges() } }

    val networkTickets = intent { it.networkTicketsIntent() }
      .map { NetworkTicketsChanges(it) }

    val timestamp = intent { it.timestampIntent() }
      .flatMap { params -> interactor.saveTimestamp(params.time).map { it as PartialStateChanges } }

    val generate = intent { it.generateIntent() }
      .flatMap {
        interactor.generate()
          .map { GeneratingChanges() }
          .onErrorReturn { GeneratingChanges() }
      }

    val reset = intent { it.resetIntent() }
      .map { ResetChanges() }

    val refreshState = intent { interactor.observeRefresh().flatMap(RefreshStateMapper(this)) }

    val upload = intent { it.uploadIntent() }
      .flatMap {
        val bundle = Bundle()
        val trace = FirebasePerformance.getInstance().newTrace("upload_ticket_intent")
        trace.start()
        interactor.uploadTicket(it.ticket)
          .flatMap(UploadResultHandler(bundle, it, this, trace))
          .onErrorReturn(UploadErrorHandler(trace, this, bundle))
      }

    // Orders without an id or without company information cannot be printed.
    val print = intent { it.printIntent() }
      .flatMap {
        val bundle = Bundle()
        val trace = FirebasePerformance.getInstance().newTrace("print_ticket_intent")
        trace.start()
        if (it.ticket.order.id == 0L) {
          trace.stop()
          bundle.putBoolean("printed", false)
          bundle.putString("on_error_return", "onErrorReturn")
          logEvent("print_ticket", bundle)
          Observable.just(PrintChanges(resourcesHelper.getString(R.string.error_order_id_null)))
        } else if (it.ticket.order.companyInfo != null && it.ticket.order.companyInfo!!.id != 0L) {
          interactor.printTicket(it.ticket, it.copies)
            .flatMap(PrintTicketHandler(this, it, trace, bundle))
        } else {
          trace.stop()
          bundle.putBoolean("printed", false)
          bundle.putString("on_error_return", "Error!! Missing company information")
          logEvent("print_ticket", bundle)
          Observable.just(PrintChanges(resourcesHelper.getString(R.string.error_missing_company_info)))
        }
      }

    val printUpload = intent { it.printUploadIntent() }
      .flatMap {
        val bundle = Bundle()
        val trace = FirebasePerformance.getInstance().newTrace("print_upload_ticket_intent")
        trace.start()
        if (it.ticket.order.id == 0L) {
          trace.stop()
          bundle.putString("on_error_return", "Error!! Order id is 0.")
          bundle.putBoolean("printed_success", false)
          logEvent("print_upload_ticket", bundle)
          Observable.just(PrintChanges(resourcesHelper.getString(R.string.error_order_id_null)))
        } else if (it.ticket.order.companyInfo != null && it.ticket.order.companyInfo!!.id != 0L) {
          interactor.printTicket(it.ticket, it.copies)
            .flatMap(PrintResultHandler(bundle, this, it, trace))
        } else {
          trace.stop()
          bundle.putString("on_error_return", "Error!! Missing company information")
          bundle.putBoolean("printed_success", false)
          logEvent("print_upload_ticket", bundle)
          Observable.just(PrintChanges(resourcesHelper.getString(R.string.error_missing_company_info)))
        }
      }

    val remotePrint = intent { it.remotePrintIntent() }
      .flatMap {
        val bundle = Bundle()
        val trace = FirebasePerformance.getInstance().newTrace("remote_print_upload_ticket_intent")
        trace.start()
        interactor.downloadTicket(it.ticketId)
          .flatMap(DownloadResponseHandler(bundle, this, it, trace))
      }

    val clear = intent { it.clearIntent() }
      .map { ClearChanges() }

    val idle = intent { it.idleIntent() }
      .map { IdleChanges() }

    val initialSearch = interactor.search("")
      .map { SearchChanges(it) }

    val search = intent { it.searchIntent() }
      .debounce(1L, TimeUnit.SECONDS)
      .flatMap { query -> interactor.search(query).map { SearchChanges(it) } }

    val searchSubmit = intent { it.searchSubmitIntent() }
      .flatMap { query -> interactor.search(query).map { SearchChanges(it) } }

    val allIntents = Observable.merge<PartialStateChanges>(listOf(
      intent { interactor.observeConnection().map(ConnectionStateMapper(this)) },
      intent { interactor.loadSettings().map { it as PartialStateChanges } },
      photo, print, timestamp, clear, upload, printUpload, networkTickets, constant,
      generate, connection, remotePrint, refresh, refreshState, reset, idle, search,
      searchSubmit, initialSearch))

    val initialState = MainViewState()
    subscribeViewState(
      allIntents.scan(initialState, ViewStateReducerRef(this)).distinctUntilChanged(),
      TicketIntent::render)
  }

  internal fun logEvent(key: String, bundle: Bundle) {
    firebaseAnalytics.logEvent(key, bundle)
  }

}
