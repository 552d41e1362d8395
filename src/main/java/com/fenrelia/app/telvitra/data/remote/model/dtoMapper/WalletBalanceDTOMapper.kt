/*
 * Maps the wallet response to and from the balance DTO by copying walletBalance into data and
 * back, building the response with only that field supplied.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import app.response.WalletResponse
import com.fenrelia.app.telvitra.data.remote.model.dto.WalletBalanceDTO

class WalletBalanceDTOMapper {

    fun mapFromDomainModel(domainModel: WalletResponse): WalletBalanceDTO {
        return WalletBalanceDTO(
            data = domainModel.walletBalance
        )
    }

    fun mapToDomainModel(model: WalletBalanceDTO): WalletResponse {
        return WalletResponse(
            walletBalance = model.data
        )
    }
}
