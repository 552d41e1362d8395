/*
 * Holds a raw string, a PaymentConfig, error text and a StateResponse, all defaulting to null.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.PaymentConfig

data class PaymentConfigResponse(
    val stringResponse: String? = null,
    val paymentConfigResponse: PaymentConfig? = null,
    val error : String? = null,
    val errorResponse : StateResponse? = null
)
