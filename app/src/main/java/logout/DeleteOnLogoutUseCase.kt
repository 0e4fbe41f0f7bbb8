/*
 * Runs the logout clean-up as one observable chain: it deletes the stored user, then fetches the
 * push token and asks the server to remove it.
 */
package logout

import android.content.SharedPreferences
import app.settings.SettingsPrefs.pushTokenUploaded
import pushtoken.RemovePushTokenUseCase
import repository.PushTokenRepository
import repository.UserRepository
import io.reactivex.Observable
import usecase.UseCase

/** Deletes the signed-in user, then takes the push token off the server; the next user's sign-in sends it again. */
class DeleteOnLogoutUseCase(
    private val repository: UserRepository,
    private val pushTokenRepository: PushTokenRepository,
    private val removePushTokenUseCase: RemovePushTokenUseCase,
    private val prefs: SharedPreferences,
) : UseCase<Boolean, Unit>() {

    /**
     * When the user delete reports false, nothing else runs and false is emitted. A failed server
     * removal becomes false and is ignored: the uploaded flag is still cleared and true is
     * emitted.
     */
    override fun run(params: Unit): Observable<Boolean> {
        return repository.deleteLoggedUser()
            .flatMap { deleted ->
                if (!deleted) Observable.just(false)
                else pushTokenRepository.getPushToken()
                    .flatMap { removePushTokenUseCase.execute(it).onErrorReturn { false } }
                    .map { prefs.pushTokenUploaded = false; true }
            }
    }
}
