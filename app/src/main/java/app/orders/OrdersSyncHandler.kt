/*
 * Processes the server's order response. With code 200 it deletes old tickets, saves the new
 * orders and reports success. With any other code it reports a failure. Both paths emit a
 * sync-completed signal on the shared subject.
 */
package app.orders

import com.torranix.wastelogicsprinterapp.R
import tickets.OrdersSyncCompleted
import io.reactivex.Observable
import io.reactivex.ObservableSource
import usecase.GetOrdersUseCase

class OrdersSyncHandler(private val outer: OrdersViewModel) : kotlin.Function1<GetOrdersUseCase.OrdersResult, ObservableSource<out OrdersViewModel.PrintResult>> {
    override fun invoke(ordersResponse: GetOrdersUseCase.OrdersResult): ObservableSource<out OrdersViewModel.PrintResult> {
        return if (ordersResponse.responseCode == 200) {
            // Saving runs only after the delete emits, and it runs once for each delete emission.
            // The completion signal is sent after each save result has been mapped.
            outer.deleteOldTicketsUseCase.execute(Unit)
                .flatMap { outer.saveOrdersUseCase.execute(ordersResponse.orders) }
                .map { OrdersViewModel.PrintResult() }
                .doOnNext {
                    outer.ordersSyncCompletedSubject.onNext(OrdersSyncCompleted())
                }
        } else {
            // On this path the signal is sent as soon as invoke runs, before anyone subscribes.
            // The response code is then formatted into the error text.
            outer.ordersSyncCompletedSubject.onNext(OrdersSyncCompleted())
            Observable.just(OrdersViewModel.PrintResult(false, outer.resourcesHelper.getString(R.string.error_syncing_orders).format(ordersResponse.responseCode)))
        }
    }
}
