package app.orders3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.orders2.OrderItem
import app.orders4.OrderAdapter
import app.ui.base.BaseFragment
import com.torranix.wastelogicsprinterapp.R
import k9.b_2
import kotlinx.android.synthetic.main.fragment_orders.*
import r8.f_2
import tickets.TicketId
import usecase.OrderListUseCase

class OrdersFragment : BaseFragment<OrdersView, app.orders3.OrdersPresenter>(), OrdersView {

    lateinit var presenter: app.orders3.OrdersPresenter

    lateinit var orderSelectedSubject: b_2<TicketId>

    override fun J(): app.orders3.OrdersPresenter {
        //set correct type
        presenter.subscribersType = when (title) {
            R.string.orders -> OrderListUseCase.OrderListFilter.ORDERS
            R.string.completed -> OrderListUseCase.OrderListFilter.COMPLETED
            R.string.live_weighbridge -> OrderListUseCase.OrderListFilter.LIVE_WEIGHBRIDGE
            R.string.yard_trade -> OrderListUseCase.OrderListFilter.YARD_TRADE
            else -> OrderListUseCase.OrderListFilter.ORDERS
        }
        return presenter
    }
    override fun refreshes2(): f_2<Boolean> {
        return d6.a_2.a(swipeRefreshLayout)
            .E { true }
    }

    override fun render(state: OrdersViewState) {
        ec.a_2.f(state.toString())
        if (state.loading) {
            errorsScrollView.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = true
        } else {
            swipeRefreshLayout.isRefreshing = false
            if (state.data.isEmpty()) {
                recyclerView.visibility = View.GONE
                errorTextView.setText(R.string.no_orders_at_the_moment_pull_to_refresh)
                errorsScrollView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                errorsScrollView.visibility = View.GONE
                showOrders(state.data)
            }
        }
    }
    private var adapter: OrderAdapter?=null
    private fun showOrders(orders: List<OrderItem>) {
        if (adapter==null)
        {
            adapter= OrderAdapter(y0(),orderSelectedSubject)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(Q(), LinearLayoutManager.VERTICAL, false)
        }
        adapter?.setOrders(orders)

    }
    var title:Int= R.string.orders
    override fun n1(savedInstanceState: Bundle?) {
        m0()?.let { title=it.getInt(TITLE_EXTRA, 
            R.string.orders) }

        super.n1(savedInstanceState)
    }

    companion object {
        fun newInstance(title: Int): OrdersFragment {
            val fragment = OrdersFragment()
            val args = Bundle()
            args.putInt(TITLE_EXTRA, title)
            fragment.z2(args)
            fragment.title = title
            return fragment
        }

        private const val TITLE_EXTRA = "title"
    }

    override fun u1() {
        super.u1()
    }



    override fun r1(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_orders, container, false)
    }
}
