/*
 * Stores a new search term, saves the search-and-sort settings, and then refreshes the orders.
 */
package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import io.reactivex.ObservableSource

class SearchUpdate(private val search: String, private val outer: OrdersViewModel) : kotlin.Function1<SearchAndSort, ObservableSource<out Boolean>> {
    override fun invoke(searchAndSort: SearchAndSort): ObservableSource<out Boolean> {
        // This changes the passed settings object in place before it is saved.
        searchAndSort.search = search
        return outer.saveSearchAndSortUseCase.execute(searchAndSort).flatMap { outer.refreshOrdersUseCase.execute(Unit) }
    }
}
