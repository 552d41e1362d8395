/*
 * Maps the wallet response to and from the transaction DTO through walletTransactions only, so it
 * shares the wallet response type with the balance mapper but fills a different field.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import app.response.WalletResponse
import com.fenrelia.app.telvitra.data.remote.model.dto.WalletTransactionDTO

class WalletTransactionDTOMapper {

    fun mapFromDomainModel(domainModel: WalletResponse): WalletTransactionDTO {
        return WalletTransactionDTO(
            data = domainModel.walletTransactions
        )
    }

    fun mapToDomainModel(model: WalletTransactionDTO): WalletResponse {
        return WalletResponse(
            walletTransactions = model.data
        )
    }
}
