/*
 * Saves the given photo with the repository's storePhoto and returns its Boolean result unchanged.
 */
package app.usecase

import app.usecase.base.UseCase
import com.torranix.wastelogicsprinterapp.data.entities.Photo
import io.reactivex.Observable
import repository.PhotoRepository

class UpdatePhotoUseCase(
    private val repository: PhotoRepository
) : UseCase<Boolean, Photo>() {

    override fun run(params: Photo): Observable<Boolean> {
        return repository.storePhoto(params)
    }
}
