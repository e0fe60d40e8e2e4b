/*
 * Koin definition function that builds a TakeViewModel from the scope's Application and ignores
 * any definition parameters it is given.
 */
package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.home.closet.take.TakeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TakeViewModelFactory : Function2<Scope, DefinitionParameters, TakeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TakeViewModel {
        return TakeViewModel(scope.get(Application::class))
    }
}
