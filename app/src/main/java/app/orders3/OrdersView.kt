/*
 * Contract between the presenter and the screen: refresh gestures go in, states come out to be
 * drawn.
 */
package app.orders3

import app.view.BaseView
import io.reactivex.Observable

interface OrdersView: BaseView {
        fun refreshes(): Observable<Boolean>
        fun render(state: OrdersViewState)
    }
