package network

/**
 * HTTP error statuses arrive as a Response; check isSuccessful.
 */
typealias ApiResponse<T> = retrofit2.Response<T>
