package app.mvp

import app.view.BaseView

/** A view's presenter: made once, attached while the view is started, destroyed with the view. */
internal class PresenterHolder<V : BaseView, P : BasePresenter<V, *>>(private val create: () -> P) {

    private var presenter: P? = null

    fun attach(view: V) = (presenter ?: create().also { presenter = it }).attachView(view)

    fun detach() = presenter?.detachView()

    fun destroy() {
        presenter?.destroy()
        presenter = null
    }
}
