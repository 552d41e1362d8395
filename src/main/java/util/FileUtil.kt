package util

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

object FileUtil {
    /** Copies the picked content into the app's cache and returns that file. */
    fun fromUri(context: Context, uri: Uri): File {
        // Only the last path part names the file; an earlier copy with that name is overwritten.
        // With no segment, the name is "upload".
        val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "upload")
        // A null stream becomes an IOException rather than an empty file.
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
        input.use { file.outputStream().use { out -> it.copyTo(out) } }
        return file
    }
}
