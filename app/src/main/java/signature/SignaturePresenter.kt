package signature

import mvp.BasePresenter2

class SignaturePresenter : BasePresenter2<Any, Any>() {
    override fun onInit() = Unit
}
