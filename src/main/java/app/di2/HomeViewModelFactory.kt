/*
 * Koin definition function that builds a HomeViewModel from the scope's Application and ignores
 * any definition parameters it is given.
 */
package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.home.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelFactory : Function2<Scope, DefinitionParameters, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel {
        return HomeViewModel(scope.get(Application::class))
    }
}
