package app.di

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import diparams.InjectionParameters
import org.koin.core.scope.Scope

object WeChatLoginViewModelDefinition : Function2<Scope, InjectionParameters, WeChatLoginViewModel> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): WeChatLoginViewModel {
        // Callers must pass a Bundle in the injection parameters. It is the only definition here
        // that reads parameters.
        val bundle: Bundle = parameters.get(Bundle::class)
        return WeChatLoginViewModel(scope.c(null, Application::class, null), bundle)
    }
}
