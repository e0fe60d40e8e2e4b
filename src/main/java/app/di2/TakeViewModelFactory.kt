package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.home.closet.take.TakeViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

object TakeViewModelFactory : Function2<d, ParametersHolder, TakeViewModel> {
    override fun invoke(p1: d, p2: ParametersHolder): TakeViewModel {
        // Only the Application is resolved from the scope; parameters are not read.
        return TakeViewModel(p1.c(null, Application::class, null))
    }
}
