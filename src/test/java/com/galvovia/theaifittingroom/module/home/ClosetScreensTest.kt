/*
 * Runs the closet pages end to end inside FragmentContainActivity, with the ClosetDataBase cleared
 * before each test and seeded through add. open builds the host activity from an intent that names
 * the fragment class, and extras add the season and type keys that the pages read. idleUntil then
 * pumps the main looper until the pages' database results arrive. Navigation is checked through
 * the intent the application records as started next, and saves and deletes are confirmed both by
 * toasts and by reading the DAO directly. findText reaches rows by the text they show.
 */
package com.galvovia.theaifittingroom.module.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.data.db.ClosetDataBase
import com.galvovia.theaifittingroom.module.home.closet.ClosetFragment
import com.galvovia.theaifittingroom.module.home.closet.save.SaveFragment
import com.galvovia.theaifittingroom.module.home.closet.type.ClosetTypeFragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClosetScreensTest {

    /**
     * A getter, so each use fetches the DAO from the singleton instead of keeping one from
     * construction.
     */
    private val dao get() = ClosetDataBase.getInstance().getClosetDao()

    /**
     * Tables are cleared on Dispatchers.IO because Room refuses work on the main thread, and the
     * database outlives each test in the same sandbox.
     */
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { ClosetDataBase.getInstance().clearAllTables() }

    /**
     * type may be null here, and the url embeds only the time.
     */
    private fun add(season: Int, type: Int?, time: Long) = runBlocking { dao.insert(ClosetBean(null, season, type, "/pic/$time.jpg", time)) }

    /** Opens [page] in FragmentContainActivity as ActivityJumper does, with [extras] as its arguments */
    private fun open(page: Class<out Fragment>, extras: Intent.() -> Unit = {}): FragmentContainActivity {
        // FragmentContainActivity picks its page from the class name stored under
        // INTENT_FRAGMENT_NAME, and extras then adds the page's arguments.
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentContainActivity::class.java)
            .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, page.name).apply(extras)
        // setup() takes the activity through create, start and resume, so the page's fragment has
        // been added when this returns.
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [done] while the pages' database work finishes */
    private fun idleUntil(done: () -> Boolean) {
        // A five-second limit keeps a page that never reaches done from hanging the run, and the
        // final assert then fails instead.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background database work time to post its result before the
            // next idle.
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /**
     * Each page checked here has a RecyclerView with the id recycler_view, and the !! fails at
     * once if it is missing.
     */
    private fun FragmentContainActivity.list(): RecyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!

    @Test
    fun aSeasonEntryOpensThatSeasonsCloset() {
        val home = open(HomeFragment::class.java)
        // HomeFragment is the only fragment in the container, so single() picks it, and its view
        // holds the season entries.
        val entries = home.supportFragmentManager.fragments.single().requireView()
        val summer = findText(entries, "夏季衣橱")
        summer.performClick()

        // The entry starts a new activity, so the application's shadow records the intent.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ClosetFragment::class.java.name, next.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        // The summer entry passes season 2; the default 0 would be read if the extra were missing.
        assertEquals(2, next.getIntExtra("INTENT_CLOSET_WEATHER_TYPE", 0))
    }

    @Test
    fun theClosetShowsOneItemPerStoredTypeUnderTheSeasonsTitle() {
        add(1, 1, 100)
        add(1, 1, 200)
        add(1, 3, 300)
        add(2, 2, 400)
        // Season 1 has two type 1 rows and one type 3 row, and the season 2 row is outside the
        // query, so two items are expected, one per distinct type.
        val closet = open(ClosetFragment::class.java) { putExtra("INTENT_CLOSET_WEATHER_TYPE", 1) }
        idleUntil { closet.list().adapter?.itemCount == 2 }
        assertTrue(findText(closet.window.decorView, "春季衣橱").isShown)
    }

    @Test
    fun theTypeScreenListsItsClothesAndALongPressDeletesOne() {
        add(2, 4, 100)
        add(2, 4, 200)
        val page = open(ClosetTypeFragment::class.java) {
            putExtra("INTENT_CLOSET_WEATHER_TYPE", 2)
            putExtra("INTENT_CLOSET_TYPE", 4)
        }
        // After loading, the list is given a size and laid out so that it has child views to
        // press.
        idleUntil { page.list().adapter?.itemCount == 2 }
        page.list().measure(1000, 1000)
        page.list().layout(0, 0, 1000, 1000)

        // A long press on the first row deletes it, and the adapter count dropping to 1 shows the
        // list was reloaded.
        page.list().getChildAt(0).performLongClick()
        idleUntil { page.list().adapter?.itemCount == 1 }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // The database agrees that one season 2, type 4 row remains.
        assertEquals(1, runBlocking(Dispatchers.IO) { dao.getBySeasonAndType(2, 4) }.size)

        // The list is laid out again after the adapter changed, so child 0 is the remaining row.
        page.list().layout(0, 0, 1000, 1000)
        page.list().getChildAt(0).performLongClick()
        // Deleting the last row leaves the list empty, and the page then shows its empty-state
        // text.
        idleUntil { findText(page.window.decorView, "还没有衣物，快去添加吧").isShown }
    }

    @Test
    fun savingStoresTheChosenTypeAndThePath() {
        val page = open(SaveFragment::class.java) {
            putExtra("IMAGE_PATH", "/pic/new.jpg")
            putExtra("INTENT_CLOSET_WEATHER_TYPE", 3)
        }
        // The click handler that opens the type dialog sits on the label's parent, not on the
        // label itself.
        findText(page.window.decorView, "衣物类型").let { (it.parent as View).performClick() }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val wheel = dialog.findViewById<com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout>(R.id.closet_wheel)!!
        // Wheel position 2 is saved as type 3, as the (3, 3) query below shows, and its label
        // appears on the page.
        wheel.wheelView.value = 2
        dialog.findViewById<View>(R.id.bu_right)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(findText(page.window.decorView, "配饰").isShown)

        findText(page.window.decorView, "保存").performClick()
        // The page finishes once the insert is done, so isFinishing marks completion.
        idleUntil { page.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // single() also shows that exactly one row was stored for season 3 and type 3.
        val saved = runBlocking(Dispatchers.IO) { dao.getBySeasonAndType(3, 3) }.single()
        assertEquals("/pic/new.jpg", saved.url)
    }

    @Test
    fun aTakenPictureGoesOnToTheSavePageOfTheSameSeason() {
        val page = open(com.galvovia.theaifittingroom.module.home.closet.take.TakeFragment::class.java) {
            putExtra("INTENT_CLOSET_WEATHER_TYPE", 2)
        }
        // The TakeFragment instance is needed to build its TakeSaveCallback below.
        val take = page.supportFragmentManager.fragments.single() as com.galvovia.theaifittingroom.module.home.closet.take.TakeFragment
        // Opening the take page shows a dialog at once.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)

        // The camera is a device: the job goes on from the picture listener with a saved file
        com.galvovia.theaifittingroom.module.home.closet.take.TakeSaveCallback(take).invoke("/pic/taken.jpg")

        // The callback starts the save page with the picture path and the same season, then
        // finishes the take page.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SaveFragment::class.java.name, next.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        assertEquals("/pic/taken.jpg", next.getStringExtra("IMAGE_PATH"))
        assertEquals(2, next.getIntExtra("INTENT_CLOSET_WEATHER_TYPE", 0))
        assertTrue(page.isFinishing)
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; a branch that has
     * no match throws, and runCatching moves on to the next child.
     */
    private fun findText(view: View, text: String): View {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // The return inside runCatching leaves findText with the found view, while any
                // throwable from a failed branch is swallowed.
                runCatching { return findText(view.getChildAt(i), text) }
            }
        }
        // Reached when no descendant matched; a caller sees this as a test failure, while a
        // parent's runCatching treats it as a miss.
        throw AssertionError("no view shows $text")
    }
}
