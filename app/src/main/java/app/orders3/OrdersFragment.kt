/*
 * Fragment showing a list of orders whose filter comes from the title resource passed in its
 * arguments. Pull-to-refresh gestures become a stream that the presenter reads, and render
 * switches between the loading spinner, an empty-list message and the list itself. The presenter
 * and orderSelectedSubject are lateinit and must be assigned from outside before createPresenter
 * or the first non-empty render. The adapter is created on the first non-empty render and dropped
 * when the view is destroyed.
 */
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
import android.widget.TextView
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import tickets.TicketId
import usecase.OrderListUseCase

class OrdersFragment : BaseFragment<OrdersView, app.orders3.OrdersPresenter>(), OrdersView {

    /**
     * Must be injected before createPresenter runs, which sets its filter from title.
     */
    lateinit var presenter: app.orders3.OrdersPresenter

    lateinit var orderSelectedSubject: PublishSubject<TicketId>

    /**
     * These getters look views up on every access through requireView, which throws when no view
     * exists, so they are only usable between onCreateView and onDestroyView.
     */
    private val swipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
    private val errorsScrollView get() = requireView().findViewById<ScrollView>(R.id.errorsScrollView)
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val errorTextView get() = requireView().findViewById<TextView>(R.id.errorTextView)

    override fun createPresenter(): app.orders3.OrdersPresenter {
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
    override fun refreshes(): Observable<Boolean> {
        // Each subscription installs the layout's single refresh listener and replaces any earlier
        // one; every swipe emits true, and the stream never signals completion.
        return Observable.create<Unit> { e -> swipeRefreshLayout.setOnRefreshListener { e.onNext(Unit) } }
            .map { true }
    }

    override fun render(state: OrdersViewState) {
        Timber.i(state.toString())
        // While loading, only the error panel is hidden and the list keeps its old contents; the
        // state's error text is not displayed by this method.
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
        // One adapter per view: after onDestroyView clears it, the next non-empty render binds a
        // new adapter and layout manager to the new RecyclerView.
        if (adapter==null)
        {
            adapter= OrderAdapter(layoutInflater,orderSelectedSubject)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter?.setOrders(orders)

    }
    /**
     * Defaults to orders; newInstance sets it directly and onCreate restores it from the
     * arguments, so a recreated fragment keeps its filter.
     */
    var title:Int= R.string.orders
    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing key yields R.string.orders.
        arguments?.let { title=it.getInt(TITLE_EXTRA, 
            R.string.orders) }

        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance(title: Int): OrdersFragment {
            val fragment = OrdersFragment()
            val args = Bundle()
            args.putInt(TITLE_EXTRA, title)
            fragment.arguments = args
            fragment.title = title
            return fragment
        }

        private const val TITLE_EXTRA = "title"
    }

    override fun onDestroyView() {
        // Clearing the adapter here keeps showOrders from skipping setup for a RecyclerView
        // inflated later.
        adapter = null
        super.onDestroyView()
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout must contain all four ids that the view getters look up.
        return inflater.inflate(R.layout.fragment_orders, container, false)
    }
}
