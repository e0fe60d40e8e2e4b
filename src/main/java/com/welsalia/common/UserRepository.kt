package com.welsalia.common

import android.content.Context
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import java.util.UUID
import network.RetrofitClients

/**
 * The user of this device: the last one the server sent is kept on the device, so [getUser]
 * answers at once; [refreshUser] asks the server again. The server knows the device by the id
 * made here on first use.
 */
object UserRepository {

    /**
     * Renaming the file or a key loses the kept user and device id, and the server then sees a new
     * device.
     */
    private const val FILE_NAME = "ahzy_user"
    private const val KEY_USER = "user"
    private const val KEY_DEVICE_ID = "device_id"

    private val adapter = RetrofitClients.moshi.adapter(User::class.java)

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The kept user; null before the server has sent one */
    fun getUser(context: Context): User? =
        prefs(context).getString(KEY_USER, null)?.let { adapter.fromJson(it) }

    /** Fetches the user from the server and keeps it; throws when the server can't be reached */
    suspend fun refreshUser(context: Context, api: AhzyApi): User {
        val user = api.getUser(deviceId(context))
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // getUser right after sees this user.
        prefs(context).edit().putString(KEY_USER, adapter.toJson(user)).apply()
        return user
    }

    fun deviceId(context: Context): String {
        val prefs = prefs(context)
        // Made on first call and kept from then on. Clearing the app's data makes a new id, so the
        // server sees a new visitor.
        return prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_DEVICE_ID, it).apply()
        }
    }
}
