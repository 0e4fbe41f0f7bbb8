/*
 * Chooses the step that follows the resize result, and each branch ends in IdleErrorChanges.
 */
package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest

import io.reactivex.ObservableSource

import app.util.DateUtil

internal class PhotoSaveBranch(
    private val request: PhotoRequest,
    private val presenter: PrintPresenter
) : (Boolean) -> ObservableSource<out PartialStateChanges.IdleErrorChanges> {
    override fun invoke(exists: Boolean): ObservableSource<out PartialStateChanges.IdleErrorChanges> =
        if (exists) {
            // A true result builds a Photo from the request's path and order id, stamps it with
            // the current time and saves it. SavedFlagPipeline then clears the photo request and
            // reports the save flag.
            val photo = Photo()
            photo.path = request.path
            photo.orderId = request.orderId
            photo.timestamp = DateUtil.nowString()
            presenter.interactor
                .saveNewPhoto(photo)
                .flatMap { SavedFlagPipeline(presenter)(it) }
        } else {
            // A false result skips saving and calls deletePhotoRequest, and UnsavedFlagMapper
            // always reports false.
            presenter.interactor
                .deletePhotoRequest(Unit)
                .map { UnsavedFlagMapper(it) }
        }
}
