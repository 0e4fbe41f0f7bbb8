package app.ui.base

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.mvp.BaseMvpFragment
import app.mvp.BasePresenter
import app.view.BaseView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseFragment<V : BaseView, P : BasePresenter<V, *>> : BaseMvpFragment<V, P>(), HasSupportFragmentInjector {

    @Inject
    lateinit var manager: FragmentManager

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    protected var viewCache = mutableMapOf<Int, View>()

    fun removeFragmentByTag(tag: String) {
        D0().run {
            findFragmentByTag(tag)?.let {
                beginTransaction().n(it).h()
            }
            U0()
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


}
