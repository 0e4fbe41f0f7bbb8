package app.ticket

import app.model.ListItem

internal object AlwaysTrueFilter : (ListItem)->Boolean {
    override fun invoke(it: ListItem): Boolean {
        return true
    }
}
