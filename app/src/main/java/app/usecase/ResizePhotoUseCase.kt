package app.usecase

import android.content.Context
import app.usecase.base.UseCase
import app.util.TimestampFormatter
import app.util2.addTimestamp
import app.util2.correctOrientation
import app.util2.decodeScaledFile
import app.util2.saveAsJpeg
import io.reactivex.Observable
import util.ErrorLogger
import java.io.File

/** Scales a taken photo down, turns it upright, stamps the time on it and writes it back over the camera's file. */
class ResizePhotoUseCase(
    private val context: Context
) : UseCase<Boolean, String>() {

    override fun run(params: String): Observable<Boolean> {
        return Observable.just(params)
            .map {
                File(it).decodeScaledFile()
                    .correctOrientation(it)
                    .addTimestamp(context, TimestampFormatter.formatFileTimestamp())
                    .saveAsJpeg(filePath = it)
                true
            }
            .onErrorReturn {
                ErrorLogger.log(it)
                false
            }
    }
}
