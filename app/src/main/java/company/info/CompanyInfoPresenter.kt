package company.info

import app.mvp.BasePresenter

class CompanyInfoPresenter(private val interactor: CompanyInfoInteractor) :
    BasePresenter<Any, Any>() {
    override fun bindIntents() {

    }
}
