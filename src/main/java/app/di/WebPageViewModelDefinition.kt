/*
 * Builds a WebPageViewModel from two scope lookups, the Application and the AhzyApi service.
 * Injection parameters are not read.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WebPageViewModelDefinition : Function2<Scope, DefinitionParameters, WebPageViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WebPageViewModel {
        return WebPageViewModel(scope.get(Application::class), scope.get(AhzyApi::class))
    }
}
