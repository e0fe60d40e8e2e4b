package app.di

import api.CommonHttpConfig
import base.Url
import com.welsalia.common.net.AhzyApi
import org.koin.core.parameter.DefinitionParameters
import network.RetrofitClients
import org.koin.core.scope.Scope

object AhzyApiDefinition : Function2<Scope, DefinitionParameters, AhzyApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AhzyApi {
        return RetrofitClients.genRetrofitClient(CommonHttpConfig(), "${Url.scheme}://${Url.host}:${Url.port}/")
            .create(AhzyApi::class.java)
    }
}
