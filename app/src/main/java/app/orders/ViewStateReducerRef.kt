package app.orders

/**
 * Forwards a state and its change to the presenter's viewStateReducer and returns the resulting
 * new state.
 */
internal class ViewStateReducerRef(
    private val receiver: PrintPresenter
) : (MainViewState, PartialStateChanges) -> MainViewState {
    override fun invoke(partialState: MainViewState, changes: PartialStateChanges): MainViewState =
        receiver.viewStateReducer(partialState, changes)
}
