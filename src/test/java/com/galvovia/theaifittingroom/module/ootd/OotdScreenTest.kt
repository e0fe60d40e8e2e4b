/*
 * Drives the OOTD fragment inside FragmentContainActivity against a cleared closet database
 * holding two rows that point at one real image file. The test picks a season and a type through
 * the wheel dialogs of the filters and waits until exactly one item is listed. It then taps that
 * item in three cases, set through the IS_LOOK_REWARD preference and the file's presence. With the
 * flag true, one sticker is added. With it false, the VIP page is started for a result. With the
 * file deleted, no sticker is added. The count stays at 1 across the last two cases because the
 * first sticker remains.
 */
package com.galvovia.theaifittingroom.module.ootd

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.pai.waitOnMainLooper
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.data.db.ClosetDataBase
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.sticker.StickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preference.PreferenceUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OotdScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Picks the [index]th entry in the dialog that the filter [filter] opens */
    private fun pick(page: FragmentContainActivity, filter: Int, index: Int) {
        // The dialog read next is the most recently shown one, which is taken to be the one this
        // click opened.
        page.findViewById<View>(filter)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The wheel's value is set first, and the right button then confirms that index.
        dialog.findViewById<OptionWheelLayout>(R.id.closet_wheel)!!.wheelView.value = index
        dialog.findViewById<View>(R.id.bu_right)!!.performClick()
    }

    @Test
    fun pickedSeasonAndTypeListTheirClothesAndATapPutsOneOnTheStickerView() {
        // Clearing on the IO dispatcher inside runBlocking finishes before any insert, so rows
        // from earlier runs cannot change the count.
        runBlocking(Dispatchers.IO) { ClosetDataBase.getInstance().clearAllTables() }
        // A 20 by 30 PNG is written so that the rows' paths name a readable image.
        val image = File(app.cacheDir, "shirt.png").apply {
            outputStream().use { Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val dao = ClosetDataBase.getInstance().getClosetDao()
        runBlocking {
            // The rows differ only in their third and last arguments. With season index 0 and type
            // index 1 picked, the wait below requires exactly one of them to be listed.
            dao.insert(ClosetBean(null, 1, 2, image.path, 100))
            dao.insert(ClosetBean(null, 1, 3, image.path, 200))
        }
        val intent = Intent(app, FragmentContainActivity::class.java)
            .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, OotdFragment::class.java.name)
        val page = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()

        pick(page, R.id.check_season, 0)
        pick(page, R.id.check_closet, 1)
        val list = page.findViewById<RecyclerView>(R.id.closet_recycler)!!
        // Runs the main looper until the adapter holds one item, failing after 5000 ms.
        waitOnMainLooper("the picked clothes", 5000) { list.adapter?.itemCount == 1 }

        // With the reward already seen, a tap shows the clothing on the sticker view at once
        PreferenceUtils.put(app, "IS_LOOK_REWARD", true)
        // The list has no size until it is measured and laid out. That pass creates the child view
        // that getChildAt(0) reads.
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        assertEquals(1, page.findViewById<StickerView>(R.id.stick_view)!!.stickers.size)

        // Without it, a user who is not VIP is sent to the VIP page first
        PreferenceUtils.put(app, "IS_LOOK_REWARD", false)
        list.getChildAt(0).performClick()
        // Idling runs the queued work that starts the VIP page, so the started intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val vip = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(com.galvovia.theaifittingroom.module.mine.vip.VipFragment::class.java.name,
            vip.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        // The count is unchanged: the earlier sticker stays and this tap added none.
        assertEquals(1, page.findViewById<StickerView>(R.id.stick_view)!!.stickers.size)

        // A picture that is gone from storage puts nothing on it
        PreferenceUtils.put(app, "IS_LOOK_REWARD", true)
        image.delete()
        list.getChildAt(0).performClick()
        assertEquals(1, page.findViewById<StickerView>(R.id.stick_view)!!.stickers.size)
    }
}
