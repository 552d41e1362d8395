/*
 * Moshi-mapped holder for an optional list of Long service ids, a LatLng, minRange and range, each
 * defaulting to null.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.fenrelia.app.telvitra.data.remote.model.LatLng
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyServiceRequest(var services: List<Long>? = null, var latLng: LatLng? = null,
                            var minRange: Long? = null, var range: Long? = null)
