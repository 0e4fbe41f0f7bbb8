/*
 * Contract between the sort dialog and its presenter: two intent streams in, rendered state out.
 */
package app.sort

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable
import app.sortorder.SortOption

interface SortView : MvpView {
    val startTrigger: Observable<Boolean>
    fun render(state: SortViewState)
    val sortRequests: Observable<SortOption>
}
