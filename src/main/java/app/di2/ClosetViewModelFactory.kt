/*
 * Koin definition function that creates a ClosetViewModel with the Application resolved from the
 * scope, without reading the definition parameters.
 */
package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.home.closet.ClosetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClosetViewModelFactory : Function2<Scope, DefinitionParameters, ClosetViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClosetViewModel {
        return ClosetViewModel(scope.get(Application::class))
    }
}
