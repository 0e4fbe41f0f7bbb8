/*
 * Saves the given push token through the repository and returns its Boolean result stream; sending
 * the token to the server is UploadPushTokenUseCase's job.
 */
package pushtoken

import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import repository.PushTokenRepository
import io.reactivex.Observable
import usecase.UseCase

class StorePushTokenUseCase(
    private val repository: PushTokenRepository,
) : UseCase<Boolean, PushToken>() {

    override fun run(params: PushToken): Observable<Boolean> {
        return repository.updatePushToken(params)
    }
}
