/*
 * Builds an AhzyMineViewModel from the Application in the resolving scope and ignores injection
 * parameters. Each call returns a new instance.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MineViewModelDefinition : Function2<Scope, DefinitionParameters, AhzyMineViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AhzyMineViewModel {
        return AhzyMineViewModel(scope.get(Application::class))
    }
}
