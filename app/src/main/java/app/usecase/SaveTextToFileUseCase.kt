package app.usecase

import app.usecase.base.UseCase
import io.reactivex.Observable
import util.ErrorLogger
import util.ResourceHelper
import util.TextCodec
import java.io.File

class SaveTextToFileUseCase(
    val resources: ResourceHelper
) : UseCase<Boolean, String>() {

    override fun run(params: String): Observable<Boolean> {
        return Observable.just(params)
            .map {
                val file = File(params)
                val encoded = TextCodec.encode(TextCodec.generate())
                resources.writeText(file, encoded)
                true
            }
            .onErrorReturn {
                ErrorLogger.log(it)
                false
            }
    }
}
