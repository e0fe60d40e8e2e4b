package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.home.closet.ClosetViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

object ClosetViewModelFactory : Function2<d, ParametersHolder, ClosetViewModel> {
    override fun invoke(p1: d, p2: ParametersHolder): ClosetViewModel {
        // Only the Application is resolved from the scope; parameters are not read.
        return ClosetViewModel(p1.c(null, Application::class, null))
    }
}
