package com.galvovia.theaifittingroom

import android.app.Application
import app.di.AppModules
import app.di2.ViewModelModules
import com.galvovia.theaifittingroom.data.db.ClosetDataBase
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.ColorUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must come before any database use, since ClosetDataBase builds lazily from this context.
        ClosetDataBase.context = this
        // A process holds one Koin; one made by an earlier Application of this process (as under
        // a test runner) is dropped first.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(AppModules.networkModule, AppModules.viewModelModule, ViewModelModules.viewModelModule)
        }
        // The screens read the server's config values through ColorUtil; until they come, its
        // defaults hold.
        MainScope().launch {
            try {
                // Needs startKoin above to have run; a failed load is only logged.
                ColorUtil.loadConfig(KoinJavaComponent.get(AhzyApi::class.java))
            } catch (e: Exception) {
                Logger.loge("config load failed: $e")
            }
        }
    }
}
