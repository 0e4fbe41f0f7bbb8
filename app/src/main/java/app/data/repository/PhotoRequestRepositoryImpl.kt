/*
 * Keeps at most one PhotoRequest in an ObjectBox box and exposes reading, replacing and clearing
 * it as RxJava Observables whose box work runs at subscription.
 */
package app.data.repository

import app.mapper.PhotoRequestMapper
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PhotoRequestEntity
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Observable
import repository.PhotoRequestRepository

class PhotoRequestRepositoryImpl(
    boxStore: BoxStore,
    private val mapper: PhotoRequestMapper,
) : PhotoRequestRepository {
    private val box: Box<PhotoRequestEntity> = boxStore.boxFor(PhotoRequestEntity::class.java)

    override fun deleteRequest(): Observable<Boolean> {
        return Observable.just(true).map {
            box.removeAll()
            true
        }
    }

    override fun getRequest(): Observable<PhotoRequest> {
        return Observable.just(true).map {
            val photoRequest = box.all
            val photoRequestDataList = mapper.toPhotoRequests(photoRequest)
            // Exactly one stored row is returned as is. Zero or several rows are treated as
            // invalid, so the box is cleared and a default PhotoRequest is emitted.
            return@map if (photoRequestDataList.size == 1) {
                photoRequestDataList[0]
            } else {
                box.removeAll()
                PhotoRequest()
            }
        }
    }

    override fun saveRequest(request: PhotoRequest): Observable<Boolean> {
        return Observable.just(request).map {
            // Clearing first keeps the single-row rule that getRequest depends on.
            box.removeAll()
            box.put(mapper.toEntity(request))
            true
        }
    }
}
