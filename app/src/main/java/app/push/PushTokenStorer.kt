package app.push

import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import pushtoken.StorePushTokenUseCase
import r8.f_2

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
    fun storeToken(token:String): f_2<Boolean> {
        val pushToken = PushToken(token)
        return storePushTokenUseCase.execute(pushToken)
    }
}
