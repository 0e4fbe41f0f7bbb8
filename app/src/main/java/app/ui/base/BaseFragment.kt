/*
 * Base for MVP fragments that Dagger injects when they attach and that expose their own injector
 * to child fragments. Injection runs before super.onAttach, so the injected fields are set before
 * any later lifecycle step. The view cache is cleared once the view is destroyed. A helper removes
 * a tagged fragment through the parent's manager and then pops that manager's back stack.
 */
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
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseFragment<V : BaseView, P : BasePresenter<V, *>> : BaseMvpFragment<V, P>(), HasAndroidInjector {

    @Inject
    lateinit var manager: FragmentManager

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    protected var viewCache = mutableMapOf<Int, View>()

    /**
     * Works through the parent manager, so it can remove this fragment or a sibling. The remove
     * commit is only scheduled, and popBackStack runs whether or not the tag matched, dropping the
     * top entry in both cases.
     */
    fun removeFragmentByTag(tag: String) {
        parentFragmentManager.run {
            findFragmentByTag(tag)?.let {
                beginTransaction().remove(it).commit()
            }
            popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Open so subclasses can release more references. An override that skips super leaves
     * viewCache filled.
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


}
