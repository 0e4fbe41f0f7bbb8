/*
 * Company info presenter that binds no intents, so no state is rendered.
 */
package company.info

import app.mvp.BasePresenter
import app.view.BaseView

class CompanyInfoPresenter(private val interactor: CompanyInfoInteractor) :
    BasePresenter<BaseView, Any>() {
    override fun bindIntents() {

    }
}
