package com.fenrelia.app.telvitra.data.remote.sources.implementation

import com.fenrelia.app.telvitra.data.remote.model.dto.ProfileDetailsDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.WalletBalanceDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.WalletTransactionDTO
import com.fenrelia.app.telvitra.data.remote.services.HtrServices
import com.fenrelia.app.telvitra.data.remote.sources.WalletRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import sf.t_2
import vf.a_2

/**
 * Each call returns a cold Flow: the network request runs only when the flow is collected, and
 * again on every collection.
 */
class WalletRemoteSourceImpl(private val htrServicesApi: HtrServices) : WalletRemoteSource {
    override suspend fun getCompanyEssentialDetails(companyId: Long): Flow<t_2<ProfileDetailsDTO>> = flow {
        htrServicesApi.getCompanyEssentialDetails(companyId).run {
            a_2.a("company essential details impl: ${this.b()}")
            a_2.a("company essential details impl: ${this.f()}")
            a_2.a("company essential details impl: ${this.a()?.data}")
            a_2.a("company essential details impl: ${this.g()}")
            a_2.a("company essential details impl: ${this.e()}")
            a_2.a("company essential details impl: ${this.d()}")
            // The response is emitted whatever its status, so collectors must check success
            // themselves; an error status does not reach catch.
            emit(this)
        }
    }.catch { e ->
        a_2.a("error loading reserved event $e")
        // Only IllegalArgumentException is propagated; other errors end the flow without emitting
        if(e is IllegalArgumentException) {
            // Rethrowing from catch sends the exception to the collector; any other exception is
            // logged and the flow completes with no value emitted.
            throw e
        }
    }

    override suspend fun getWalletBalance(companyId: Long): Flow<t_2<WalletBalanceDTO>> = flow {
        htrServicesApi.getWalletBalance(companyId).run {
            a_2.a("wallet balance impl: ${this.b()}")
            a_2.a("wallet balance impl: ${this.f()}")
            a_2.a("wallet balance impl: ${this.a()?.data}")
            a_2.a("wallet balance impl: ${this.g()}")
            a_2.a("wallet balance impl: ${this.e()}")
            a_2.a("wallet balance impl: ${this.d()}")
            // The response object is emitted after being logged, so every logged accessor is read
            // before the collector sees it.
            emit(this)
        }
    }.catch { e ->
        a_2.a("error loading reserved event $e")
        // Only IllegalArgumentException is propagated; other errors end the flow without emitting
        if(e is IllegalArgumentException) {
            // Same rule as above: a collector cannot tell a swallowed failure from an empty
            // completion, so callers must allow for no emission.
            throw e
        }
    }

    override suspend fun getWalletTransaction(companyId: Long): Flow<t_2<WalletTransactionDTO>> = flow {
        htrServicesApi.getWalletTransaction(companyId).run {
            a_2.a("wallet transaction impl: ${this.b()}")
            a_2.a("wallet transaction impl: ${this.f()}")
            a_2.a("wallet transaction impl: ${this.a()?.data}")
            a_2.a("wallet transaction impl: ${this.g()}")
            a_2.a("wallet transaction impl: ${this.e()}")
            a_2.a("wallet transaction impl: ${this.d()}")
            emit(this)
        }
    }.catch { e ->
        a_2.a("error loading reserved event $e")
        // Only IllegalArgumentException is propagated; other errors end the flow without emitting
        if(e is IllegalArgumentException) {
            throw e
        }
    }
}
