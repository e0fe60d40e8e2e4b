package app.di

import api.RequestApi
import base.ModuleBuilders
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import com.squareup.moshi.f0_2
import didefinition.InstanceDefinition
import dimodule.ModuleUtil
import diviewmodel.DefinitionRegistry
import org.koin.core.definition.Kind

object AppModules {

    //NetworkModule中存放的是通用的接口对象
    val networkModule = ModuleBuilders.createModule {
        //提供网络接口 用于存放通用接口
        val ahzyApiOptions = makeOptions(false)
        // Kind.Single makes the container build one AhzyApi and reuse it for every request.
        ModuleUtil.addDefinition(
            definitions,
            InstanceDefinition(scopeQualifier, AhzyApi::class, AhzyApiDefinition, Kind.Single, emptyList(), ahzyApiOptions)
        )
        //提供请求接口
        val requestApiOptions = makeOptions(false)
        // RequestApi is also Single. Its base URL is the same as AhzyApi's, with a different HTTP
        // config.
        ModuleUtil.addDefinition(
            definitions,
            InstanceDefinition(scopeQualifier, RequestApi::class, RequestApiDefinition, Kind.Single, emptyList(), requestApiOptions)
        )
        //提供json解析
        val jsonOptions = makeOptions(false)
        // The JSON converter is registered under the f0_2 type, so it must be requested by that
        // type.
        ModuleUtil.addDefinition(
            definitions,
            InstanceDefinition(scopeQualifier, f0_2::class, JsonConverterDefinition, Kind.Single, emptyList(), jsonOptions)
        )

    }
    //ViewModelModule中的接口对象一般是不同页面业务所需要独特的接口对象
    val viewModelModule = ModuleBuilders.createModule {
        //提供通用ViewModel
        val baseOptions = makeOptions(false)
        // ViewModel entries use Kind.Factory, so every resolve builds a new instance instead of
        // sharing one.
        val baseDefinition = InstanceDefinition(
            scopeQualifier, AhzyViewModel::class, BaseViewModelDefinition, Kind.Factory, emptyList(), baseOptions
        )
        // Every ViewModel entry pairs addDefinition with markAsViewModel on the same definition
        // object, and a new ViewModel needs both calls. Feedback, complaint and web page
        // ViewModels take an AhzyApi, so networkModule must be loaded alongside this module.
        ModuleUtil.addDefinition(definitions, baseDefinition)
        DefinitionRegistry.markAsViewModel(baseDefinition)
        //反馈界面ViewModel
        val feedbackOptions = makeOptions(false)
        val feedbackDefinition = InstanceDefinition(
            scopeQualifier, FeedbackViewModel::class, FeedbackViewModelDefinition, Kind.Factory, emptyList(), feedbackOptions
        )
        ModuleUtil.addDefinition(definitions, feedbackDefinition)
        DefinitionRegistry.markAsViewModel(feedbackDefinition)
        //投诉界面ViewModel
        val complaintOptions = makeOptions(false)
        val complaintDefinition = InstanceDefinition(
            scopeQualifier, AhzyVipServiceComplaintViewModel::class, ComplaintViewModelDefinition, Kind.Factory,
            emptyList(), complaintOptions
        )
        ModuleUtil.addDefinition(definitions, complaintDefinition)
        DefinitionRegistry.markAsViewModel(complaintDefinition)
        //网页ViewModel
        val webPageOptions = makeOptions(false)
        val webPageDefinition = InstanceDefinition(
            scopeQualifier, WebPageViewModel::class, WebPageViewModelDefinition, Kind.Factory, emptyList(), webPageOptions
        )
        ModuleUtil.addDefinition(definitions, webPageDefinition)
        DefinitionRegistry.markAsViewModel(webPageDefinition)
        //微信登录ViewModel
        val weChatLoginOptions = makeOptions(false)
        // The WeChat login factory reads a Bundle from the injection parameters, so callers must
        // supply one when resolving it.
        val weChatLoginDefinition = InstanceDefinition(
            scopeQualifier, WeChatLoginViewModel::class, WeChatLoginViewModelDefinition, Kind.Factory, emptyList(),
            weChatLoginOptions
        )
        ModuleUtil.addDefinition(definitions, weChatLoginDefinition)
        DefinitionRegistry.markAsViewModel(weChatLoginDefinition)
        //账户设置界面ViewModel
        val accountSettingOptions = makeOptions(false)
        val accountSettingDefinition = InstanceDefinition(
            scopeQualifier, AccountSettingViewModel::class, AccountSettingViewModelDefinition, Kind.Factory,
            emptyList(), accountSettingOptions
        )
        ModuleUtil.addDefinition(definitions, accountSettingDefinition)
        DefinitionRegistry.markAsViewModel(accountSettingDefinition)
        //我的界面ViewModel
        val mineOptions = makeOptions(false)
        val mineDefinition = InstanceDefinition(
            scopeQualifier, AhzyMineViewModel::class, MineViewModelDefinition, Kind.Factory, emptyList(), mineOptions
        )
        ModuleUtil.addDefinition(definitions, mineDefinition)
        DefinitionRegistry.markAsViewModel(mineDefinition)

    }

}
