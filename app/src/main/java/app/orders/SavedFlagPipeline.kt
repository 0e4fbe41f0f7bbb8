package app.orders

import r8.i_2

internal class SavedFlagPipeline(
    private val presenter: PrintPresenter
) : (Boolean) -> i_2<out PartialStateChanges.SavedFlagChanges> {
    override fun invoke(saved: Boolean): i_2<out PartialStateChanges.SavedFlagChanges> =
        presenter.interactor
            .clearPhotoRequests(Unit)
            .E { SavedFlagMapper(saved)(it) }
}
