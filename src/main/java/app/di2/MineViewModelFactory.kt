/*
 * Koin definition function that builds a MineViewModel from the scope's Application and ignores
 * any definition parameters it is given.
 */
package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.mine.MineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MineViewModelFactory : Function2<Scope, DefinitionParameters, MineViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MineViewModel {
        return MineViewModel(scope.get(Application::class))
    }
}
