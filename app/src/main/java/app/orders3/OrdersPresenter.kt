package app.orders3

import k9.b_2
import r8.f_2
import tickets.OrderEntityInfo
import tickets.OrdersSyncedEvent
import usecase.OrderListUseCase
import z5.d_2

class OrdersPresenter(private val subscribeOrdersUseCase: OrderListUseCase)
    : d_2<OrdersView,OrdersViewState>(){

    // synchronisation stream, trigger refresh of lists from here
    lateinit var requestRefreshSubject: b_2<OrderEntityInfo>
    lateinit var ordersSyncCompleted: b_2<OrdersSyncedEvent>
    lateinit var subscribersType:OrderListUseCase.OrderListFilter

    private fun viewStateReducer(q: OrdersViewState, r:PartialStateChanges):OrdersViewState
    {
        q.loading = false
        if (r is PartialStateChanges.Loading) {
            q.loading = true
        }
        if (r is PartialStateChanges.OrdersLoaded) {
            ec.a_2.f("Coming from order state")
            q.data = r.orders
        }
        if (r is PartialStateChanges.ErrorChange) {
            q.error = r.error
        }
        return OrdersViewState(q)
    }



    private fun loadOrders(view:OrdersView)  =
        subscribeOrdersUseCase.execute(subscribersType)
            .E{  PartialStateChanges.OrdersLoaded(it)}

    private  fun syncCompletedStream(view:OrdersView)=ordersSyncCompleted

    override fun f() {
        val loadStream = h{loadOrders(it)}

        val syncStream:f_2<OrdersSyncedEvent>  = h{syncCompletedStream(it)}
        val syncCompleted:f_2<PartialStateChanges>  = syncStream.E {PartialStateChanges.SyncCompleted()}
        val refreshes = h(OrdersView::refreshes2)
        val refreshEvents = refreshes.r{requestRefreshSubject.b(OrderEntityInfo())}

        //update view start loading
        val loadingEvents:f_2<PartialStateChanges> = refreshEvents.E {PartialStateChanges.Loading()}

        // Merged subscribable that emits every time there's new data to render
        val changes:f_2<PartialStateChanges> = f_2.G(loadingEvents, loadStream, syncCompleted)

        val initialState = OrdersViewState()
        j(changes
            .L(initialState){q,t->viewStateReducer(q,t as PartialStateChanges)}.m(),
            OrdersView::render)

    }
}
