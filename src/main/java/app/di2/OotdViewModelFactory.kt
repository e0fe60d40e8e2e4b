/*
 * Koin definition function that builds an OotdViewModel from the scope's Application and ignores
 * any definition parameters it is given.
 */
package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.ootd.OotdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OotdViewModelFactory : Function2<Scope, DefinitionParameters, OotdViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OotdViewModel {
        return OotdViewModel(scope.get(Application::class))
    }
}
