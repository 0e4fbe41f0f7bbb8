/*
 * Observes the stored push token; run takes no parameters and returns the repository's token
 * stream as the repository emits it.
 */
package push

import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import repository.PushTokenRepository
import io.reactivex.Observable
import usecase.UseCase

class SubscribePushTokenUseCase(
    private val repository: PushTokenRepository,
) : UseCase<PushToken, Unit>() {

    override fun run(params: Unit): Observable<PushToken> {
        return repository.observePushToken()
    }
}
