/*
 * Holds an optional report message and type, both defaulting to null.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyJobReportRequest(
    var message : String? = null,
    var reportType: String? = null
)
