/*
 * Koin definition function that builds a ClosetTypeViewModel by resolving the Application from the
 * scope and leaving the definition parameters unused.
 */
package app.di2

import android.app.Application
import com.galvovia.theaifittingroom.module.home.closet.type.ClosetTypeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClosetTypeViewModelFactory : Function2<Scope, DefinitionParameters, ClosetTypeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClosetTypeViewModel {
        return ClosetTypeViewModel(scope.get(Application::class))
    }
}
