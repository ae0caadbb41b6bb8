/*
 * Tests the app under Robolectric by starting MainActivity through the launcher intent, checking
 * the twenty list rows, tapping a row's name to get an alert dialog and tapping a row to get
 * ChildActivity. Each test calls start() or builds ChildActivity directly, so no state carries
 * over between tests. The tall-screen qualifier lets childCount equal the item count. Images are
 * compared by the resource id each drawable was created from.
 */
package com.dorvefen.recyclerviewapp

import android.content.DialogInterface
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

// A tall screen, so that all 20 rows are laid out at once.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AppTest {

    /**
     * Reads the resource id behind the view's drawable from its Robolectric shadow, so it can be
     * compared with an R constant.
     */
    private fun image(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** Starts the app as a launcher does and returns its list. */
    private fun start(): RecyclerView {
        val app = RuntimeEnvironment.getApplication()
        // Asking the package manager checks that the manifest registers MainActivity as the
        // launcher entry.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        // setup() runs create, start and resume, so the list is laid out before its children are
        // read.
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().findViewById(R.id.rv)
    }

    @Test
    fun launcherStartsMainActivityWithTheTwentyNamesAndTheirImages() {
        val rv = start()
        assertEquals(20, rv.childCount)
        for (i in 0 until 20) {
            val row = rv.getChildAt(i)
            // Names cycle in fours, so row 2 is "Java" and row 5 is "Kotlin".
            assertEquals(listOf("Android", "Kotlin", "Java", "Angular")[i % 4], row.findViewById<TextView>(R.id.viewName).text)
            // Even rows such as row 2 expect the foreground drawable, and odd rows the round
            // mipmap.
            val expected = if (i % 2 == 0) R.drawable.ic_launcher_foreground else R.mipmap.ic_launcher_round
            assertEquals(expected, image(row.findViewById(R.id.viewImage)))
        }
    }

    @Test
    fun tappingANameShowsItsDialogAndCancelDismissesIt() {
        start().getChildAt(2).findViewById<TextView>(R.id.viewName).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Java", shadowOf(dialog).title.toString())
        assertEquals("This is an alert dialog", shadowOf(dialog).message.toString())
        val cancel = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        assertEquals("Cancel", cancel.text.toString())
        cancel.performClick()
        // Idling the main looper runs the posted dismissal before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun tappingARowOpensChildWithItsNameAndImage() {
        start().getChildAt(2).performClick()
        // The started intent is only recorded, so ChildActivity is built from it by hand below.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChildActivity::class.java.name, intent.component!!.className)
        assertEquals("Java", intent.getStringExtra("MYTEXTKEY"))
        assertEquals(R.drawable.ic_launcher_foreground, intent.getIntExtra("MYIMAGEKEY", 0))
        val child = Robolectric.buildActivity(ChildActivity::class.java, intent).setup().get()
        assertEquals("Java", child.childText.text.toString())
        assertEquals(R.drawable.ic_launcher_foreground, image(child.childImage))
    }

    @Test
    fun childOpenedWithoutExtrasShowsTheFallbackImageAndNoText() {
        // With no extras, the child is expected to show empty text and the round mipmap.
        val child = Robolectric.buildActivity(ChildActivity::class.java).setup().get()
        assertEquals("", child.childText.text.toString())
        assertEquals(R.mipmap.ic_launcher_round, image(child.childImage))
    }
}
