/*
 * Stores one printer's name and address in ObjectBox; logicalName and maxCharacters stay null
 * until they are set.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PrinterEntity(
    @Id var id: Long = 0
) {
    var printer: String = ""
    var address: String = ""
    var logicalName: String? = null
    var maxCharacters: Int? = null
}
