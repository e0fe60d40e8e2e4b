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
import definition.BeanDefinition
import dsl.module
import kotlin.reflect.KClass
import modules.DiModule
import modules.ModuleUtil
import org.koin.core.definition.Kind
import org.koin.core.scope.d
import parameter.ParametersHolder
import registry.DefinitionRegistry

object ViewModelModules {
    val emptyModule = module { }
    val viewModelModule = module {
        // factoryDefinition already adds each definition to this module; the registry receives the
        // same object as well.
        DefinitionRegistry.register(factoryDefinition(AichatViewModelFactory, AichatViewModel::class))
        DefinitionRegistry.register(factoryDefinition(OotdViewModelFactory, OotdViewModel::class))
        DefinitionRegistry.register(factoryDefinition(ClosetTypeViewModelFactory, ClosetTypeViewModel::class))
        DefinitionRegistry.register(factoryDefinition(SaveViewModelFactory, SaveViewModel::class))
        DefinitionRegistry.register(factoryDefinition(TakeViewModelFactory, TakeViewModel::class))
        DefinitionRegistry.register(factoryDefinition(ClosetViewModelFactory, ClosetViewModel::class))
        DefinitionRegistry.register(factoryDefinition(VipViewModelFactory, VipViewModel::class))
        DefinitionRegistry.register(factoryDefinition(GuideViewModelFactory, GuideViewModel::class))
        DefinitionRegistry.register(factoryDefinition(MainViewModelFactory, MainViewModel::class))
        DefinitionRegistry.register(factoryDefinition(HomeViewModelFactory, HomeViewModel::class))
        DefinitionRegistry.register(factoryDefinition(MineViewModelFactory, MineViewModel::class))
    }

    // Builds a factory definition for the given type and adds it to this module's definitions.
    private fun <T : Any> DiModule.factoryDefinition(
        factory: (d, ParametersHolder) -> T,
        type: KClass<T>,
    ): BeanDefinition<T> {
        val options = makeOptions(false)
        // Kind.Factory builds a new view model on every request instead of sharing one. The empty
        // list binds no secondary types. The module's scope qualifier places the definition in
        // that scope.
        val definition = BeanDefinition(scopeQualifier, type, factory, Kind.Factory, emptyList(), options)
        ModuleUtil.addDefinition(definitions, definition)
        // Returned so the caller can hand the very same definition to the registry.
        return definition
    }
}
