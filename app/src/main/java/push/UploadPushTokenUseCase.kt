package push

import android.content.SharedPreferences
import app.settings.SettingsPrefs.pushTokenUploaded
import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import io.reactivex.Observable
import network.Api
import usecase.UseCase

/** Sends the push token to the server; once it is taken, the settings note it as uploaded. */
class UploadPushTokenUseCase(private val api: Api, private val prefs: SharedPreferences) : UseCase<Boolean, PushToken>() {
    override fun run(params: PushToken): Observable<Boolean> {
        return api.sendPushToken(params)
            .map { response ->
                if (response.isSuccessful) prefs.pushTokenUploaded = true
                response.isSuccessful
            }
    }
}
