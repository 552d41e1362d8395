/*
 * Groups up to ten optional OkHttp multipart parts. Each field is mutable and defaults to null, so
 * an instance can be built empty and filled with any subset of parts.
 */
package com.fenrelia.app.telvitra.data.remote.model

import okhttp3.MultipartBody

data class Document(
    var adharFront: MultipartBody.Part? = null,
    var adharBack: MultipartBody.Part? = null,
    var pan: MultipartBody.Part? = null,
    var license: MultipartBody.Part? = null,
    var gst: MultipartBody.Part? = null,
    var registration: MultipartBody.Part? = null,
    var voterId: MultipartBody.Part? = null,
    var passport: MultipartBody.Part? = null,
    var photo: MultipartBody.Part? = null,
    var invoice: MultipartBody.Part? = null
)
