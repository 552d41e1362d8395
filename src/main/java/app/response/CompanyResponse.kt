/*
 * Groups company data (a list, one company, or a paged set of reviews) with error text or a
 * StateResponse; every field defaults to null.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.Review

data class CompanyResponse (
    val companies : List<Company>? = null,
    val company : Company? = null,
    val reviews : PageMetaData<Review>? = null,
    val error : String? = null,
    val errorResponse: StateResponse? = null
)
