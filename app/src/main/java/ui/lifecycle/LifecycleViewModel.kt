package ui.lifecycle

/** The view model a lifecycle owner holds. */
typealias LifecycleViewModel = androidx.lifecycle.ViewModel
