/*
 * A LifecycleOwner that also exposes a LifecycleViewModel as viewModel.
 */
package ui.lifecycle

import androidx.lifecycle.LifecycleOwner

interface LifecycleViewModelOwner : LifecycleOwner {
    val viewModel: LifecycleViewModel
}
