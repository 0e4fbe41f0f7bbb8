package app.orders

import io.reactivex.ObservableSource

/**
 * Calls deletePhotoRequest with the photo save flag in hand. It then emits that flag, not the
 * delete result, as IdleErrorChanges through SavedFlagMapper.
 */
internal class SavedFlagPipeline(
    private val presenter: PrintPresenter
) : (Boolean) -> ObservableSource<out PartialStateChanges.IdleErrorChanges> {
    override fun invoke(saved: Boolean): ObservableSource<out PartialStateChanges.IdleErrorChanges> =
        presenter.interactor
            .deletePhotoRequest(Unit)
            .map { SavedFlagMapper(saved)(it) }
}
