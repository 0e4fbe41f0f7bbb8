package ui.lifecycle

import com.torranix.wastelogicsprinterapp.R

/** The view tag under which a view keeps its lifecycle owner. */
object LifecycleIds {
    val ownerTagId = R.id.view_lifecycle_owner_tag
}
