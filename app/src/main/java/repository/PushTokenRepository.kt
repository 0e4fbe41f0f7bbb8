/*
 * Contract for the stored push token: an update returns a Boolean stream, while get and observe
 * return token streams.
 */
package repository

import io.reactivex.Observable
import com.torranix.wastelogicsprinterapp.data.entities.PushToken
interface PushTokenRepository {
    fun updatePushToken(pushToken: PushToken): Observable<Boolean>
    fun getPushToken(): Observable<PushToken>
    fun observePushToken(): Observable<PushToken>
}
