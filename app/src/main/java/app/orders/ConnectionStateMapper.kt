/*
 * Turns a connectivity flag into a partial state change.
 */
package app.orders

import app.orders.PartialStateChanges.*

import com.torranix.wastelogicsprinterapp.R

internal class ConnectionStateMapper(
    private val presenter: PrintPresenter
) : (Boolean) -> PartialStateChanges {
    /**
     * True yields ConnectionChanges. False yields an ErrorChanges that carries the localized
     * sync-problem message from the presenter's resources.
     */
    override fun invoke(value: Boolean): PartialStateChanges = if (value) ConnectionChanges() else ErrorChanges(presenter.resources.getString(R.string.problem_syncing_check_internet_connection_then_logout_login))
}
