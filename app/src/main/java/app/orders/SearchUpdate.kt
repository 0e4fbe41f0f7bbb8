package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import r8.i_2

class SearchUpdate(private val search: String, private val outer: OrdersViewModel) : kotlin.Function1<SearchAndSort, i_2<out Boolean>> {
    override fun invoke(searchAndSort: SearchAndSort): i_2<out Boolean> {
        searchAndSort.search = search
        return outer.saveSearchAndSortUseCase.execute(searchAndSort).u { outer.refreshOrdersUseCase.execute(Unit) }
    }
}
