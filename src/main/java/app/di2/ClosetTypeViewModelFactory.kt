package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.home.closet.type.ClosetTypeViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

object ClosetTypeViewModelFactory : Function2<d, ParametersHolder, ClosetTypeViewModel> {
    override fun invoke(p1: d, p2: ParametersHolder): ClosetTypeViewModel {
        // Only the Application is resolved from the scope; passed parameters are not read.
        return ClosetTypeViewModel(p1.c(null, Application::class, null))
    }
}
