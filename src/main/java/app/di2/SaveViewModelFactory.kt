/*
 * Koin definition function that builds a SaveViewModel from the scope's Application and ignores
 * any definition parameters it is given.
 */
package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.home.closet.save.SaveViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaveViewModelFactory : Function2<Scope, DefinitionParameters, SaveViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveViewModel {
        return SaveViewModel(scope.get(Application::class))
    }
}
