package app.mvp

import androidx.appcompat.app.AppCompatActivity
import app.view.BaseView

/** An AppCompatActivity bound to an MVI presenter: attached while started, destroyed with the activity. */
abstract class BaseMvpActivity<V : BaseView, P : BasePresenter<V, *>> : AppCompatActivity(), BaseView {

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
