package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.mine.MineViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

object MineViewModelFactory : Function2<d, ParametersHolder, MineViewModel> {
    override fun invoke(p1: d, p2: ParametersHolder): MineViewModel {
        // Only the Application is resolved from the scope; parameters are not read.
        return MineViewModel(p1.c(null, Application::class, null))
    }
}
