/*
 * Builds a WeChatLoginViewModel from the Application in scope plus a Bundle taken from the
 * injection parameters.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WeChatLoginViewModelDefinition : Function2<Scope, DefinitionParameters, WeChatLoginViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WeChatLoginViewModel {
        // The Bundle is matched by type among the passed parameters, not fetched from the scope.
        val bundle: Bundle = parameters.get<Bundle>()
        return WeChatLoginViewModel(scope.get(Application::class), bundle)
    }
}
