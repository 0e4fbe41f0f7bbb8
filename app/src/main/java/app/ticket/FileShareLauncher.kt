/*
 * Called with a file and an intent, it first publishes a PhotoRequest on the fragment's
 * photoRequestSubject, using photoId as orderId and the file path as path. It then launches the
 * intent through the fragment's photoLauncher. On a SecurityException it launches the fragment's
 * permission request with the activity's missing permissions.
 */
package app.ticket

import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.util2.getMissingPermissions
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import timber.log.Timber
import java.io.File

internal class FileShareLauncher(private val fragment: TicketFragment, private val photoId: Long, private val activity: FragmentActivity) :  (File, Intent)->Unit
{
    override fun invoke(file: File, intent: Intent)
    {
        openFile(file, intent)
    }

    private fun openFile(file: File, intent: Intent)
    {
        Timber.d("path: ${file.path}")

        // The request is emitted before the launch, so subscribers receive it even when the launch
        // then fails.
        fragment.photoRequestSubject.onNext(
            PhotoRequest(
                orderId = photoId,
                path = file.path
            )
        )

        try{
            fragment.photoLauncher.launch(intent)
        }
        catch (e: SecurityException)
        {
            Timber.d("permission error ${Log.getStackTraceString(e)}")
            val permissions = activity.getMissingPermissions()
            fragment.permissionLauncher.launch(permissions)
        }
    }
}
