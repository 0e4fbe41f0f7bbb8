/*
 * Gives the sort presenter three calls, each passing straight to one use case: read the stored
 * SearchAndSort, save a changed one, and refresh the orders. The presenter saves first and
 * refreshes only after the save emits.
 */
package app.sort

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import io.reactivex.Observable
import usecase.GetSearchAndSortUseCase
import usecase.RefreshOrdersUseCase
import usecase.SaveSearchAndSortUseCase

class SortInteractor(
    private val saveSearchAndSortUseCase: SaveSearchAndSortUseCase,
    private val getSearchAndSortUseCase: GetSearchAndSortUseCase,
    private val refreshOrdersUseCase: RefreshOrdersUseCase
) {

    fun observeSearchAndSort(): Observable<SearchAndSort> {

        return getSearchAndSortUseCase.execute(Unit)
    }

    fun refreshOrders(): Observable<Boolean> {
        return refreshOrdersUseCase.execute(Unit)
    }

    fun saveSearchAndSort(searchAndSort: SearchAndSort): Observable<Long> {
        return saveSearchAndSortUseCase.execute(searchAndSort)
    }

}
