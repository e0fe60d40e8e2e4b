/*
 * Koin definition function that builds a VipViewModel from the scope's Application and a Bundle
 * taken from the definition parameters, so each request for it must pass a Bundle.
 */
package app.di2

import android.app.Application
import android.os.Bundle
import com.galvovia.theaifittingroom.module.mine.vip.VipViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VipViewModelFactory : Function2<Scope, DefinitionParameters, VipViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VipViewModel {
        return VipViewModel(scope.get(Application::class), parameters.get<Bundle>())
    }
}
