package app.orders

import r8.ObservableSource
import tickets.Constants

internal class RefreshStateMapper(
    private val presenter: PrintPresenter
) : (Constants) -> ObservableSource<out ErrorChanges> {
    override fun invoke(value: Constants): ObservableSource<out ErrorChanges> = presenter.interactor.deleteOnLogout()
        .map(BooleanToRefreshState)
        .onErrorReturn(ThrowableToRefreshState)
}
