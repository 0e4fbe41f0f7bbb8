/*
 * Contract for the saved search and sort settings: saving returns a Long stream and reading
 * returns the settings.
 */
package repository

import io.reactivex.Observable
import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
interface SearchAndSortRepository {
    fun saveSearchAndSort(searchAndSort: SearchAndSort): Observable<Long>
    fun getSearchAndSort(): Observable<SearchAndSort>
}
