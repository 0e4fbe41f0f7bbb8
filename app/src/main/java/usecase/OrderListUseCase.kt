/*
 * Builds the list items for one of four order views from the local repository. Each view loads
 * orders, optionally splits them by service id, and maps them to OrderItem through OrderMapper.
 * Every view except ORDERS then passes through filterAndSort, which applies the stored
 * SearchAndSort settings. That step maps each emission of getSearchAndSort onto the same mutable
 * list, so a new setting sorts the items again in place before filtering. The ORDERS view returns
 * the mapped default orders with no sorting or search.
 */
package usecase

import app.mapper.OrderMapper
import app.orders2.OrderItem
import base.UseCase
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Locale
import repository.OrderRepository
import repository.SearchAndSortRepository

class OrderListUseCase(
    private val repository: OrderRepository,
    private val searchAndSortRepository: SearchAndSortRepository,
    private val mapper: OrderMapper
) :
    UseCase<List<OrderItem>, OrderListUseCase.OrderListFilter>() {

    // Keeps the orders with service id 6001 or 6002
    private object YardTradeFilter {
        /**
         * Builds a new list and keeps the input order; an empty input gives an empty list.
         */
        fun filter(orders: List<Order>): List<Order> {
            val yardTradeOrders: MutableList<Order> = ArrayList()
            for (order in orders) {
                if (order.serviceId == 6001L || order.serviceId == 6002L) {
                    yardTradeOrders.add(order)
                }
            }
            return yardTradeOrders
        }
    }

    // Keeps the orders with a service id other than 6001 and 6002
    private object LiveWeighbridgeFilter {
        fun filter(orders: List<Order>): List<Order> {
            val yardTradeOrders: MutableList<Order> = ArrayList()
            for (order in orders) {
                if (order.serviceId != 6001L && order.serviceId != 6002L) {
                    yardTradeOrders.add(order)
                }
            }
            return yardTradeOrders
        }
    }

    override fun run(params: OrderListFilter): Observable<List<OrderItem>> {
        // The enum has four values, so the else branch handles only ORDERS.
        return when (params) {
            OrderListFilter.YARD_TRADE -> repository.getYardTradeOrders()
                .map { orders: List<Order> ->
                    YardTradeFilter.filter(
                        orders
                    )
                }
                .map { orders: List<Order> ->
                    mapper.toListItems(
                        orders
                    )
                }
                .flatMap { list: List<OrderItem> ->
                    filterAndSort(
                        list.toMutableList()
                    )
                }

            // This view loads the same source as YARD_TRADE and keeps the opposite set, so the two
            // views together split that list by service id.
            OrderListFilter.LIVE_WEIGHBRIDGE -> repository.getYardTradeOrders()
                .map { orders: List<Order> ->
                    LiveWeighbridgeFilter.filter(
                        orders
                    )
                }
                .map { orders: List<Order> ->
                    mapper.toListItems(
                        orders
                    )
                }
                .flatMap { list: List<OrderItem> ->
                    filterAndSort(
                        list.toMutableList()
                    )
                }

            // Completed orders skip the service id split but still get search and sort.
            OrderListFilter.COMPLETED -> repository.getCompletedOrders()
                .map { orders: List<Order> -> mapper.toListItems(orders) }
                .flatMap { list: List<OrderItem> ->
                    filterAndSort(
                        list.toMutableList()
                    )
                }

            else -> repository.getDefaultOrders().map { orders: List<Order> ->
                mapper.toListItems(orders)
            }
        }
    }

    /**
     * The list passed here is owned by the SearchFilter. Each SearchAndSort emission sorts it
     * again and, when there is no search term, returns that same list object.
     */
    private fun filterAndSort(list: MutableList<OrderItem>): Observable<List<OrderItem>> {
        val orderList = searchAndSortRepository.getSearchAndSort()
        val filter = SearchFilter(list)
        return orderList.map(filter)
    }

    // Sorts the items, then keeps those whose date, printed value or driver name contains the search term
    private class SearchFilter(private val list: MutableList<OrderItem>) :
        Function<SearchAndSort, List<OrderItem>> {
        /**
         * Example: the search "Smith" becomes "smith", and an item whose driverName is "J SMITH"
         * is kept because its lowercased text contains "smith". With an empty search, the whole
         * sorted list is returned.
         */
        override fun apply(searchAndSort: SearchAndSort): List<OrderItem> {
            list.sortWith(SortComparator(searchAndSort))
            val search = searchAndSort.search.lowercase(Locale.ROOT)
            if (search.isEmpty()) {
                return list
            }

            val newList: MutableList<OrderItem> = ArrayList()
            for (item in list) {
                // Every item checked gets the search term, including items that end up excluded
                // from the result.
                item.searchTerm = search
                if (item.date.toString().lowercase(Locale.ROOT)
                        .contains(search) || item.printed.toString().lowercase(Locale.ROOT)
                        .contains(search) || item.driverName.toString().lowercase(Locale.ROOT)
                        .contains(search)
                ) {
                    newList.add(item)
                }
            }
            return newList
        }
    }

    private class SortComparator(private val searchAndSort: SearchAndSort) :
        Comparator<OrderItem> {
        override fun compare(o1: OrderItem, o2: OrderItem): Int {
            // Delegates to OrderItem.ItemComparator with the stored sort field and direction, so
            // the sort rules themselves are defined there.
            return OrderItem.ItemComparator.compare(
                o1,
                o2,
                searchAndSort.sortBy,
                searchAndSort.sortAscDesc
            )
        }
    }

    /**
     * Selects which repository query and filters run applies.
     */
    enum class OrderListFilter {
        YARD_TRADE, LIVE_WEIGHBRIDGE, COMPLETED, ORDERS
    }
}
