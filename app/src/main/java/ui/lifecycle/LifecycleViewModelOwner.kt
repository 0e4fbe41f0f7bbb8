package ui.lifecycle

import androidx.lifecycle.l_2

interface LifecycleViewModelOwner : l_2 {
    val viewModel: LifecycleViewModel
}
