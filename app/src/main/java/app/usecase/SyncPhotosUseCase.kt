/*
 * Uploads each pending photo for the given id, one after another, and stores the photoId the
 * server returns back into the repository.
 */
package app.usecase

import app.usecase.UploadPhotoUseCase.UploadParams
import app.usecase.base.UseCase
import io.reactivex.Observable
import repository.PhotoRepository

class SyncPhotosUseCase(
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val repository: PhotoRepository
) : UseCase<Boolean, Long>() {

    override fun run(params: Long): Observable<Boolean> {
        return repository.getPhotosToUpload(params)
            .flatMap {
                // When nothing is pending, a single true is emitted so subscribers still get a
                // result.
                if (it.isEmpty())
                    return@flatMap Observable.just(true)

                Observable.fromIterable(it)
                    .concatMap { photo ->
                        uploadPhotoUseCase.execute(UploadParams(photo.path, photo.orderId))
                            .concatMap { result ->
                                photo.photoId = result.photoId
                                repository.storePhoto(photo).map { result.success }
                            }
                    }
            }
    }
}
