/*
 * Ignores the Constants value and runs the interactor's logout deletion. It maps each emission
 * through IdleChangesMapper and turns any error into an ErrorChanges through
 * ThrowableToRefreshState.
 */
package app.orders

import app.orders.PartialStateChanges.*

import io.reactivex.ObservableSource
import tickets.Constants

internal class RefreshStateMapper(
    private val presenter: PrintPresenter
) : (Constants) -> ObservableSource<out PartialStateChanges> {
    override fun invoke(value: Constants): ObservableSource<out PartialStateChanges> = presenter.interactor.deleteOnLogout()
        .map<PartialStateChanges>(IdleChangesMapper)
        .onErrorReturn(ThrowableToRefreshState)
}
