/*
 * Dagger module that binds FragmentManager to the given fragment's child manager, so injected code
 * manages that fragment's nested fragments.
 */
package app.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides

@Module
class ChildFragmentManagerProvider {

    @Provides
    fun provideChildFragmentManager(fragment: Fragment): FragmentManager = fragment.childFragmentManager

    companion object
}
