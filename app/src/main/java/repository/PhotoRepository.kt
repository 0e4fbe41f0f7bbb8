package repository

import com.torranix.wastelogicsprinterapp.data.entities.Photo
import io.reactivex.rxjava3.core.Single

interface PhotoRepository {
    fun savePhoto(photo: Photo?): Single<Boolean?>?
    fun getPhotos(orderId: Long): Single<MutableList<Photo?>?>?
    fun getAllPhotos(): Single<MutableList<Photo?>?>?
    fun getPhotosByOrder(orderId: Long): Single<MutableList<Photo?>?>?
    fun deletePhotos(ids: MutableList<Long?>?): Single<Boolean?>?
    fun deletePhoto(id: Long): Single<Boolean?>?
    fun getPhoto(id: Long): Single<Photo?>?
}
