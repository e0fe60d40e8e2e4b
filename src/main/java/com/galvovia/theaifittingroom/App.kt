package com.galvovia.theaifittingroom

import android.app.Application
import com.galvovia.theaifittingroom.data.db.ClosetDataBase

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ClosetDataBase.context = this
    }
}
