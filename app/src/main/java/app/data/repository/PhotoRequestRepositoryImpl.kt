package app.data.repository

import app.mapper.PhotoRequestMapper
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PhotoRequestEntity
import io.objectbox.Box
import io.objectbox.BoxStore
import r8.f_2
import repository.PhotoRequestRepository

class PhotoRequestRepositoryImpl(
    boxStore: BoxStore,
    private val mapper: PhotoRequestMapper,
) : PhotoRequestRepository {
    private val box: Box<PhotoRequestEntity> = boxStore.boxFor(PhotoRequestEntity::class.java)

    override fun deleteRequest(): f_2<Boolean> {
        return f_2.D(true).E {
            box.removeAll()
            true
        }
    }

    override fun getRequest(): f_2<PhotoRequest> {
        return f_2.D(true).E {
            val photoRequest = box.all
            val photoRequestDataList = mapper.toPhotoRequests(photoRequest)
            return@E if (photoRequestDataList.size == 1) {
                photoRequestDataList[0]
            } else {
                box.removeAll()
                PhotoRequest()
            }
        }
    }

    override fun saveRequest(request: PhotoRequest): f_2<Boolean> {
        return f_2.D(request).E {
            box.removeAll()
            box.put(mapper.toEntity(request))
            true
        }
    }
}
