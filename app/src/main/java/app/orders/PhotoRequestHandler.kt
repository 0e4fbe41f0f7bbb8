/*
 * Starts photo handling for a request by resizing the photo at its path through the presenter's
 * interactor. Each Boolean result then goes to a new PhotoSaveBranch for the same request.
 */
package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest

import io.reactivex.ObservableSource

internal class PhotoRequestHandler(
    private val presenter: PrintPresenter
) : (PhotoRequest) -> ObservableSource<out PartialStateChanges.IdleErrorChanges> {
    override fun invoke(photoRequest: PhotoRequest): ObservableSource<out PartialStateChanges.IdleErrorChanges> =
        presenter.interactor
            .resizePhoto(photoRequest.path)
            .flatMap { PhotoSaveBranch(photoRequest, presenter)(it) }
}
