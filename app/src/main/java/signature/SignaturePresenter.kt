/*
 * Presenter whose bindIntents does nothing, so it adds no behavior.
 */
package signature

import app.mvp.BasePresenter
import app.view.BaseView

class SignaturePresenter : BasePresenter<BaseView, Any>() {
    override fun bindIntents() = Unit
}
