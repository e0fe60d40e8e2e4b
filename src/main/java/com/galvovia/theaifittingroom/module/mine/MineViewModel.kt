/*
 * Supplies the mine page with the app version and the member expiry time in epoch milliseconds.
 * version and oUserTime are read-only aliases for the binding.
 */
package com.galvovia.theaifittingroom.module.mine

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.UserRepository
import com.welsalia.common.module.mine.AhzyMineViewModel
import java.text.SimpleDateFormat

class MineViewModel(app: Application) : AhzyMineViewModel(app) {

    val versionName: String? = app.packageManager.getPackageInfo(app.packageName, 0).versionName
    val expireTime = MutableLiveData(0L)

    /** The names the mine page's binding reads */
    val version: String? get() = versionName
    val oUserTime: MutableLiveData<Long> get() = expireTime

    @SuppressLint("SimpleDateFormat")
    override fun refreshUserInfo() {
        userInfo.value = UserRepository.getUser(appContext)
        // The expiry is parsed only when mStatus is true; otherwise expireTime keeps its last
        // value. The parse uses the default time zone and throws ParseException on a non-matching
        // string.
        if (userInfo.value != null && userInfo.value?.mStatus == true) {
            expireTime.value =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(userInfo.value!!.expireTime)!!.time
        }
    }

}
