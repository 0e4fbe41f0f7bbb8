package company.info

import base.BasePresenter

class CompanyInfoPresenter(private val interactor: CompanyInfoInteractor) :
    BasePresenter<Any, Any>() {
    override fun bindIntents() {

    }
}
