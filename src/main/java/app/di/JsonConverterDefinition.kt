package app.di

import com.squareup.moshi.f0_2
import diparams.InjectionParameters
import network.RetrofitClients
import org.koin.core.scope.Scope

object JsonConverterDefinition : Function2<Scope, InjectionParameters, f0_2> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): f0_2 {
        // Exposes RetrofitClients.moshi for injection. AppModules registers it as Single.
        return RetrofitClients.moshi
    }
}
