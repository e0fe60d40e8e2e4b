package app.di

import android.app.Application
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import diparams.InjectionParameters
import org.koin.core.scope.Scope

object AccountSettingViewModelDefinition : Function2<Scope, InjectionParameters, AccountSettingViewModel> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): AccountSettingViewModel {
        // Only the Application is passed. Unlike the feedback view model, this one takes no
        // AhzyApi.
        return AccountSettingViewModel(scope.c(null, Application::class, null))
    }
}
