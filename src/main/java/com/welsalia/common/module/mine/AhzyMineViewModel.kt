package com.welsalia.common.module.mine

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.UserRepository
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.ColorUtil
import logging.Logger
import org.koin.java.KoinJavaComponent

open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    val appContext: Context = app.applicationContext

    /** The user shown: the kept one at once, the server's when it answers */
    val userInfo = MutableLiveData<User?>(UserRepository.getUser(appContext))

    /** The user as the mine page shows it: the same data as [userInfo] */
    val oUser: MutableLiveData<User?> get() = userInfo

    /** The contact address the server's config gives ("email"); null when it gives none */
    val oEmail = MutableLiveData<String?>(ColorUtil.getConfigValue("email"))

    /** Whether the server's config names a newer version ("version_name") than this app's */
    val oIsNeedUpdate = MutableLiveData<Boolean?>(false)

    /**
     * versionName can be null; isNewer then treats the current version as empty.
     */
    private val appVersion: String? = app.packageManager.getPackageInfo(app.packageName, 0).versionName

    /** Asks the server for the user; when it can't be reached the kept user stays shown */
    open fun refreshUserInfo() {
        val api = KoinJavaComponent.get(AhzyApi::class.java)
        launch { UserRepository.refreshUser(appContext, api) }
            .onSuccess { userInfo.value = it }
            .onError {
                Logger.loge("user refresh failed: $it")
                // Falls back to the kept user.
                userInfo.value = UserRepository.getUser(appContext)
            }
    }

    /** Asks the server for the user and keeps it, then shows it through [refreshUserInfo] */
    fun loadUser() {
        val api = KoinJavaComponent.get(AhzyApi::class.java)
        // On success refreshUserInfo asks the server again, and only that second answer sets
        // userInfo.
        launch { UserRepository.refreshUser(appContext, api) }
            .onSuccess { refreshUserInfo() }
            .onError { Logger.loge("user load failed: $it") }
        // Runs alongside the user request; the two can finish in either order.
        launch { ColorUtil.loadConfig(api) }
            .onSuccess { oIsNeedUpdate.value = isNewer(it["version_name"], appVersion) }
            .onError { Logger.loge("config load failed: $it") }
    }

    /** Compares dotted version names number by number: true when [newest] is above [current] */
    private fun isNewer(newest: String?, current: String?): Boolean {
        // A missing newest version means no update. A part that isn't a number counts as 0.
        val newestParts = newest?.split('.')?.map { it.toIntOrNull() ?: 0 } ?: return false
        // A null current gives no parts, so any newest with a part above 0 counts as newer.
        val currentParts = current?.split('.')?.map { it.toIntOrNull() ?: 0 }.orEmpty()
        // "1.10" against "1.9": [1,10] and [1,9] first differ at index 1, and 10 > 9 gives true.
        // "2.0" against "2" pads with 0, no part differs, false.
        val differing = (0 until maxOf(newestParts.size, currentParts.size))
            .firstOrNull { newestParts.getOrElse(it) { 0 } != currentParts.getOrElse(it) { 0 } }
        return differing != null && newestParts.getOrElse(differing) { 0 } > currentParts.getOrElse(differing) { 0 }
    }
}
