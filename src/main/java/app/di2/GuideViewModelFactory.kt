package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.splash.guide.GuideViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

object GuideViewModelFactory : Function2<d, ParametersHolder, GuideViewModel> {
    override fun invoke(p1: d, p2: ParametersHolder): GuideViewModel {
        // Only the Application is resolved from the scope; parameters are not read.
        return GuideViewModel(p1.c(null, Application::class, null))
    }
}
