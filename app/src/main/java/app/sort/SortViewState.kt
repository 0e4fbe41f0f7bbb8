/*
 * Holds the SearchAndSort to render; the copy constructor shares that object rather than cloning
 * it.
 */
package app.sort

import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort

class SortViewState() {
    var searchAndSort: SearchAndSort? = null

    constructor(state: SortViewState) : this() {
        searchAndSort = state.searchAndSort
    }
}
