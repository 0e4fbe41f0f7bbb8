package repository

import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import io.reactivex.rxjava3.core.Single

interface PhotoRequestRepository {
    fun getPhotoRequest(): Single<PhotoRequest?>?
    fun savePhotoRequest(photoRequest: PhotoRequest?): Single<Boolean?>?
    fun hasPendingPhotoRequest(): Single<Boolean?>?
}
