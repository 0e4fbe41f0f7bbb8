/*
 * Stores a token string next to a numeric userId as one ObjectBox row.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PushTokenEntity(@Id var id: Long = 0) {
    var token: String = ""
    var userId: Long = 0
}
