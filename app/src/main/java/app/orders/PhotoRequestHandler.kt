package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest

import r8.i_2

internal class PhotoRequestHandler(
    private val presenter: PrintPresenter
) : (PhotoRequest) -> i_2<out PartialStateChanges.SavedFlagChanges> {
    override fun invoke(photoRequest: PhotoRequest): i_2<out PartialStateChanges.SavedFlagChanges> =
        presenter.interactor
            .photoExists(photoRequest.path)
            .u { PhotoSaveBranch(photoRequest, presenter)(it) }
}
