package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest

import r8.i_2

import util.TimeProvider

internal class PhotoSaveBranch(
    private val request: PhotoRequest,
    private val presenter: PrintPresenter
) : (Boolean) -> i_2<out PartialStateChanges.SavedFlagChanges> {
    override fun invoke(exists: Boolean): i_2<out PartialStateChanges.SavedFlagChanges> =
        if (exists) {
            val photo = Photo()
            photo.path = request.path
            photo.orderId = request.orderId
            photo.timestamp = TimeProvider.currentTimestamp()
            presenter.interactor
                .savePhoto(photo)
                .u { SavedFlagPipeline(presenter)(it) }
        } else {
            presenter.interactor
                .clearPhotoRequests(Unit)
                .E { UnsavedFlagMapper(it) }
        }
}
