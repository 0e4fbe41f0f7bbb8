/*
 * Deletes the saved photo request through the repository and emits the repository's Boolean result
 * as it is.
 */
package photorequest

import repository.PhotoRequestRepository
import io.reactivex.Observable
import usecase.UseCase

class DeletePhotoRequestUseCase(
    private val repository: PhotoRequestRepository,
) : UseCase<Boolean, Unit>() {

    override fun run(params: Unit): Observable<Boolean> {
        return repository.deleteRequest()
    }
}
