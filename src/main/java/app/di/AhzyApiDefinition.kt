package app.di

import api.CommonHttpConfig
import base.Url
import com.welsalia.common.net.AhzyApi
import diparams.InjectionParameters
import network.RetrofitClients
import org.koin.core.scope.Scope

object AhzyApiDefinition : Function2<Scope, InjectionParameters, AhzyApi> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): AhzyApi {
        return RetrofitClients.genRetrofitClient(CommonHttpConfig(), "${Url.scheme}://${Url.host}:${Url.port}/")
            .create(AhzyApi::class.java)
    }
}
