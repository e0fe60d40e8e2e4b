package com.galvovia.theaifittingroom

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import server.StandInServer
import standin.botserver.BotServerStandIn
import java.io.File

/**
 * The start command (README): starts the stand-in servers, launches the launcher activity in
 * Robolectric as the user's tap would, agrees to the agreement, follows the app from page to page
 * and prints each page's views; the last page is drawn to target/start.png. Not a test: the normal
 * test run leaves it out, as its name does not end in Test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Prints only shown views, two spaces deeper per level. A TextView adds its text in quotes.
     */
    private fun print(view: View, depth: Int = 0) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth + 1) + view.javaClass.simpleName + text)
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { print(group.getChildAt(it), depth + 1) } }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun start() {
        // A fixed port, unlike the tests, which ask for a free one.
        StandInServer.start(8787)
        BotServerStandIn().start()
        val app = RuntimeEnvironment.getApplication()
        // This is the intent a launcher tap would send. The !! fails if the manifest declares no
        // launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        (ShadowAlertDialog.getLatestAlertDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let {
            println("Agreement: agreed")
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        while (true) {
            println("== ${activity.javaClass.simpleName}")
            print(activity.window.decorView)
            // Each page's recorded start gives the next page. The loop ends at the first page that
            // starts nothing.
            intent = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            idle()
        }
        val root = activity.window.decorView
        // createBitmap refuses a width or height of 0, which a root that was never laid out would
        // report.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the folder is made before writing.
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Drawn to target/start.png")
    }
}
