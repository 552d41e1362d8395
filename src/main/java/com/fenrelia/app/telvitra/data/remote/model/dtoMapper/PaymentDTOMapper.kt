/*
 * Moves the payment value between PaymentResponse and the data field of PaymentInitDTO in both
 * directions.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentInitDTO
import app.response.PaymentResponse

class PaymentDTOMapper {
    fun mapFromDomainModel(
        domainModel: PaymentResponse,
    ): PaymentInitDTO {
        return PaymentInitDTO(
            data = domainModel.payment,
        )
    }

    fun mapToDomainModel(
        model: PaymentInitDTO,
    ): PaymentResponse {
        // Other PaymentResponse fields keep their defaults.
        return PaymentResponse(
            payment = model.data,
        )
    }
}
