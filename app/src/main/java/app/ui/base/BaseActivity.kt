/*
 * Base for MVP activities that receive dependencies through Dagger's Android injection and then
 * supply an injector to their fragments. Injection runs before super.onCreate, so the manager and
 * injector fields are already set when restored fragments are recreated. Subclasses add Rx
 * subscriptions to the shared container, which is disposed in onDestroy. The fragment helpers show
 * at most one fragment per tag on a shared back stack.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.mvp.BaseMvpActivity
import app.mvp.BasePresenter
import app.view.BaseView
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseActivity<V : BaseView, P : BasePresenter<V, *>> : BaseMvpActivity<V, P>(), HasAndroidInjector {

    @Inject
    lateinit var manager: FragmentManager

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    protected val compositeDisposable = CompositeDisposable()

    protected var viewCache = mutableMapOf<Int, View>()


    /**
     * Returns early when a fragment with this tag is already known, so repeated calls don't stack
     * copies. Otherwise it replaces the container's content and records the transaction under
     * "MAIN_STACK" so Back reverses it.
     */
    protected fun addFragmentIfAbsent(fragment: Fragment, container: Int, tag: String) {
        if (manager.findFragmentByTag(tag) != null) {
            return
        }

        manager
                .beginTransaction()
                .replace(container, fragment, tag)
                .addToBackStack("MAIN_STACK")
                .commit()
    }

    fun hideKeyboard() {
        // Hide the keyboard only when some view has focus
        currentFocus?.let {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up when the user explicitly forced it open.
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // This is a process-wide setting, reapplied each time any subclass is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the container also disposes any subscription added to it later.
        compositeDisposable.dispose()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Fragments hosted here are injected through this injector.
        return fragmentInjector
    }


    protected fun clearFragments() {
        // Pops only the top back-stack entry, and the pop happens asynchronously.
        manager.popBackStack()
    }

}
