package repository

import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import io.reactivex.rxjava3.core.Single

interface PushTokenRepository {
    fun savePushToken(pushToken: PushToken?): Single<Boolean?>?
    fun getPushToken(): Single<PushToken?>?
    fun refreshPushToken(): Single<PushToken?>?
}
