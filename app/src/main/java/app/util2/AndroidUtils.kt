/*
 * Runtime helpers: getMissingPermissions builds the permission list for the running API level and
 * drops what is already granted, createImageFile and launchCameraIntent prepare a photo file and a
 * capture intent that writes into it, and createAppFolders wipes and recreates the working
 * folders. All files live under the primary external files directory. The photos folder that
 * createAppFolders empties is the one createImageFile writes into, so calling it discards earlier
 * captures.
 */
package app.util2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.util.FileUtil
import logging.DebugLog
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Starts from the base list, adjusts it by API level, then removes every granted permission. On
 * API 33 with only the camera granted, the result is BLUETOOTH_CONNECT, BLUETOOTH_SCAN,
 * POST_NOTIFICATIONS and READ_MEDIA_IMAGES. An empty array means nothing needs requesting.
 */
fun FragmentActivity.getMissingPermissions(): Array<String> {
    val announcedPermissions = ArrayList<String>()
    announcedPermissions.addAll(basePermissions)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From API 28 upward write storage is never requested, matching the API check in
        // createAppFolders.
        announcedPermissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    //Bluetooth
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        announcedPermissions.addAll(bluetoothPermissions)
    }

    //Notifications and media images
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        announcedPermissions.addAll(notificationMediaPermissions)
    }

    announcedPermissions.removeAll { permission ->
        ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    return announcedPermissions.toTypedArray()
}

@Throws(IOException::class)
fun Context.createImageFile(): File {
    // The prefix follows yyyyMMdd_HHmmss with English digits, and createTempFile appends its own
    // unique digits before .jpg, so two calls in the same second still get distinct files.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())

    val imageFileName = "JPEG_${timeStamp}_"
    val parent = File(ContextCompat.getExternalFilesDirs(this, null)[0], "Wapp_photos")

    if (!parent.exists()) {
        parent.mkdir()
    }
    return File.createTempFile(
        imageFileName, /* prefix */
        ".jpg",         /* suffix */
        parent      /* directory */
    )
}

/**
 * Does not start the camera: it hands the output file and the prepared intent to onPhotoFileReady,
 * which must launch it. The callback is never called when no app handles ACTION_IMAGE_CAPTURE or
 * the file cannot be created.
 */
fun FragmentActivity.launchCameraIntent(
    onPhotoFileReady: (File, Intent) -> Unit
) {
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // Ensure that there's a camera activity to handle the intent
    takePictureIntent.resolveActivity(packageManager)?.also {
        // Create the File where the photo should go
        val photoFile: File? = try {
            createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
            DebugLog.logError(ex.getErrorMessage())
            null
        }
        // Continue only if the File was successfully created
        photoFile?.also {
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws; the camera app receives this content URI rather than a file path.
            val photoURI: Uri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".fileprovider",
                it
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            onPhotoFileReady(it, takePictureIntent)
        }
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun Context.createAppFolders() {
    // Runs unconditionally on API 28 and above, and below that only once write storage is granted;
    // otherwise nothing is deleted or created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || ContextCompat.checkSelfPermission(
            /*Context=*/this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        val tempPdfDirectory = File(
            ContextCompat.getExternalFilesDirs(this, null)[0],
            "Tickets_pdf"
        )
        // Each folder is deleted with its contents before being recreated, so files from an
        // earlier run never survive this call. A failed mkdirs only skips the log line.
        FileUtil.deleteRecursively(tempPdfDirectory)
        if (!tempPdfDirectory.exists()) {
            if (tempPdfDirectory.mkdirs())
                DebugLog.log("Temp folder created at: ${tempPdfDirectory.absolutePath}")
        }

        val signaturesFolder = File(
            ContextCompat.getExternalFilesDirs(this, null)[0],
            "signatures"
        )
        FileUtil.deleteRecursively(signaturesFolder)
        if (!signaturesFolder.exists()) {
            if (signaturesFolder.mkdirs())
                DebugLog.log("Signatures folder created at: ${signaturesFolder.absolutePath}")
        }

        val tempTicketsFolder = File(
            ContextCompat.getExternalFilesDirs(this, null)[0],
            "ticket_pdf"
        )
        FileUtil.deleteRecursively(tempTicketsFolder)
        if (!tempTicketsFolder.exists()) {
            if (tempTicketsFolder.mkdirs())
                DebugLog.log("Ticket PDF folder created at: ${tempTicketsFolder.absolutePath}")
        }

        val photosFolder = File(
            ContextCompat.getExternalFilesDirs(this, null)[0],
            "Wapp_photos"
        )

        FileUtil.deleteRecursively(photosFolder)
        if (!photosFolder.exists()) {
            if (photosFolder.mkdirs())
                DebugLog.log("Photos folder created at: ${photosFolder.absolutePath}")
        }
    }
}

private val notificationMediaPermissions = listOf(
    Manifest.permission.POST_NOTIFICATIONS,
    Manifest.permission.READ_MEDIA_IMAGES
)

private val bluetoothPermissions = listOf(
    Manifest.permission.BLUETOOTH_CONNECT,
    Manifest.permission.BLUETOOTH_SCAN
)
/**
 * Write storage here is removed from API 28 on; the other two lists are added from API 31 and API
 * 33.
 */
private val basePermissions = listOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.CAMERA
)
