/*
 * Holds an account record that Gson can fill from JSON; since id has a default, each field keeps
 * its zero or empty default when the JSON lacks it.
 */
package com.torranix.wastelogicsprinterapp.data.entities

import com.google.gson.annotations.SerializedName

class User(
    var id: Long = 0
) {
    var username: String = ""
    /**
     * Gson reads and writes this field under the JSON key instance_url instead of url.
     */
    @SerializedName("instance_url")
    var url: String = ""
    var sites: String = ""
    @SerializedName("jwt_token")
    var jwtToken: String = ""

    override fun toString(): String {
        return "User(id=$id, username='$username', url='$url', sites='$sites', jwtToken='$jwtToken')"
    }


}
