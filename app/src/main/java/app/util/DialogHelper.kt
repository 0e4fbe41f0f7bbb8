/*
 * Builds two-button confirmation dialogs that cannot be dismissed by back press or outside touch,
 * falling back to handlers that only dismiss when no listener is given.
 */
package app.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

object DialogHelper {
    /**
     * Null title or message become empty text; the caller must show the returned dialog.
     */
    fun buildConfirmDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        okListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(context)

        alertDialogBuilder.setTitle(title ?: "")
        alertDialogBuilder.setMessage(message ?: "")
        // Not cancelable, so the dialog closes only through one of its two buttons.
        alertDialogBuilder.setCancelable(false)
        // Without a listener, the positive button just dismisses the dialog.
        if (okListener == null) {
            alertDialogBuilder.setPositiveButton(positiveText) { dialog, which ->
                onPositiveClick(
                    dialog,
                    which
                )
            }
        } else {
            alertDialogBuilder.setPositiveButton(positiveText, okListener)
        }
        // The negative button follows the same fallback as the positive one.
        if (cancelListener == null) {
            alertDialogBuilder.setNegativeButton(negativeText) { dialog, which ->
                onNegativeClick(
                    dialog,
                    which
                )
            }
        } else {
            alertDialogBuilder.setNegativeButton(negativeText, cancelListener)
        }

        return alertDialogBuilder.create()
    }

    private fun onPositiveClick(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    private fun onNegativeClick(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }
}
