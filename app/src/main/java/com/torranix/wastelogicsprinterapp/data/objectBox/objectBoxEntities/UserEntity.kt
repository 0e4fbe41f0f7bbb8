/*
 * Stores a login record in ObjectBox: a server url, a username, a site list held as one string,
 * and a JWT.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class UserEntity(@Id var id: Long = 0){
    var url: String = ""
    var username : String = ""
    var sites: String = ""
    var jwtToken: String = ""

    /**
     * Copies the id and all four strings field by field, so the copy keeps the same database id as
     * the source.
     */
    constructor(user: UserEntity) : this(){
        id = user.id
        url = user.url
        sites = user.sites
        username = user.username
        jwtToken = user.jwtToken
    }

    override fun toString(): String {
        return "UserEntity(id=$id, url='$url', username='$username', sites='$sites', jwtToken='$jwtToken')"
    }
}
