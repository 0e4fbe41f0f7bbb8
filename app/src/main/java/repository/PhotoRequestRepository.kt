/*
 * Holds one PhotoRequest with no key, so get, save and delete take no identifier.
 */
package repository

import io.reactivex.Observable
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
interface PhotoRequestRepository {
    fun getRequest(): Observable<PhotoRequest>
    fun saveRequest(request: PhotoRequest): Observable<Boolean>
    fun deleteRequest(): Observable<Boolean>
}
