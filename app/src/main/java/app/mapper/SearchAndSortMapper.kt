/*
 * Converts the saved search text and sort settings between SearchAndSortEntity and SearchAndSort,
 * field for field.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.SearchAndSortEntity

class SearchAndSortMapper {


    /**
     * The id goes in through the constructor, and search, sortBy and sortAscDesc are set
     * afterwards, unchanged.
     */
    fun toSearchAndSort(searchAndSortEntity: SearchAndSortEntity): SearchAndSort {
        val searchAndSort = SearchAndSort(
            id = searchAndSortEntity.id
        )
        searchAndSort.search = searchAndSortEntity.search
        searchAndSort.sortBy = searchAndSortEntity.sortBy
        searchAndSort.sortAscDesc = searchAndSortEntity.sortAscDesc
        return searchAndSort
    }

    /**
     * Keeps the model's id, so an entity rebuilt from a model that toSearchAndSort produced
     * carries its source entity's id.
     */
    fun toEntity(searchAndSort: SearchAndSort): SearchAndSortEntity {
        val searchAndSortEntity = SearchAndSortEntity(
            id = searchAndSort.id
        )
        searchAndSortEntity.search = searchAndSort.search
        searchAndSortEntity.sortBy = searchAndSort.sortBy
        searchAndSortEntity.sortAscDesc = searchAndSort.sortAscDesc
        return searchAndSortEntity
    }

}
