/*
 * Reads the saved photo request from the photo-request repository. It takes no parameters and
 * emits whatever the repository's observable emits.
 */
package photorequest

import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import repository.PhotoRequestRepository
import io.reactivex.Observable
import usecase.UseCase

class GetPhotoRequestUseCase(
    private val repository: PhotoRequestRepository,
) : UseCase<PhotoRequest, Unit>() {

    override fun run(params: Unit): Observable<PhotoRequest> {
        return repository.getRequest()
    }
}
