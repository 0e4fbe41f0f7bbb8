/*
 * Starts the login and main activities as fresh tasks, clears a fragment back stack and shows the
 * sort dialog fragment, all from the Context and ResourceHelper given at construction.
 */
package app.util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.sort.SortFragment
import com.torranix.wastelogicsprinterapp.loginComponent.LoginActivity
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity
import resources.ResourceHelper

class Navigator(private val context: Context, private val resourcesHelper: ResourceHelper) {

    fun navigateToLogin() {
        val intent = Intent(context, LoginActivity::class.java)
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK removes the
        // existing task so Back cannot return to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun navigateToMain() {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun clearBackStack(fragmentManager: FragmentManager) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the call is
        // asynchronous.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun showResourceDialog(fragmentManager: FragmentManager) {
        val resourceDialog = SortFragment()
        // The dialog's fragment tag is the resolved string of its titleRes.
        resourceDialog.show(fragmentManager,
            resourcesHelper.getString(resourceDialog.titleRes))

    }


}
