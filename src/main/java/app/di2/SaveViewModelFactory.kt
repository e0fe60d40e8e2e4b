package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.home.closet.save.SaveViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

object SaveViewModelFactory : Function2<d, ParametersHolder, SaveViewModel> {
    override fun invoke(p1: d, p2: ParametersHolder): SaveViewModel {
        // Only the Application is resolved from the scope; parameters are not read.
        return SaveViewModel(p1.c(null, Application::class, null))
    }
}
