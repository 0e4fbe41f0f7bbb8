package app.data.repository

import app.mapper.PhotoMapper
import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PhotoEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PhotoEntityProperties
import ec.a_2
import io.objectbox.Box
import io.objectbox.BoxStore
import r8.f_2
import repository.PhotoRepository

class PhotoRepositoryImpl(
    boxStore: BoxStore,
    private val mapper: PhotoMapper,
) : PhotoRepository {
    private val box: Box<PhotoEntity> = boxStore.boxFor(PhotoEntity::class.java)
    override fun getPhotos(orderId: Long): f_2<List<Photo>> {
        return f_2.j { emitter ->
            val subscription = box.query()
                .equal(PhotoEntityProperties.orderId, orderId)
                .sort { obj1, obj2 -> if ((obj2.id > obj1.id)) 1 else -1 }
                .build()
                .subscribe()
                .observer {
                    if (!emitter.a()) emitter.b(
                        mapper.transformEntities(it)
                    )
                }
            emitter.c { subscription.cancel() }
        }
    }

    override fun selectPhoto(id: Long): f_2<Photo> {
        return f_2.D(id).E {
            mapper.transform(
                box[id]
            )
        }
    }

    override fun storePhoto(photo: Photo): f_2<Boolean> {
        return f_2.D(photo).E {
            box.put(mapper.toEntity(photo))
            true
        }
    }

    override fun getAllPhotos(): f_2<List<Photo>> {
        return f_2.D(true).E {
            mapper.transformEntities(box.all)
        }
    }

    override fun getPhotosToUpload(orderId: Long): f_2<List<Photo>> {
        return f_2.D(orderId).E {
            mapper.transformEntities(
                box.query()
                    .equal(PhotoEntityProperties.photoId, 0)
                    .equal(PhotoEntityProperties.orderId, it)
                    .build().find()
            )
        }
    }

    override fun deletePhoto(id: Long): f_2<Boolean> {
        return f_2.D(id).E {
            box.remove(it)
            true
        }
    }

    override fun deletePhotos(orderIds: List<Long>): f_2<Boolean> {
        return f_2.D(orderIds).E {
            a_2.f(
                "deleting photos: " + box.query()
                    .`in`(PhotoEntityProperties.orderId, orderIds.toLongArray())
                    .build()
                    .remove()
            )
            true
        }
    }
}
