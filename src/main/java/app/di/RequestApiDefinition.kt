/*
 * Creates the RequestApi Retrofit service with RequestHttpConfig. The base URL is assembled from
 * the Url fields exactly as for AhzyApi; only the HTTP config differs.
 */
package app.di

import api.RequestApi
import api.RequestHttpConfig
import base.Url
import org.koin.core.parameter.DefinitionParameters
import network.RetrofitClients
import org.koin.core.scope.Scope

object RequestApiDefinition : Function2<Scope, DefinitionParameters, RequestApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequestApi {
        return RetrofitClients.genRetrofitClient(RequestHttpConfig(), "${Url.scheme}://${Url.host}:${Url.port}/")
            .create(RequestApi::class.java)
    }
}
