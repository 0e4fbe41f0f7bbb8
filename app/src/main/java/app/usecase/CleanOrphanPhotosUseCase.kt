/*
 * Deletes every file in the Wapp_photos folder of the app's first external files directory that no
 * photo in the repository points to, then emits true.
 */
package app.usecase

import android.app.Application
import androidx.core.content.ContextCompat
import app.usecase.base.UseCase
import io.reactivex.Observable
import repository.PhotoRepository
import app.util.FileUtil
import java.io.File

class CleanOrphanPhotosUseCase(
    private val repository: PhotoRepository,
    private val app: Application
) : UseCase<Boolean, Unit>() {

    override fun run(params: Unit): Observable<Boolean> {
        return repository.getAllPhotos()
            .map { photos ->
                val photosDir = File(
                    ContextCompat.getExternalFilesDirs(app, null)[0],
                    "Wapp_photos"
                )
                // Delete files on disk that no stored photo refers to
                FileUtil.listFiles(photosDir).forEach {
                    // A file is kept only if some stored path is exactly the same string as the
                    // file's absolute path, so a stored path written any other way does not
                    // protect it.
                    if (!photos.map { it.path }.contains(it.absolutePath)) {
                        FileUtil.deleteFile(it.absoluteFile)
                    }
                }
                true
            }
    }
}
