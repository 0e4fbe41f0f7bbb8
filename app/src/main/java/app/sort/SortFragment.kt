/*
 * Shows the sort dialog with four sort fields and turns taps into sort requests for its presenter.
 * Each tap pushes a SortOption with a fixed sort key into a subject, and the presenter reads that
 * subject through sortRequests. startTrigger tells the presenter to load the stored SearchAndSort.
 * The presenter calls render with each new state, and render redraws all four rows from that state
 * alone.
 */
package app.sort

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.di.ViewIds
import app.sortorder.SortOption
import app.ui.base.BaseDialogFragment
import com.torranix.wastelogicsprinterapp.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SortFragment : BaseDialogFragment<SortView, SortPresenter>(), SortView {
    override var titleRes =
        R.string.sort

    /**
     * Must be assigned before the base class calls createPresenter; reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SortPresenter

    override fun createPresenter() = presenter

    /**
     * Bridges view clicks to the presenter. A PublishSubject delivers each SortOption only to the
     * subscribers present at that moment and replays nothing.
     */
    private val sortRequestsRelay =
        PublishSubject.create<SortOption>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sort, container, false)
    }

    /**
     * Makes the icon visible and picks its drawable. Exactly "SORT_ASCENDING" gives one drawable;
     * any other value, null included, gives the other. A null view is skipped by the safe calls.
     */
    private fun setSortIcon(sortAscDesc:String?, view: AppCompatImageView?) {
        view?.visibility = View.VISIBLE
        if (sortAscDesc == "SORT_ASCENDING")
            view?.background = resources.getDrawable(R.drawable.arr_down_desc_sort)
        else
            view?.background = resources.getDrawable(R.drawable.arr_up_asc_sort)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row sends only a fixed sort key and the presenter decides the direction, so the
        // same key is sent whether the tap starts a new sort or flips the current one.
        RxView.clicks(requireView().findViewById<View>(ViewIds.sortByTimeLayout)).subscribe {
            sortRequestsRelay.onNext(SortOption("SORT_BY_TIME"))
        }

        RxView.clicks(requireView().findViewById<View>(ViewIds.sortByOrderIdLayout)).subscribe {
            sortRequestsRelay.onNext(SortOption("SORT_BY_ORDER_ID"))
        }

        RxView.clicks(requireView().findViewById<View>(ViewIds.sortByCompanyNameLayout)).subscribe {
            sortRequestsRelay.onNext(SortOption("SORT_BY_COMPANY_NAME"))
        }

        RxView.clicks(requireView().findViewById<View>(ViewIds.sortByVehicleRegistrationLayout)).subscribe {
            sortRequestsRelay.onNext(SortOption("SORT_BY_VEHICLE_REGISTRATION"))
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Emits true once and completes, so the presenter loads the stored sort a single time per
     * subscription.
     */
    override val startTrigger: Observable<Boolean>
        get() = Observable.just(true)

    /**
     * Resets every row to white first, so that only the current sort field stays highlighted after
     * a change.
     */
    override fun render(state: SortViewState) {

        requireView().findViewById<RelativeLayout>(ViewIds.sortByTimeLayout).setBackgroundColor(
            resources.getColor(R.color.white)
        )
        requireView().findViewById<RelativeLayout>(ViewIds.sortByOrderIdLayout).setBackgroundColor(
            resources.getColor(R.color.white)
        )
        requireView().findViewById<RelativeLayout>(ViewIds.sortByCompanyNameLayout).setBackgroundColor(
            resources.getColor(R.color.white)
        )
        requireView().findViewById<RelativeLayout>(ViewIds.sortByVehicleRegistrationLayout).setBackgroundColor(
            resources.getColor(R.color.white)
        )

        // Hides all four icons; the branch below shows only the icon for the active field, through
        // setSortIcon.
        requireView().findViewById<AppCompatImageView>(ViewIds.sortByTimeIcon).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(ViewIds.sortByOrderIdIcon).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(ViewIds.sortByCompanyNameIcon).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(ViewIds.sortByVehicleRegistrationIcon).visibility = View.GONE

        // SORT_BY_TIME, a null searchAndSort, a null sortBy and any unknown key all fall to else,
        // which highlights the time row. Example: sortBy "SORT_BY_ORDER_ID" with sortAscDesc
        // "SORT_DESCENDING" tints the order id row and shows its icon with the non-ascending
        // drawable.
        when(state.searchAndSort?.sortBy) {
            "SORT_BY_ORDER_ID" ->   {
                requireView().findViewById<RelativeLayout>(ViewIds.sortByOrderIdLayout).setBackgroundColor(
                    resources.getColor(R.color.orange_light)
                )
                setSortIcon(state.searchAndSort?.sortAscDesc,
                    requireView().findViewById<AppCompatImageView>(ViewIds.sortByOrderIdIcon));
            }
            "SORT_BY_COMPANY_NAME" ->   {
                requireView().findViewById<RelativeLayout>(ViewIds.sortByCompanyNameLayout).setBackgroundColor(
                    resources.getColor(R.color.orange_light)
                )
                setSortIcon(state.searchAndSort?.sortAscDesc,
                    requireView().findViewById<AppCompatImageView>(ViewIds.sortByCompanyNameIcon));
            }
            "SORT_BY_VEHICLE_REGISTRATION" ->   {
                requireView().findViewById<RelativeLayout>(ViewIds.sortByVehicleRegistrationLayout).setBackgroundColor(
                    resources.getColor(R.color.orange_light)
                )
                setSortIcon(state.searchAndSort?.sortAscDesc,
                    requireView().findViewById<AppCompatImageView>(ViewIds.sortByVehicleRegistrationIcon));
            }
            else ->   {
                requireView().findViewById<RelativeLayout>(ViewIds.sortByTimeLayout).setBackgroundColor(
                    resources.getColor(R.color.orange_light)
                )
                setSortIcon(state.searchAndSort?.sortAscDesc,
                    requireView().findViewById<AppCompatImageView>(ViewIds.sortByTimeIcon));
            }
        }
    }

    /**
     * Exposes the relay as a plain Observable for the presenter's intent binding.
     */
    override val sortRequests: Observable<SortOption>
        get() {
            return sortRequestsRelay
        }


}
