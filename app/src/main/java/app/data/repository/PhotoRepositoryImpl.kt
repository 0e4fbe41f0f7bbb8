/*
 * Exposes photo rows stored in an ObjectBox box as RxJava Observables, converting between
 * PhotoEntity and Photo through the injected mapper. getPhotos is a live query that emits again
 * whenever the box changes. Every other method wraps one box read or write that runs when the
 * Observable is subscribed and then completes.
 */
package app.data.repository

import app.mapper.PhotoMapper
import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PhotoEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PhotoEntityInfo
import timber.log.Timber
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Observable
import repository.PhotoRepository

class PhotoRepositoryImpl(
    boxStore: BoxStore,
    private val mapper: PhotoMapper,
) : PhotoRepository {
    private val box: Box<PhotoEntity> = boxStore.boxFor(PhotoEntity::class.java)
    override fun getPhotos(orderId: Long): Observable<List<Photo>> {
        // The ObjectBox subscription delivers the current result at once and again after each
        // change to the box, so this stream does not complete on its own. The comparator puts
        // higher ids first, so ids 3, 8 and 5 are emitted as 8, 5, 3.
        return Observable.create { emitter ->
            val subscription = box.query()
                .equal(PhotoEntityInfo.orderIdProperty, orderId)
                .sort { obj1, obj2 -> if ((obj2.id > obj1.id)) 1 else -1 }
                .build()
                .subscribe()
                .observer {
                    if (!emitter.isDisposed) emitter.onNext(
                        mapper.toPhotos(it)
                    )
                }
            // Disposing the Rx stream cancels the ObjectBox subscription, so the observer stops
            // receiving updates.
            emitter.setCancellable { subscription.cancel() }
        }
    }

    override fun selectPhoto(id: Long): Observable<Photo> {
        return Observable.just(id).map {
            mapper.toPhoto(
                box[id]
            )
        }
    }

    override fun storePhoto(photo: Photo): Observable<Boolean> {
        return Observable.just(photo).map {
            box.put(mapper.toEntity(photo))
            true
        }
    }

    override fun getAllPhotos(): Observable<List<Photo>> {
        return Observable.just(true).map {
            mapper.toPhotos(box.all)
        }
    }

    override fun getPhotosToUpload(orderId: Long): Observable<List<Photo>> {
        // Only rows of this order whose photoId is still 0 are returned.
        return Observable.just(orderId).map {
            mapper.toPhotos(
                box.query()
                    .equal(PhotoEntityInfo.photoIdProperty, 0)
                    .equal(PhotoEntityInfo.orderIdProperty, it)
                    .build().find()
            )
        }
    }

    override fun deletePhoto(id: Long): Observable<Boolean> {
        return Observable.just(id).map {
            box.remove(it)
            true
        }
    }

    override fun deletePhotos(orderIds: List<Long>): Observable<Boolean> {
        return Observable.just(orderIds).map {
            // remove() returns how many rows it deleted; that count goes only to the debug log,
            // and the stream emits true in every case.
            Timber.d(
                "deleting photos: " + box.query()
                    .`in`(PhotoEntityInfo.orderIdProperty, orderIds.toLongArray())
                    .build()
                    .remove()
            )
            true
        }
    }
}
