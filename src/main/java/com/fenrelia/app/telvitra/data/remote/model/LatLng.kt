package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Lat Lng instance
 */
@JsonClass(generateAdapter = true)
data class LatLng(var lat: Double? = null, var lng: Double? = null, var locationName:String? = null)
