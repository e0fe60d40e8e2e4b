/*
 * Checks the binding paths that go through the generated DataBindingMapper instead of building
 * Impls by hand: DataBindingUtil.inflate and the static inflate and bind methods. One test maps
 * item_closet to its Impl and checks DialogPicBinding's fields against its root. Another shows
 * that ClosetViewModel's LiveData title reaches fragment_closet only through
 * executePendingBindings until a LifecycleOwner is set, and by itself after that. The last expects
 * bind to reject a view from another layout.
 */
package com.galvovia.theaifittingroom.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.databinding.DataBindingUtil
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.module.home.closet.ClosetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBindingMapperTest {

    private val context = RuntimeEnvironment.getApplication()

    private val inflater = LayoutInflater.from(context)

    @Test
    fun layoutsInflateIntoTheirImplsThroughTheMapper() {
        val item = DataBindingUtil.inflate<ItemClosetBinding>(inflater, R.layout.item_closet, null, false)
        assertTrue(item is ItemClosetBindingImpl)
        val pic = DialogPicBinding.inflate(inflater)
        assertEquals("拍照", pic.take.text.toString())
        // The identity check shows that the binding's cancel field is the very view inside its
        // root.
        assertTrue(pic.root.findViewById<TextView>(R.id.cancel) === pic.cancel)
    }

    @Test
    fun aLiveDataChangeReachesTheViewOnceTheOwnerIsSet() {
        val binding = DataBindingUtil.inflate<FragmentClosetBinding>(inflater, R.layout.fragment_closet, null, false)
        // The title is the first child of fragment_closet's root.
        val title = (binding.root as ViewGroup).getChildAt(0) as TextView
        val viewModel = ClosetViewModel(context)
        viewModel.title.value = "春季衣橱"
        binding.viewModel = viewModel
        // Without a lifecycle owner, the value present at binding time is read once, when the
        // pending bindings run.
        binding.executePendingBindings()
        assertEquals("春季衣橱", title.text.toString())

        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // This owner is RESUMED but not yet attached to the binding.
        owner.registry.currentState = Lifecycle.State.RESUMED
        viewModel.title.value = "夏季衣橱"
        shadowOf(Looper.getMainLooper()).idle()
        // The text is unchanged because the binding does not observe LiveData before it has a
        // lifecycle owner, so the second value never reaches the view.
        assertEquals("春季衣橱", title.text.toString())

        // Once the owner is set the binding observes viewModel.title, so the next change reaches
        // the view after the main looper idles.
        binding.lifecycleOwner = owner
        viewModel.title.value = "秋季衣橱"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("秋季衣橱", title.text.toString())
    }

    @Test(expected = IllegalArgumentException::class)
    fun aViewOfAnotherLayoutIsRefused() {
        // dialog_hint's root does not belong to item_closet, so bind throws instead of returning a
        // binding.
        ItemClosetBinding.bind(inflater.inflate(R.layout.dialog_hint, null))
    }
}
