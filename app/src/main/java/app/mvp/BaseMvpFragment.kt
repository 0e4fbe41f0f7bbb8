package app.mvp

import androidx.fragment.app.Fragment
import app.view.BaseView

/** A Fragment bound to an MVI presenter: attached while its view exists, destroyed with the fragment. */
abstract class BaseMvpFragment<V : BaseView, P : BasePresenter<V, *>> : Fragment(), BaseView {

    private var mvpPresenter: P? = null

    abstract fun createPresenter(): P

    @Suppress("UNCHECKED_CAST")
    override fun onStart() {
        super.onStart()
        val presenter = mvpPresenter ?: createPresenter().also { mvpPresenter = it }
        presenter.attachView(this as V)
    }

    override fun onStop() {
        super.onStop()
        mvpPresenter?.detachView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mvpPresenter?.destroy()
        mvpPresenter = null
    }
}
