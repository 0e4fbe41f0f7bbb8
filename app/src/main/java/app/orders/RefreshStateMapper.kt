package app.orders

import app.orders.PartialStateChanges.*

import io.reactivex.ObservableSource
import tickets.Constants

internal class RefreshStateMapper(
    private val presenter: PrintPresenter
) : (Constants) -> ObservableSource<out ErrorChanges> {
    override fun invoke(value: Constants): ObservableSource<out ErrorChanges> = presenter.interactor.deleteOnLogout()
        .map(BooleanToRefreshState)
        .onErrorReturn(ThrowableToRefreshState)
}
