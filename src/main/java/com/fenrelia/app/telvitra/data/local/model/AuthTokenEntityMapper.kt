/*
 * Converts between the AuthToken model and AuthTokenEntity both ways, optionally attaching a
 * caller-supplied Company list when building the model.
 */
package com.fenrelia.app.telvitra.data.local.model

import app.response.AuthToken
import com.fenrelia.app.telvitra.data.remote.model.Company

class AuthTokenEntityMapper {

    /**
     * clientId is not set, so it stays null in the entity, and the model's companies are not
     * stored.
     */
    fun mapFromDomainModel(domainModel: AuthToken): AuthTokenEntity {
        return AuthTokenEntity(
            account_pk = domainModel.pk,
            registration_token = domainModel.registrationToken,
            auth_token = domainModel.authToken,
            userId = domainModel.userId,
            email = domainModel.email,
            name = domainModel.name,
            phoneNumber = domainModel.phoneNumber,
        )
    }

    /**
     * Copies the same fields back; companies is not passed, so AuthToken's own default applies.
     */
    fun mapToDomainModel(model: AuthTokenEntity): AuthToken {
        return AuthToken(
            pk = model.account_pk,
            registrationToken = model.registration_token,
            authToken = model.auth_token,
            userId = model.userId,
            name = model.name,
            email = model.email,
            phoneNumber = model.phoneNumber,
        )
    }

    /**
     * Attaches companies as a new mutable copy, so adding or removing items on either list leaves
     * the other unchanged.
     */
    fun mapToDomainModelWithCompanyData(model: AuthTokenEntity, companies: List<Company>): AuthToken {
        return AuthToken(
            pk = model.account_pk,
            registrationToken = model.registration_token,
            authToken = model.auth_token,
            companies = companies.toMutableList(),
            userId = model.userId,
            name = model.name,
            email = model.email,
            phoneNumber = model.phoneNumber,
        )
    }

}
