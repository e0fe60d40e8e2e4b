package app.di

import android.app.Application
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.net.AhzyApi
import diparams.InjectionParameters
import org.koin.core.scope.Scope

object ComplaintViewModelDefinition : Function2<Scope, InjectionParameters, AhzyVipServiceComplaintViewModel> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): AhzyVipServiceComplaintViewModel {
        // Takes the same Application and AhzyApi pair as FeedbackViewModel. It is registered as
        // Factory, so each call creates a new view model.
        return AhzyVipServiceComplaintViewModel(
            scope.c(null, Application::class, null),
            scope.c(null, AhzyApi::class, null)
        )
    }
}
