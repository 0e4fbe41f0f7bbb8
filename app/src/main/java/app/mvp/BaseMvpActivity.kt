package app.mvp

import androidx.appcompat.app.AppCompatActivity
import app.view.BaseView

/** An AppCompatActivity bound to an MVI presenter: attached while started, destroyed with the activity. */
abstract class BaseMvpActivity<V : BaseView, P : BasePresenter<V, *>> : AppCompatActivity(), BaseView {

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
