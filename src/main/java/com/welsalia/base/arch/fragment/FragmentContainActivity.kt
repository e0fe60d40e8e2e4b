/*
 * Hosts a single fragment. On first creation it instantiates the named class through the fragment
 * manager's factory, hands it the intent extras and adds it synchronously to a container with a
 * generated id. Back presses go to that page first.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.BaseVMFragment

/** Hosts the fragment whose class INTENT_FRAGMENT_NAME names, with the intent's extras as its arguments */
class FragmentContainActivity : BaseActivity() {

    companion object {
        const val INTENT_FRAGMENT_NAME = "INTENT_FRAGMENT_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generated id lets the fragment manager find the container again when it restores the
        // fragment.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // On recreation the manager restores the fragment itself, so adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            val name = intent.getStringExtra(INTENT_FRAGMENT_NAME)
                ?: throw IllegalArgumentException("No $INTENT_FRAGMENT_NAME")
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.extras
            // commitNow adds the fragment before onCreate returns, so the fragments list is
            // already filled for onBackPressed.
            supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only the first fragment is asked; if it is not a BaseVMFragment, or there is none, back
        // falls to the default.
        val page = supportFragmentManager.fragments.firstOrNull() as? BaseVMFragment<*, *>
        if (page?.onBackPressed() != true) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
