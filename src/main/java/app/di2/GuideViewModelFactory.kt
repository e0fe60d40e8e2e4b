/*
 * Koin definition function that builds a GuideViewModel from the scope's Application and ignores
 * any definition parameters it is given.
 */
package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.splash.guide.GuideViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GuideViewModelFactory : Function2<Scope, DefinitionParameters, GuideViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GuideViewModel {
        return GuideViewModel(scope.get(Application::class))
    }
}
