/*
 * Koin definition that builds a MainViewModel, taking the Application it needs from the scope it
 * is resolved in.
 */
package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainViewModelFactory : Function2<Scope, DefinitionParameters, MainViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
        return MainViewModel(scope.get(Application::class))
    }
}
