package app.mvp

import androidx.fragment.app.Fragment
import app.view.BaseView

/** A Fragment bound to an MVI presenter: attached while started, destroyed with the fragment. */
abstract class BaseMvpFragment<V : BaseView, P : BasePresenter<V, *>> : Fragment(), BaseView {

    private val presenterHolder = PresenterHolder<V, P> { createPresenter() }

    abstract fun createPresenter(): P

    @Suppress("UNCHECKED_CAST")
    override fun onStart() {
        super.onStart()
        presenterHolder.attach(this as V)
    }

    override fun onStop() {
        super.onStop()
        presenterHolder.detach()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenterHolder.destroy()
    }
}
