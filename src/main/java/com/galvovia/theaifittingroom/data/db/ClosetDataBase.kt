/*
 * Room database that holds ClosetBean rows in closet.db and hands out their DAO through
 * getClosetDao.
 */
package com.galvovia.theaifittingroom.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import closet.ClosetDao
import com.galvovia.theaifittingroom.data.bean.ClosetBean

@Database(entities = [ClosetBean::class], version = 1)
abstract class ClosetDataBase : RoomDatabase() {

    abstract fun getClosetDao(): ClosetDao

    companion object {
        /** Set by the Application when the app starts */
        lateinit var context: Context

        /**
         * Built on the first getInstance call from the context that App.onCreate sets; a call
         * before then throws, because the lateinit is still unset.
         */
        private val database: ClosetDataBase by lazy {
            Room.databaseBuilder(context, ClosetDataBase::class.java, "closet.db").build()
        }

        @JvmStatic
        fun getInstance(): ClosetDataBase = database
    }
}
