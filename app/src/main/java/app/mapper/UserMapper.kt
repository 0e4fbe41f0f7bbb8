/*
 * Copies a user's id, username, URL, sites and JWT token between User and UserEntity, field for
 * field in both directions, so the same id is kept.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.User
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.UserEntity

class UserMapper {

    fun toUser(entity: UserEntity) = User(id = entity.id).apply {
        username = entity.username
        url = entity.url
        sites = entity.sites
        jwtToken = entity.jwtToken
    }

    fun toEntity(user: User) = UserEntity(id = user.id).apply {
        username = user.username
        url = user.url
        sites = user.sites
        jwtToken = user.jwtToken
    }
}
