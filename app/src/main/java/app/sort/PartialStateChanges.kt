/*
 * Results the sort presenter folds into view state: either no change, or a replaced SearchAndSort.
 */
package app.sort

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort

sealed interface PartialStateChanges {
    class Unchanged : PartialStateChanges
    class SearchAndSortChanged(
        val searchAndSort: SearchAndSort
    ): PartialStateChanges
}
