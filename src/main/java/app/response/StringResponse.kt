/*
 * Holds a text reply or error details, every field null by default.
 */
package app.response

data class StringResponse(
    val stringResponse: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null,
)
