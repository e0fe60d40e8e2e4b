/*
 * Builds the base AhzyViewModel using only the Application from the resolving scope. Any injection
 * parameters passed in are ignored.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BaseViewModelDefinition : Function2<Scope, DefinitionParameters, AhzyViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AhzyViewModel {
        return AhzyViewModel(scope.get(Application::class))
    }
}
