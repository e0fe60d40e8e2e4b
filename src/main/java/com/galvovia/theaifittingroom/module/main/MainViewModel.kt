/*
 * Holds the selected main tab index, starting at 0, which MainActivity observes and selectTab
 * writes.
 */
package com.galvovia.theaifittingroom.module.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galvovia.theaifittingroom.module.base.MYBaseViewModel

class MainViewModel(app: Application) : MYBaseViewModel(app) {

    val currentTab = MutableLiveData(0)

}
