/*
 * Lists and deletes files and directory trees through java.io.File, logging each listed file name.
 */
package app.util

import logging.DebugLog
import java.io.File

object FileUtil {
    fun deleteRecursively(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            // listFiles returns null on an I/O error, which here throws NullPointerException.
            for (child: File in fileOrDirectory.listFiles()!!) {
                deleteRecursively(child)
            }
        }

        // Children are removed first, because File.delete fails on a non-empty directory; its
        // boolean result is ignored.
        fileOrDirectory.delete()
    }

    fun listFiles(folder: File): List<File> {
        val list: MutableList<File> = ArrayList()
        if (folder.isDirectory) {
            // Non-directories give an empty list.
            val files: Array<File> = folder.listFiles()!!
            DebugLog.log("Size: " + files.size)
            for (j in files.indices) {
                DebugLog.log("FileName:" + files[j].name)
                list.add(files[j])
            }
        }
        return list
    }

    fun deleteFile(file: File) {
        file.delete()
    }
}
