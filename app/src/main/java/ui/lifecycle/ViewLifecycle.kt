package ui.lifecycle

import android.view.View

// Stores the owner as a tag on the view so it can be found from the view tree
fun View.setViewLifecycleOwner(owner: LifecycleViewModelOwner) =
    setTag(LifecycleIds.ownerTagId, owner)
