package app.di2

import com.galvovia.theaifittingroom.module.ai.AichatViewModel
import com.galvovia.theaifittingroom.module.home.HomeViewModel
import com.galvovia.theaifittingroom.module.home.closet.ClosetViewModel
import com.galvovia.theaifittingroom.module.home.closet.save.SaveViewModel
import com.galvovia.theaifittingroom.module.home.closet.take.TakeViewModel
import com.galvovia.theaifittingroom.module.home.closet.type.ClosetTypeViewModel
import com.galvovia.theaifittingroom.module.main.MainViewModel
import com.galvovia.theaifittingroom.module.mine.MineViewModel
import com.galvovia.theaifittingroom.module.mine.vip.VipViewModel
import com.galvovia.theaifittingroom.module.ootd.OotdViewModel
import com.galvovia.theaifittingroom.module.splash.guide.GuideViewModel
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ViewModelModules {
    val emptyModule = module { }
    val viewModelModule = module {
        // factoryDefinition adds each definition to this module as a view model.
        factoryDefinition(AichatViewModelFactory, AichatViewModel::class)
        factoryDefinition(OotdViewModelFactory, OotdViewModel::class)
        factoryDefinition(ClosetTypeViewModelFactory, ClosetTypeViewModel::class)
        factoryDefinition(SaveViewModelFactory, SaveViewModel::class)
        factoryDefinition(TakeViewModelFactory, TakeViewModel::class)
        factoryDefinition(ClosetViewModelFactory, ClosetViewModel::class)
        factoryDefinition(VipViewModelFactory, VipViewModel::class)
        factoryDefinition(GuideViewModelFactory, GuideViewModel::class)
        factoryDefinition(MainViewModelFactory, MainViewModel::class)
        factoryDefinition(HomeViewModelFactory, HomeViewModel::class)
        factoryDefinition(MineViewModelFactory, MineViewModel::class)
    }

    // Builds a view model definition for the given type and adds it to this module's definitions.
    private inline fun <reified T : ViewModel> Module.factoryDefinition(
        noinline factory: (Scope, DefinitionParameters) -> T,
        type: KClass<T>,
    ): BeanDefinition<T> {
        // A view model definition is a factory: it builds a new view model on every request
        // instead of sharing one, in the module's root scope.
        return viewModel(definition = factory)
    }
}
