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
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseActivity<V : BaseView, P : BasePresenter<V, *>> : BaseMvpActivity<V, P>(), HasSupportFragmentInjector {

    @Inject
    lateinit var manager: FragmentManager

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    protected val disposables = v8.a_2()

    protected var viewCache = mutableMapOf<Int, View>()


    protected fun addFragmentIfAbsent(fragment: Fragment, container: Int, tag: String) {
        if (manager.findFragmentByTag(tag) != null) {
            return
        }

        manager
                .beginTransaction()
                .p(container, fragment, tag)
                .addToBackStack("MAIN_STACK")
                .i()
    }

    fun hideKeyboard() {
        // Hide the keyboard only when some view has focus
        currentFocus?.let {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.e()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }


    protected fun clearFragments() {
        manager.U0()
    }

}
