/*
 * Returns the repository's photos for the given id, passing the Long parameter straight through to
 * getPhotos.
 */
package app.usecase

import app.usecase.base.UseCase
import com.torranix.wastelogicsprinterapp.data.entities.Photo
import io.reactivex.Observable
import repository.PhotoRepository

class GetPhotosUseCase(
    private val repository: PhotoRepository
) : UseCase<List<Photo>, Long>() {

    override fun run(params: Long): Observable<List<Photo>> {
        return repository.getPhotos(params)
    }
}
