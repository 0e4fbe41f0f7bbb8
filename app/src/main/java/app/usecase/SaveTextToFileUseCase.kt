/*
 * Writes the string from buildHashedKey into the file at the path given as the parameter, and
 * emits true when the write succeeds.
 */
package app.usecase

import app.usecase.base.UseCase
import io.reactivex.Observable
import util.ErrorLogger
import util.ResourceHelper
import app.util2.buildHashedKey
import java.io.File

class SaveTextToFileUseCase(
    val resources: ResourceHelper
) : UseCase<Boolean, String>() {

    override fun run(params: String): Observable<Boolean> {
        return Observable.just(params)
            .map {
                val file = File(params)
                val encoded = buildHashedKey()
                resources.writeText(file, encoded)
                true
            }
            .onErrorReturn {
                ErrorLogger.log(it)
                false
            }
    }
}
