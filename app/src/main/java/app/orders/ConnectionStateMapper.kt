package app.orders

import com.torranix.wastelogicsprinterapp.R

internal class ConnectionStateMapper(
    private val presenter: PrintPresenter
) : (Boolean) -> PartialStateChanges {
    override fun invoke(value: Boolean): PartialStateChanges = if (value) ConnectedChanges() else ErrorMessageChanges(presenter.resources.getString(R.string.problem_syncing_check_internet_connection_then_logout_login))
}
