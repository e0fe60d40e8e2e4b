/*
 * Builds a FeedbackViewModel from the Application and the AhzyApi held in the resolving scope.
 * Resolution fails unless an AhzyApi definition is loaded.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FeedbackViewModelDefinition : Function2<Scope, DefinitionParameters, FeedbackViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedbackViewModel {
        return FeedbackViewModel(scope.get(Application::class), scope.get(AhzyApi::class))
    }
}
