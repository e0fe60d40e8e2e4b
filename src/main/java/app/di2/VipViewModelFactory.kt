package app.di2

import android.app.Application
import android.os.Bundle
import com.galvovia.theaifittingroom.module.mine.vip.VipViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

object VipViewModelFactory : Function2<d, ParametersHolder, VipViewModel> {
    override fun invoke(p1: d, p2: ParametersHolder): VipViewModel {
        // Besides the Application, a Bundle is taken from the parameters, looked up by class.
        return VipViewModel(p1.c(null, Application::class, null), p2.byClass(
            Bundle::class))
    }
}
