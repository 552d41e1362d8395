/*
 * Models a JSON object wrapping a single Company under "data", alongside status, code and a
 * "message" string kept as error; all of them default to null.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Company
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyDTO(@Json(name = "data") val data: Company? = null,
                      @Json(name = "status") var status: String? = null,
                      @Json(name = "message") var error: String? = null,
                      @Json(name = "code") var code: String? = null
)
