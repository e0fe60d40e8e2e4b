package app.di

import android.app.Application
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.net.AhzyApi
import diparams.InjectionParameters
import org.koin.core.scope.Scope

object WebPageViewModelDefinition : Function2<Scope, InjectionParameters, WebPageViewModel> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): WebPageViewModel {
        // Like feedback and complaint, this view model needs AhzyApi, so networkModule must be
        // loaded too.
        return WebPageViewModel(scope.c(null, Application::class, null), scope.c(null, AhzyApi::class, null))
    }
}
