/*
 * Hosts the company info screen: it inflates the fragment_company_info layout and hands the base
 * fragment a presenter assigned from outside.
 */
package company.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.view.BaseView
import com.torranix.wastelogicsprinterapp.R

class CompanyInfoFragment : BaseFragment<BaseView, CompanyInfoPresenter>() {
    /**
     * Must be assigned before createPresenter runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CompanyInfoPresenter
    private var savedIndex = -1
    companion object {}

    override fun createPresenter(): CompanyInfoPresenter = presenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The attach flag is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_company_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
