/*
 * Builds the VIP service complaint ViewModel from two scope lookups, the Application and the
 * AhzyApi service. A module that defines AhzyApi must therefore be loaded before this resolves.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ComplaintViewModelDefinition : Function2<Scope, DefinitionParameters, AhzyVipServiceComplaintViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AhzyVipServiceComplaintViewModel {
        return AhzyVipServiceComplaintViewModel(
            scope.get(Application::class),
            scope.get(AhzyApi::class)
        )
    }
}
