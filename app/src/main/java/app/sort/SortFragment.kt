package app.sort

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.di.ViewIds
import app.sortorder.SortActionRequest
import app.ui.base.BaseDialogFragment
import com.torranix.wastelogicsprinterapp.R
import e6.a_2
import io.reactivex.Observable
import k9.b_2

class SortFragment : BaseDialogFragment<SortView, SortPresenter>(), SortView {
    override var titleRes =
        R.string.sort

    lateinit var presenter: SortPresenter

    override fun createPresenter() = presenter

    private val sortRequestsRelay =
        b_2.c0<SortActionRequest>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sort, container, false)
    }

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

        a_2.a(requireView().findViewById(ViewIds.sortByTimeLayout)).subscribe {
            sortRequestsRelay.b(SortActionRequest("SORT_BY_TIME"))
        }

        a_2.a(requireView().findViewById(ViewIds.sortByOrderIdLayout)).subscribe {
            sortRequestsRelay.b(SortActionRequest("SORT_BY_ORDER_ID"))
        }

        a_2.a(requireView().findViewById(ViewIds.sortByCompanyNameLayout)).subscribe {
            sortRequestsRelay.b(SortActionRequest("SORT_BY_COMPANY_NAME"))
        }

        a_2.a(requireView().findViewById(ViewIds.sortByVehicleRegistrationLayout)).subscribe {
            sortRequestsRelay.b(SortActionRequest("SORT_BY_VEHICLE_REGISTRATION"))
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    override val startTrigger: Observable<Boolean>
        get() = Observable.just(true)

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

        requireView().findViewById<AppCompatImageView>(ViewIds.sortByTimeIcon).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(ViewIds.sortByOrderIdIcon).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(ViewIds.sortByCompanyNameIcon).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(ViewIds.sortByVehicleRegistrationIcon).visibility = View.GONE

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

    override val sortRequests: Observable<SortActionRequest>
        get() {
            return sortRequestsRelay
        }


}
