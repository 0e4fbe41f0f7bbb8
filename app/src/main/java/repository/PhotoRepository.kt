/*
 * Declares reactive storage for Photo entities, with per-order and global queries, and deletion
 * either by a list of order ids or by a single photo id.
 */
package repository

import io.reactivex.Observable
import com.torranix.wastelogicsprinterapp.data.entities.Photo
interface PhotoRepository {
    fun storePhoto(photo: Photo): Observable<Boolean>
    fun getPhotos(orderId: Long): Observable<List<Photo>>
    fun getAllPhotos(): Observable<List<Photo>>
    fun getPhotosToUpload(orderId: Long): Observable<List<Photo>>
    fun deletePhotos(orderIds: List<Long>): Observable<Boolean>
    fun deletePhoto(id: Long): Observable<Boolean>
    fun selectPhoto(id: Long): Observable<Photo>
}
