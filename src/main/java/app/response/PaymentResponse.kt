/*
 * Bundles the possible results of a payment call into one holder, with every field defaulting to
 * null so a caller sets only what applies.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.Payment
import com.fenrelia.app.telvitra.data.remote.model.PaymentDetail
import com.fenrelia.app.telvitra.data.remote.model.ProPaymentGateway
import com.fenrelia.app.telvitra.data.remote.model.UserProPayment

/**
 * This is a plain class rather than a data class, so two instances compare by reference and there
 * is no copy.
 */
class PaymentResponse(
    val payment: Payment? = null,
    val paymentDetail: PaymentDetail? = null,
    val transactions: List<UserProPayment>? = null,
    val gateway: ProPaymentGateway? = null,
    val stringResponse: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null,
)
