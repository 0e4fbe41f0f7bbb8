/*
 * Uploads a local image file as one multipart part, sent together with order id, destination
 * folder and ticket id. It reports success, the returned URL string, and any error text. The
 * blocking execute call runs inside the map of a single-item Observable, so it happens on
 * whichever thread subscribes. An empty path counts as success with nothing uploaded.
 */
package welreren

import api.ImageApi
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import usecase.UseCase
import java.io.File
import java.io.IOException

class UploadImageUseCase(private val api: ImageApi) : UseCase<UploadImageUseCase.UploadImageResult, UploadImageUseCase.UploadImageParams>() {

	companion object {
		private const val MULTIPART_FORM_DATA = "multipart/form-data"
		// Part name that also carries the file name of the multipart part
		private const val FORM_DATA_KEY = "image\"; filename=\""
	}

	/**
	 * ticketId defaults to 0 when the caller gives none and is always passed on to the API.
	 */
	class UploadImageParams(val file: String, val orderId: Long, val destinationFolder: String, val ticketId: Long = 0L)

	class UploadImageResult(val success: Boolean, val url: String, val error: String)

	override fun run(params: UploadImageParams): Observable<UploadImageResult> {
		return Observable.just(params).map(::upload)
	}

	private fun upload(params: UploadImageParams): UploadImageResult {
		if (params.file.isEmpty()) {
			return UploadImageResult(true, "", "")
		}

		val requestedFile = File(params.file)
		val requestedFileBody = requestedFile.asRequestBody(MULTIPART_FORM_DATA.toMediaTypeOrNull())
		val fileMap = HashMap<String, RequestBody>()
		fileMap["$FORM_DATA_KEY${requestedFile.name}"] = requestedFileBody

		var error = ""
		var result = ""

		try {

			val response = api.uploadImage(
				fileMap, params.orderId, params.destinationFolder, ticketId = params.ticketId
			).execute()

			// A 2xx response with a null body leaves both result and error empty. That case still
			// counts as success below.
			if (response.isSuccessful && response.body() != null) {
				result = response.body()!!
			} else if (response.errorBody() != null) {
				error = response.errorBody()!!.string()
			}
		} catch (e: IOException) {
			// localizedMessage may be null, so orEmpty keeps error a plain string.
			error = e.localizedMessage.orEmpty()
			e.printStackTrace()
		} catch (e: Exception) {
			error = e.localizedMessage.orEmpty()
			e.printStackTrace()
		}

		// Success depends only on error being empty, not on whether a URL came back.
		return UploadImageResult(error.isEmpty(), result, error)
	}
}
