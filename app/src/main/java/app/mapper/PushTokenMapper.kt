/*
 * Copies a push token and its user id between PushTokenEntity and PushToken in either direction;
 * both objects come from no-argument constructors, so only these two fields carry across.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PushTokenEntity

class PushTokenMapper {

    fun toPushToken(pushToken: PushTokenEntity): PushToken {
        val result = PushToken()
        result.token = pushToken.token
        result.userId = pushToken.userId
        return result
    }

    fun toEntity(pushToken: PushToken): PushTokenEntity {
        val result = PushTokenEntity()
        result.token = pushToken.token
        result.userId = pushToken.userId
        return result
    }
}
