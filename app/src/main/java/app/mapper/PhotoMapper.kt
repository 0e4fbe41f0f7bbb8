/*
 * Maps photos both ways between the stored PhotoEntity and the Photo model by copying id, orderId,
 * path, timestamp and photoId field for field, and toPhotos maps a collection one element at a
 * time.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PhotoEntity

class PhotoMapper {


    fun toPhoto(photoEntity: PhotoEntity) = Photo(id = photoEntity.id).apply {
        orderId = photoEntity.orderId
        path = photoEntity.path
        timestamp = photoEntity.timestamp
        photoId = photoEntity.photoId
    }

    fun toEntity(photo: Photo) = PhotoEntity(id = photo.id).apply {
        orderId = photo.orderId
        path = photo.path
        timestamp = photo.timestamp
        photoId = photo.photoId
    }

    fun toPhotos(photoEntities: Collection<PhotoEntity>): List<Photo> =
        photoEntities.map { photoEntity -> toPhoto(photoEntity) }
}
