/*
 * Returns the Moshi object held by RetrofitClients instead of building one, so every injection
 * gets that same instance.
 */
package app.di

import com.squareup.moshi.Moshi
import org.koin.core.parameter.DefinitionParameters
import network.RetrofitClients
import org.koin.core.scope.Scope

object JsonConverterDefinition : Function2<Scope, DefinitionParameters, Moshi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Moshi {
        return RetrofitClients.moshi
    }
}
