/*
 * Collects the image URIs returned by a picker intent into the caller's list, taking several from
 * clip data or a single one from data. It then copies and compresses each into a file and passes
 * the batch to the fragment's uploadProjectImages. A selection of more than ten is refused with a
 * toast, the loading dialog is dismissed and the URI list is cleared.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import id.zelory.compressor.Compressor
import util.FileUtil
import app.util.LoadingDialog
import java.io.File

suspend fun ProjectDetailFragment.handleActivityResultImages(
    data: Intent,
    actualImages: ArrayList<Uri>,
    compressedImages: ArrayList<File>
) {
    if (data.clipData != null) {
        val count = data.clipData!!.itemCount
        for (i in 0 until count) {
            val imageUri = data.clipData!!.getItemAt(i).uri
            actualImages.add(imageUri)
        }
    } else if (data.data != null) {
        val imageUri = data.data
        imageUri?.let {
            actualImages.add(it)
        }
    }

    // The limit counts everything in actualImages, including URIs left over from earlier calls,
    // because the list is appended to and this function clears it only on rejection; nine old URIs
    // plus two new ones give eleven and are refused.
    if (actualImages.isNotEmpty() && actualImages.size <= 10) {
            for (actualImage in actualImages) {
                val actualFile = FileUtil.fromUri(requireContext(), actualImage)
                val compressedFile = Compressor.compress(requireContext(), actualFile)
                compressedImages.add(compressedFile)
            }

        if (compressedImages.isNotEmpty()) {
            uploadProjectImages(compressedImages)
        }

    } else if (actualImages.isNotEmpty()) {
        Toast.makeText(requireContext(), "you can upload 10 images only at a time.", Toast.LENGTH_LONG).show()
        LoadingDialog.dismiss()
        actualImages.clear()
    }

}
