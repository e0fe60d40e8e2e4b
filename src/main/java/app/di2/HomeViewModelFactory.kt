package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.home.HomeViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

object HomeViewModelFactory : Function2<d, ParametersHolder, HomeViewModel> {
    override fun invoke(p1: d, p2: ParametersHolder): HomeViewModel {
        // Only the Application is resolved from the scope; parameters are not read.
        return HomeViewModel(p1.c(null, Application::class, null))
    }
}
