package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.ootd.OotdViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

object OotdViewModelFactory : Function2<d, ParametersHolder, OotdViewModel> {
    override fun invoke(p1: d, p2: ParametersHolder): OotdViewModel {
        // Only the Application is resolved from the scope; parameters are not read.
        return OotdViewModel(p1.c(null, Application::class, null))
    }
}
