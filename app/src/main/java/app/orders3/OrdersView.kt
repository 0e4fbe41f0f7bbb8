package app.orders3

import a6.b_2
import r8.f_2

interface OrdersView: b_2 {
        fun refreshes2(): f_2<Boolean>
        fun render(state: OrdersViewState)
    }
