/*
 * Keeps one search-and-sort setting in ObjectBox; resolveEntity makes sure exactly one row exists,
 * writing a default when the box is empty or holds several rows, and both getters return that row
 * mapped.
 */
package app.data.repository

import app.mapper.SearchAndSortMapper
import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.SearchAndSortEntity
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Observable

class SearchAndSortRepository(
    boxStore: BoxStore,
    private val mapper: SearchAndSortMapper
) : repository.SearchAndSortRepository {

    private val box: Box<SearchAndSortEntity> = boxStore.boxFor(SearchAndSortEntity::class.java)

    private fun createDefault(): SearchAndSortEntity {
        val searchAndSortEntity = SearchAndSortEntity()
        // The default sorts by time, descending.
        searchAndSortEntity.sortBy = "SORT_BY_TIME"
        searchAndSortEntity.sortAscDesc = "SORT_DESCENDING"
        val id = box.put(searchAndSortEntity)
        searchAndSortEntity.id = id
        return searchAndSortEntity
    }

    private fun resolveEntity(list: List<SearchAndSortEntity>): SearchAndSortEntity {
        when (list.size) {
            0 -> {
                return createDefault()
            }
            1 -> {
                return list[0]
            }
            else -> {
                // Several rows: all are removed, so any saved choice is replaced by the default.
                box.removeAll()
                return createDefault()
            }
        }

    }

    /**
     * Reads and may write on the calling thread; getSearchAndSort runs it only when subscribed.
     */
    fun getSearchAndSortNonRx(): SearchAndSort {
        val all = box.all
        val entity = resolveEntity(all)
        return mapper.toSearchAndSort(entity)
    }

    override fun getSearchAndSort(): Observable<SearchAndSort> {
        return Observable.fromCallable { getSearchAndSortNonRx() }
    }

    override fun saveSearchAndSort(searchAndSort: SearchAndSort): Observable<Long> {
        // Emits the id that put returns for the saved row.
        return Observable.fromCallable { box.put(mapper.toEntity(searchAndSort)) }
    }

}
