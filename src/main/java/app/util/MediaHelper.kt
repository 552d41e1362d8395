/*
 * Lets a fragment pick an image or PDF with the system content picker, then publishes it as a
 * multipart form part through uploadPart. getContextForMediaUpload must run first to register the
 * result launcher on a fragment. After that, openGalleryToSelectMedia records the form field name
 * and launches the picker. The result callback takes one URI and reads its MIME type and display
 * name. It compresses non-PDF files in the fragment's lifecycle scope and passes the file to
 * toFormPart. Launcher and field name live in the object, so results go to the most recently
 * registered fragment.
 */
package app.util

import android.content.ContentResolver
import android.content.Intent
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import id.zelory.compressor.Compressor
import util.FileUtil
import logging.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

object MediaHelper {
    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var allowMultiple = false

    /**
     * This is the multipart field name passed to toFormPart. Each openGalleryToSelectMedia call
     * overwrites it, and the callback builds no part while it is null.
     */
    private var uploadFieldName: String? = "file"

    private val selectedFiles = MutableLiveData<List<File>?>()

    /**
     * Observers receive the built part here. For images it is set later from a coroutine, after
     * compression finishes, not directly inside the picker callback.
     */
    val uploadPart = MutableLiveData<MultipartBody.Part?>()

    /**
     * The file is wrapped as a request body typed by MimeType, with a null media type if the
     * string cannot be parsed. It is published as a form part under the field name and file name
     * given.
     */
    private fun toFormPart(name: String, file: File, fileName: String, MimeType: String) {
        val media_type = MimeType.toMediaTypeOrNull()
        val request_body = file.asRequestBody(media_type)
        uploadPart.value =
            MultipartBody.Part.createFormData(
                name, fileName, request_body
            )
    }

    fun getContextForMediaUpload(fragment: Fragment) {
        var fileName: String? = null
        var mimeType: String? = null
        runBlocking {
            // This registration must happen early, because AndroidX throws when
            // registerForActivityResult is called on a fragment that is already past its created
            // state.
            galleryLauncher =
                fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    val data = result.data ?: return@registerForActivityResult

                    // A single pick puts its URI in data, while a multiple pick may fill only
                    // clipData. From clipData only the first item is used, so any further
                    // selections are dropped.
                    val selectedMediaUri = data.data
                        ?: data.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.uri
                        ?: return@registerForActivityResult
                    mimeType =
                        fragment.requireContext().contentResolver.getType(selectedMediaUri)
                    val resolver: ContentResolver =
                        fragment.requireContext().contentResolver
                    resolver
                        .query(selectedMediaUri, null, null, null, null)
                        ?.use { cursor ->
                            val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            // Only the first row of the query is read, and its display name
                            // becomes the uploaded file name.
                            cursor.moveToFirst()
                            fileName = cursor.getString(nameIndex)
                        }

                    // Any MIME type other than the PDF type goes through compression, including a
                    // null one.
                    if ("application/pdf" != mimeType) {
                        //COMPRESS IT
                        try {
                            val fileAbsolutePath = FileUtil.fromUri(
                                fragment.requireContext(),
                                selectedMediaUri
                            )
                            // A null result from fromUri is treated as no image chosen and is only
                            // logged.
                            fileAbsolutePath?.let { file ->
                                fragment.lifecycleScope.launch {
                                    val compressedFile =
                                        Compressor.compress(
                                            fragment.requireContext(),
                                            file
                                        )
                                    // No part is built if compression yields null, the field name
                                    // is null, or the name or MIME type could not be read; in
                                    // those cases the coroutine simply returns.
                                    if (compressedFile != null && uploadFieldName != null) toFormPart(
                                        uploadFieldName!!,
                                        compressedFile,
                                        fileName ?: return@launch, mimeType ?: return@launch
                                    )
                                }
                            } ?: run {
                                Logger.log("Please choose an image!")
                            }
                        } catch (e: IOException) {
                            Logger.log("Failed to read picture data!")
                            e.printStackTrace()
                        }
                    } else {
                        // PDFs are copied from the picked content and uploaded uncompressed.
                        uploadFieldName?.let { name ->
                            val filePDF = FileUtil.fromUri(fragment.requireContext(), selectedMediaUri)
                            // The non-null assertion on mimeType holds here because this branch is
                            // only reached when mimeType equalled the PDF type.
                            fileName?.let { toFormPart(name, filePDF, it, mimeType!!) }
                        }
                    }
                }
        }
    }
    /**
     * The picker only opens if getContextForMediaUpload has already registered galleryLauncher;
     * otherwise the safe call skips the launch.
     */
    fun openGalleryToSelectMedia(allowMultiple: Boolean, name: String) {
        this.uploadFieldName = name
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        this.allowMultiple = allowMultiple
        if (allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        // EXTRA_MIME_TYPES restricts ACTION_GET_CONTENT to images and PDFs.
        val mimeTypes = arrayOf("image/*", "application/pdf")
        intent.setType("image/*|application/pdf").putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        runBlocking {
            galleryLauncher?.launch(intent)
        }
    }
}
