/*
 * Converts photo requests between PhotoRequestEntity and PhotoRequest through their constructors,
 * carrying id, orderId and path unchanged in both directions, and toPhotoRequests maps a
 * collection in its iteration order.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PhotoRequestEntity

class PhotoRequestMapper {


    fun toPhotoRequest(photoEntity: PhotoRequestEntity) = PhotoRequest(
        id = photoEntity.id,
        orderId = photoEntity.orderId,
        path = photoEntity.path
    )

    fun toEntity(photo: PhotoRequest) = PhotoRequestEntity(
        id = photo.id,
        orderId = photo.orderId,
        path = photo.path
    )


    fun toPhotoRequests(photoEntities: Collection<PhotoRequestEntity>): List<PhotoRequest> =
        photoEntities.map { photoEntity -> toPhotoRequest(photoEntity) }
}
