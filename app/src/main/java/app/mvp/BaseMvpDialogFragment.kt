/*
 * Ties a dialog's presenter to its lifecycle through PresenterHolder: made on the first onStart,
 * attached on each onStart, detached on each onStop, destroyed in onDestroy.
 */
package app.mvp

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import app.view.BaseView

/** A DialogFragment bound to an MVI presenter, with the title it is shown under. */
abstract class BaseMvpDialogFragment<V : BaseView, P : BasePresenter<V, *>> : DialogFragment(), BaseView {

    @StringRes
    open var titleRes: Int = 0

    private val presenterHolder = PresenterHolder<V, P> { createPresenter() }

    abstract fun createPresenter(): P

    @Suppress("UNCHECKED_CAST")
    override fun onStart() {
        super.onStart()
        // The unchecked cast holds only if the subclass implements V.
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
