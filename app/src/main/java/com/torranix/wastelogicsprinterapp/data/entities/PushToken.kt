/*
 * PushToken pairs a push notification token with the id of its user.
 */
package com.torranix.wastelogicsprinterapp.data.entities

class PushToken(
    var token: String = "",
    var userId: Long = 0,

    ) {
    override fun toString(): String {
        return "PushToken(token='$token', userId=$userId)"
    }
}
