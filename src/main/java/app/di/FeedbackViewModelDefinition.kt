package app.di

import android.app.Application
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.net.AhzyApi
import diparams.InjectionParameters
import org.koin.core.scope.Scope

object FeedbackViewModelDefinition : Function2<Scope, InjectionParameters, FeedbackViewModel> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): FeedbackViewModel {
        // The second argument is an AhzyApi, which AppModules provides as a Single in
        // networkModule.
        return FeedbackViewModel(scope.c(null, Application::class, null), scope.c(null, AhzyApi::class, null))
    }
}
