/*
 * SearchAndSort holds a search text together with a sort field and a sort direction, both kept as
 * plain strings whose values come from the companion constants.
 */
package com.torranix.wastelogicsprinterapp.data.entities

class SearchAndSort(var id: Long = 0) {
    var search: String = ""
    var sortBy: String = ""
    var sortAscDesc: String = ""

    /**
     * Each constant's value equals its own name, so stored sort settings stay readable.
     */
    companion object {

        const val SORT_BY_TIME = "SORT_BY_TIME"
        const val SORT_BY_COMPANY_NAME = "SORT_BY_COMPANY_NAME"
        const val SORT_BY_ORDER_ID = "SORT_BY_ORDER_ID"
        const val SORT_BY_VEHICLE_REGISTRATION = "SORT_BY_VEHICLE_REGISTRATION"

        const val SORT_ASCENDING = "SORT_ASCENDING"
        const val SORT_DESCENDING = "SORT_DESCENDING"
    }
}
