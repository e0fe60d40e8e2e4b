package app.di

import api.RequestApi
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import com.squareup.moshi.Moshi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {

    //NetworkModule中存放的是通用的接口对象
    val networkModule = module {
        //提供网络接口 用于存放通用接口
        // single makes the container build one AhzyApi and reuse it for every request.
        single<AhzyApi>(definition = AhzyApiDefinition)
        //提供请求接口
        // RequestApi is also Single. Its base URL is the same as AhzyApi's, with a different HTTP
        // config.
        single<RequestApi>(definition = RequestApiDefinition)
        //提供json解析
        // The JSON converter is registered under the Moshi type, so it must be requested by that
        // type.
        single<Moshi>(definition = JsonConverterDefinition)

    }
    //ViewModelModule中的接口对象一般是不同页面业务所需要独特的接口对象
    val viewModelModule = module {
        //提供通用ViewModel
        // viewModel entries are factories, so every resolve builds a new instance instead of
        // sharing one. Feedback, complaint and web page ViewModels take an AhzyApi, so
        // networkModule must be loaded alongside this module.
        viewModel<AhzyViewModel>(definition = BaseViewModelDefinition)
        //反馈界面ViewModel
        viewModel<FeedbackViewModel>(definition = FeedbackViewModelDefinition)
        //投诉界面ViewModel
        viewModel<AhzyVipServiceComplaintViewModel>(definition = ComplaintViewModelDefinition)
        //网页ViewModel
        viewModel<WebPageViewModel>(definition = WebPageViewModelDefinition)
        //微信登录ViewModel
        // The WeChat login factory reads a Bundle from the injection parameters, so callers must
        // supply one when resolving it.
        viewModel<WeChatLoginViewModel>(definition = WeChatLoginViewModelDefinition)
        //账户设置界面ViewModel
        viewModel<AccountSettingViewModel>(definition = AccountSettingViewModelDefinition)
        //我的界面ViewModel
        viewModel<AhzyMineViewModel>(definition = MineViewModelDefinition)

    }

}
