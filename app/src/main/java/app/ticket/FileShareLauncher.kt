package app.ticket

import android.content.Intent
import androidx.fragment.app.e_2
import app.util.permissionsOf
import app.util.stackTraceString
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import ec.a_2
import java.io.File

internal class FileShareLauncher(private val fragment: TicketFragment, private val photoId: Long, private val activity: e_2) :  (File, Intent)->Unit
{
    override fun invoke(file: File, intent: Intent)
    {
        openFile(file, intent)
    }

    private fun openFile(file: File, intent: Intent)
    {
        a_2.b("path: ${file.path}")

        fragment.photoRequestSubject.b(
            PhotoRequest(
                photoId = photoId,
                path = file.path
            )
        )

        try{
            fragment.photoLauncher.a(intent)
        }
        catch (e: SecurityException)
        {
            a_2.b("permission error ${e.stackTraceString()}")
            val permissions = permissionsOf(activity)
            fragment.permissionLauncher.a(permissions)
        }
    }
}
