/*
 * Keeps the dialog's sort choice and saves each change before refreshing orders. The SearchAndSort
 * loaded at start is held both in currentSort and in the view state as the same object, so later
 * edits to currentSort show up in the next render. The start and tap streams merge into one scan,
 * and the scan feeds render.
 */
package app.sort

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import io.reactivex.Observable

class SortPresenter(private val sortInteractor: SortInteractor):
    MviBasePresenter<SortView, SortViewState>() {

    /**
     * Null until the start load emits. While it is null, taps produce no change and nothing is
     * saved.
     */
    private var currentSort:SearchAndSort? = null

    /**
     * Writes the change into the incoming state, then returns a copy; Unchanged just copies. Each
     * call yields a new instance, and SortViewState keeps identity equality, so
     * distinctUntilChanged below lets every result through to render.
     */
    private fun viewStateReducer(
        state: SortViewState,
        change: PartialStateChanges
    ): SortViewState {
        state.apply {
            when (change) {
                is PartialStateChanges.SearchAndSortChanged -> {
                    state.searchAndSort = change.searchAndSort
                }
                else -> {}
            }
        }
        return SortViewState(state)
    }

    /**
     * Company name and vehicle registration start ascending; time, order id, null and any other
     * key start descending.
     */
    private fun defaultSortOrder(sortBy:String?): String {
        val ascSortOrderBasedOnType =  when (sortBy) {
            "SORT_BY_COMPANY_NAME",
            "SORT_BY_VEHICLE_REGISTRATION" -> true
            else -> false
        }
        return if (ascSortOrderBasedOnType) "SORT_ASCENDING" else "SORT_DESCENDING"
    }

    override fun bindIntents() {

        val startChanges = intent { it.startTrigger }
            .flatMap {
                sortInteractor.observeSearchAndSort().map {
                    PartialStateChanges.SearchAndSortChanged(it)
                }
            }
            .doOnNext {
                if (it != null) currentSort = it.searchAndSort
            }

        val sortChanges = intent { it.sortRequests }
            .flatMap { sortOption ->
                var sortAscDesc = defaultSortOrder(sortOption.sortBy)

                // Tapping the active sort field again flips its direction
                if (currentSort?.sortBy == sortOption.sortBy) {
                    // Example: with SORT_BY_COMPANY_NAME and SORT_ASCENDING current, a company
                    // name tap gives SORT_DESCENDING. A time tap instead gives that key's default,
                    // SORT_DESCENDING.
                    if (currentSort?.sortAscDesc == "SORT_DESCENDING") {
                        sortAscDesc = "SORT_ASCENDING"
                    } else if (currentSort?.sortAscDesc == "SORT_ASCENDING") {
                        sortAscDesc = "SORT_DESCENDING"
                    }
                }
                // Edits the shared object in place; the view state holds this same object.
                currentSort?.sortBy = sortOption.sortBy
                currentSort?.sortAscDesc = sortAscDesc

                // Each refresh emission maps to Unchanged, so the redraw comes from the edited
                // shared SearchAndSort and not from a change payload.
                currentSort?.let {
                    sortInteractor.saveSearchAndSort(it)
                        .flatMap {
                            sortInteractor.refreshOrders()
                                .map {
                                    PartialStateChanges.Unchanged()
                                }
                        }
                } ?: Observable.empty()

            }

        subscribeViewState(
            Observable.merge(
                listOf(
                    startChanges,
                    sortChanges
                )
            )
                .scan(SortViewState(), ::viewStateReducer)
                .distinctUntilChanged(),
            SortView::render
        )
    }

}
