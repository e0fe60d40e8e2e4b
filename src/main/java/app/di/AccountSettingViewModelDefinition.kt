/*
 * Builds an AccountSettingViewModel for the DI container. It takes only the Application from the
 * resolving scope and ignores any injection parameters.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountSettingViewModelDefinition : Function2<Scope, DefinitionParameters, AccountSettingViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountSettingViewModel {
        return AccountSettingViewModel(scope.get(Application::class))
    }
}
