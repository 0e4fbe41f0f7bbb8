/*
 * Keeps a search text, a sort key and a sort direction as plain strings in one ObjectBox row.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class SearchAndSortEntity(
    @Id var id: Long = 0
) {
    var search: String = ""
    var sortBy: String = ""
    var sortAscDesc: String = ""
}
