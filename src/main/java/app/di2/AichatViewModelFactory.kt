package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.ai.AichatViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

object AichatViewModelFactory : Function2<d, ParametersHolder, AichatViewModel> {
    override fun invoke(p1: d, p2: ParametersHolder): AichatViewModel {
        // Only the Application is resolved from the scope; parameters are not read.
        return AichatViewModel(p1.c(null, Application::class, null))
    }
}
