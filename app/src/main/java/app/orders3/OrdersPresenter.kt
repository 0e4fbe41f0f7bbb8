/*
 * Turns view intents and sync events into OrdersViewState objects. Loading, loaded-data and
 * sync-completed changes are merged, switched to the Android main thread, folded with scan through
 * the reducer, filtered by distinctUntilChanged and passed to render. requestRefreshSubject,
 * ordersSyncCompleted and subscribersType are lateinit and must be set before bindIntents runs;
 * the fragment sets subscribersType in createPresenter.
 */
package app.orders3

import app.mvp.BasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import tickets.OrderEntityInfo
import tickets.OrdersSyncedEvent
import usecase.OrderListUseCase

class OrdersPresenter(private val subscribeOrdersUseCase: OrderListUseCase)
    : BasePresenter<OrdersView,OrdersViewState>(){

    // synchronisation stream, trigger refresh of lists from here
    lateinit var requestRefreshSubject: PublishSubject<OrderEntityInfo>
    lateinit var ordersSyncCompleted: PublishSubject<OrdersSyncedEvent>
    lateinit var subscribersType:OrderListUseCase.OrderListFilter

    private fun viewStateReducer(q: OrdersViewState, r:PartialStateChanges):OrdersViewState
    {
        // loading is cleared on every change and set only by Loading, so Loading followed by
        // OrdersLoaded ends with loading false and the new list, while SyncCompleted merely clears
        // loading. The previous state is changed in place before being copied, and since every
        // call returns a new instance and OrdersViewState keeps identity equality,
        // distinctUntilChanged lets every state through.
        q.loading = false
        if (r is PartialStateChanges.Loading) {
            q.loading = true
        }
        if (r is PartialStateChanges.OrdersLoaded) {
            Timber.i("Coming from order state")
            q.data = r.orders
        }
        if (r is PartialStateChanges.ErrorChange) {
            q.error = r.error
        }
        return OrdersViewState(q)
    }



    private fun loadOrders(view:OrdersView)  =
        subscribeOrdersUseCase.execute(subscribersType)
            .map{  PartialStateChanges.OrdersLoaded(it)}

    private  fun syncCompletedStream(view:OrdersView)=ordersSyncCompleted

    override fun bindIntents() {
        val loadStream = intent{loadOrders(it)}

        val syncStream:Observable<OrdersSyncedEvent>  = intent{syncCompletedStream(it)}
        val syncCompleted:Observable<PartialStateChanges>  = syncStream.map {PartialStateChanges.SyncCompleted()}
        val refreshes = intent(OrdersView::refreshes)
        // As a side effect, each refresh gesture pushes an empty OrderEntityInfo into the sync
        // stream before it is mapped to Loading.
        val refreshEvents = refreshes.doOnNext{requestRefreshSubject.onNext(OrderEntityInfo())}

        //update view start loading
        val loadingEvents:Observable<PartialStateChanges> = refreshEvents.map {PartialStateChanges.Loading()}

        // Merged subscribable that emits every time there's new data to render
        val changes:Observable<PartialStateChanges> = Observable.merge(loadingEvents, loadStream, syncCompleted)

        val initialState = OrdersViewState()
        subscribeViewState(changes.observeOn(AndroidSchedulers.mainThread())
            .scan(initialState){q,t->viewStateReducer(q,t as PartialStateChanges)}.distinctUntilChanged(),
            OrdersView::render)

    }
}
