package app.di

import api.RequestApi
import api.RequestHttpConfig
import base.Url
import diparams.InjectionParameters
import network.RetrofitClients
import org.koin.core.scope.Scope

object RequestApiDefinition : Function2<Scope, InjectionParameters, RequestApi> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): RequestApi {
        // Same base URL as AhzyApi, but uses RequestHttpConfig, so the two clients differ only in
        // HTTP config.
        return RetrofitClients.genRetrofitClient(RequestHttpConfig(), "${Url.scheme}://${Url.host}:${Url.port}/")
            .create(RequestApi::class.java)
    }
}
