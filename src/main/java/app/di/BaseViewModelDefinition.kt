package app.di

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import diparams.InjectionParameters
import org.koin.core.scope.Scope

object BaseViewModelDefinition : Function2<Scope, InjectionParameters, AhzyViewModel> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): AhzyViewModel {
        // A new AhzyViewModel is built on each call, matching its Factory registration in
        // AppModules.
        return AhzyViewModel(scope.c(null, Application::class, null))
    }
}
