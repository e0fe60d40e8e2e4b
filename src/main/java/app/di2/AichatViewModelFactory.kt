/*
 * Koin definition function that builds an AichatViewModel from the scope's Application and ignores
 * any definition parameters it is given.
 */
package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.ai.AichatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AichatViewModelFactory : Function2<Scope, DefinitionParameters, AichatViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AichatViewModel {
        return AichatViewModel(scope.get(Application::class))
    }
}
