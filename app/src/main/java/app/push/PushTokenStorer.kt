package app.push

import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import pushtoken.StorePushTokenUseCase
import io.reactivex.Observable

/**
 *
 * Provides the method to store the token using the use case.
 *
 */
class PushTokenStorer (
    private val storePushTokenUseCase: StorePushTokenUseCase) {

    /**
     * Store the token used for notifications through the use case.
     * Returns the result of the store use case.
     * @param token the pushToken value to store.
     */
    fun storeToken(token:String): Observable<Boolean> {
        val pushToken = PushToken(token)
        return storePushTokenUseCase.execute(pushToken)
    }
}
