package app.di

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel
import diparams.InjectionParameters
import org.koin.core.scope.Scope

object MineViewModelDefinition : Function2<Scope, InjectionParameters, AhzyMineViewModel> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): AhzyMineViewModel {
        // Registered as Factory in AppModules, so each call builds a fresh AhzyMineViewModel.
        return AhzyMineViewModel(scope.c(null, Application::class, null))
    }
}
