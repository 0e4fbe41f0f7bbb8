/*
 * Deletes a photo by its local id: the server delete runs first, and only then are the local file
 * and the stored record removed.
 */
package app.usecase

import app.usecase.base.UseCase
import io.reactivex.Observable
import network.PrinterApi
import repository.PhotoRepository
import app.util.FileUtil
import java.io.File

class DeletePhotoUseCase(
    private val repository: PhotoRepository,
    val service: PrinterApi
) : UseCase<Boolean, Long>() {

    override fun run(params: Long): Observable<Boolean> {
        return repository.selectPhoto(params)
            .flatMap { photo ->
                service.deletePhoto(photo.orderId.toString(), photo.photoId.toString())
                    .flatMap {
                        // This runs only once the server call emits, so a server error leaves the
                        // local file and record in place.
                        FileUtil.deleteFile(File(photo.path))
                        repository.deletePhoto(params)
                    }
            }
    }
}
