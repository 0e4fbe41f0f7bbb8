package repository

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import io.reactivex.rxjava3.core.Single

interface SearchAndSortRepository {
    fun saveSearchAndSort(searchAndSort: SearchAndSort): Single<Long>
    fun getSearchAndSort(): Single<SearchAndSort>
}
