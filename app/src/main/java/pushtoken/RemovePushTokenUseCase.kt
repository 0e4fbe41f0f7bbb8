package pushtoken

import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import io.reactivex.Observable
import network.Api
import usecase.UseCase

/** Removes the push token from the server (on logout); true when the server took it. */
class RemovePushTokenUseCase(private val api: Api) : UseCase<Boolean, PushToken>() {
    override fun run(params: PushToken): Observable<Boolean> {
        return api.removePushToken(params).map { it.isSuccessful }
    }
}
