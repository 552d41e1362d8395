package com.fenrelia.app.telvitra.data.remote.sources.implementation

import java.net.HttpURLConnection
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * What a remote source emits when its request throws (no connection, a timeout, an unreadable
 * body): an error response carrying the cause, which the repositories report as a network error.
 */
internal fun <T> failedResponse(cause: Throwable): Response<T> =
    Response.error(HttpURLConnection.HTTP_UNAVAILABLE, cause.toString().toResponseBody())
