/*
 * Builds an intent from a fragment or a context and fills one shared extras bundle through the
 * chained setters. It then launches either a given activity or FragmentContainActivity carrying
 * the fragment's class name. Extras and flags are applied only at launch, so set them before
 * calling start or startActivity.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.fragment.FragmentContainActivity

/** Opens an activity, or a fragment in FragmentContainActivity, from a fragment or an activity, with extras */
class ActivityJumper(private val from: Any) {

    var extras: Bundle? = Bundle()

    var flags: Int = 0

    /**
     * from must be a Fragment or a Context, since anything else fails this cast; a fragment must
     * also be attached, or requireContext throws.
     */
    private val context: Context
        get() = if (from is Fragment) from.requireContext() else from as Context

    fun putExtra(key: String, value: Int) = apply { bundle().putInt(key, value) }

    fun withString(key: String, value: String?) = apply { bundle().putString(key, value) }

    fun withInt(key: String, value: Int) = putExtra(key, value)

    /**
     * Recreates the bundle when extras was set to null, so later puts still land and are sent.
     */
    private fun bundle(): Bundle = extras ?: Bundle().also { extras = it }

    fun startFragment(fragment: Class<out Fragment>) = start(fragment)

    fun start(fragment: Class<out Fragment>) {
        val intent = Intent(context, FragmentContainActivity::class.java)
            .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, fragment.name)
        launch(intent)
    }

    fun startActivity(activity: Class<out Activity>, options: Bundle?) {
        launch(Intent(context, activity), options)
    }

    private fun launch(intent: Intent, options: Bundle? = null) {
        extras?.let { intent.putExtras(it) }
        intent.addFlags(flags)
        if (from is Fragment) from.startActivity(intent, options) else context.startActivity(intent, options)
    }
}
