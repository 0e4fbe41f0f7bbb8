/*
 * Uploads a local image file to the server for an order as one multipart part, using a blocking
 * execute() call, and wraps the outcome in an UploadResult that holds a success flag, the new
 * photo id and any error text.
 */
package app.usecase

import app.usecase.base.UseCase
import io.reactivex.Observable
import network.PrinterApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

class UploadPhotoUseCase(
    private val api: PrinterApi
) : UseCase<UploadPhotoUseCase.UploadResult, UploadPhotoUseCase.UploadParams>() {

    class UploadParams(
        val file: String,
        val orderId: Long
    )

    class UploadResult(
        val success: Boolean,
        val photoId: Long,
        private val error: String
    )

    override fun run(params: UploadParams): Observable<UploadResult> {
        return Observable.just(params)
            .map {
                // An empty path is treated as success with photoId 0, and no request is sent.
                if (it.file.isEmpty())
                    return@map UploadResult(true, 0, "")

                val file = File(it.file)
                val requestBody = file.asRequestBody("multipart/form-data".toMediaType())

                // The part name also carries the file name of the multipart header
                val formData = HashMap<String, RequestBody>()
                // For a file named a.jpg, the key becomes: image"; filename="a.jpg
                formData["image\"; filename=\"" + file.name] = requestBody

                var photoId: Long = 0
                var responseText: String = ""

                try {
                    val response = api.uploadPhoto(formData, it.orderId).execute()
                    val successResponse = response.body()
                    val errorBody = response.errorBody()

                    if (response.isSuccessful && successResponse != null) {
                        photoId = successResponse
                    } else if (errorBody != null) {
                        responseText = errorBody.string()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    e.localizedMessage?.let { responseText = it }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.localizedMessage?.let { responseText = it }
                }
                // Success depends only on whether error text was recorded. A body of 42 gives
                // photoId 42 and success true. An error body reading denied gives photoId 0 and
                // success false.
                UploadResult(responseText.isEmpty(), photoId, responseText)
            }
    }
}
