/*
 * Moves the payment detail between PaymentResponse and the data field of PaymentDetailDTO, while
 * other PaymentResponse fields keep their defaults when mapping back.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentDetailDTO
import app.response.PaymentResponse

class PaymentDetailDTOMapper {
    fun mapFromDomainModel(
        domainModel: PaymentResponse,
    ): PaymentDetailDTO {
        return PaymentDetailDTO(
            data = domainModel.paymentDetail
        )
    }

    fun mapToDomainModel(
        model: PaymentDetailDTO,
    ): PaymentResponse {
        return PaymentResponse(
            paymentDetail = model.data
        )
    }
}
