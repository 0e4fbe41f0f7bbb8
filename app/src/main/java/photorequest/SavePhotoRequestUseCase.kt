/*
 * Saves the given photo request through the photo-request repository and emits the repository's
 * Boolean result, adding no logic here.
 */
package photorequest

import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import repository.PhotoRequestRepository
import io.reactivex.Observable
import usecase.UseCase

class SavePhotoRequestUseCase(
    private val repository: PhotoRequestRepository,
) : UseCase<Boolean, PhotoRequest>() {

    override fun run(params: PhotoRequest): Observable<Boolean> {
        return repository.saveRequest(params)
    }
}
