/*
 * Exercises the watermark chooser end to end on a real MainActivity. openChooser starts the main
 * screen once per test, waits for its view model to load the templates, taps the watermark button
 * and finds the dialog by its tag. The choice is stored in the "tools_config" preferences under
 * "select_water_mark_mode": a row's position is written on pick, and -1 is written on hide. Tests
 * compare that value with the rows whose badge is visible and with the view the main screen puts
 * in its preview. resetStatics runs before and after each test.
 */
package com.vallelia.watermark.camera.fragment

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import app.watermark.DialogUtils
import com.vallelia.watermark.camera.base.BaseVMView
import com.vallelia.watermark.camera.view.watermark.shownTexts
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.watermark.camera.activity.resetStatics
import com.vallelia.watermark.camera.activity.MainActivity
import com.vallelia.watermark.camera.activity.WaterMarkEditActivity
import com.vallelia.watermark.camera.activity.settle
import com.vallelia.watermark.camera.activity.waitFor
import com.vallelia.watermark.camera.adapter.WaterMarkAdapter
import com.vallelia.watermark.camera.bean.WaterMarkEnumMode
import com.vallelia.watermark.camera.view.watermark.WaterMarkBabyView
import com.vallelia.watermark.camera.view.watermark.WaterMarkDutyView
import com.vallelia.watermark.camera.view.watermark.WaterMarkTimeView
import com.xuanyuwhcm.bdsyap.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The watermark chooser, opened by the main screen's watermark button. */
@RunWith(RobolectricTestRunner::class)
class WaterMarkDialogFragmentTest {
    /**
     * The same preferences file the app reads; tests write with commit() before opening, so the
     * stored choice is already there when the chooser loads.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tools_config", Context.MODE_PRIVATE)
    /**
     * Created on the first openChooser call and reused afterwards, so reopening the chooser in the
     * hide test acts on the same main screen and view model.
     */
    private lateinit var main: MainActivity

    @Before
    fun fresh() = resetStatics()

    @After
    fun reset() = resetStatics()

    /** Starts the main screen (once its templates are loaded) and taps its watermark button. */
    private fun openChooser(): WaterMarkDialogFragment {
        // Only the first call builds the activity; later calls just tap the button again.
        if (!::main.isInitialized) {
            main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Waits for the templates to load before tapping, since the chooser's rows come from
            // them.
            waitFor { main.appViewModel!!.watermarks.value != null }
        }
        main.binding.watermarkText.performClick()
        settle()
        val fragment = main.supportFragmentManager.findFragmentByTag("WaterMarkDialogFragment") as WaterMarkDialogFragment
        // Six rows every time; marked() and the image check below both assume this count.
        assertEquals(6, list(fragment).adapter!!.itemCount)
        return fragment
    }

    private fun list(fragment: WaterMarkDialogFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.waterMarkRecyclerView)

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the cast
     * then fails, so all six rows must be bound.
     */
    private fun row(fragment: WaterMarkDialogFragment, position: Int) =
        (list(fragment).findViewHolderForAdapterPosition(position) as WaterMarkAdapter.WaterMarkImgViewHolder).binding

    /**
     * Tapping a row's image picks that template; the badge is a separate target used for editing.
     */
    private fun pick(fragment: WaterMarkDialogFragment, position: Int) { row(fragment, position).image.performClick(); settle() }

    /** The positions whose badge (the mark of the chosen template) shows. */
    private fun marked(fragment: WaterMarkDialogFragment) = (0 until 6).filter { row(fragment, it).badge.visibility == View.VISIBLE }

    @Test
    fun opensWithTheStoredChoiceMarkedAndAPickIsStoredAndShownOnTheMainScreen() {
        // Storing 2 before opening must mark row 2 and show a WaterMarkDutyView, the third image
        // in the row order below.
        prefs.edit().putInt("select_water_mark_mode", 2).commit()
        val fragment = openChooser()
        assertEquals(listOf(2), marked(fragment))
        // The row order is time, project, duty, baby, calendar, reduce; the stored numbers follow
        // it, as 2 gives the duty view and 3 gives BABY.
        val images = listOf(R.mipmap.water_mark_mode_time, R.mipmap.water_mark_mode_project, R.mipmap.water_mark_mode_duty,
            R.mipmap.water_mark_mode_baby, R.mipmap.water_mark_mode_calendar, R.mipmap.water_mark_mode_reduce)
        assertEquals(images, (0 until 6).map { shadowOf(row(fragment, it).image.drawable).createdFromResId })
        assertTrue(main.binding.watermarkPreview.getChildAt(0) is WaterMarkDutyView)

        pick(fragment, 3)
        // A pick is written at once, moves the badge to the picked row, and changes both the main
        // view model's mode and the preview.
        assertEquals(3, prefs.getInt("select_water_mark_mode", 0))
        assertEquals(listOf(3), marked(fragment))
        assertEquals(WaterMarkEnumMode.BABY, main.mainViewModel!!.waterMark.value!!.mode)
        assertTrue(main.binding.watermarkPreview.getChildAt(0) is WaterMarkBabyView)
    }

    @Test
    fun hideStoresMinusOneHidesTheWatermarkAndIsShownAsChosenNextTime() {
        val fragment = openChooser()
        fragment.requireView().findViewById<ImageView>(R.id.watermark_hide).performClick()
        settle()
        assertEquals(-1, prefs.getInt("select_water_mark_mode", 0))
        assertTrue(marked(fragment).isEmpty())
        // When waterStates is true the watermark is hidden: the watermark view is GONE while the
        // preview is only INVISIBLE.
        assertTrue(main.mainViewModel!!.waterStates.get())
        assertEquals(View.GONE, main.binding.watermarkView.visibility)
        assertEquals(View.INVISIBLE, main.binding.watermarkPreview.visibility)

        fragment.requireView().findViewById<ImageView>(R.id.watermark_back).performClick()
        settle()
        val again = openChooser()
        assertTrue(marked(again).isEmpty())
        // Reopened with -1 stored, no row is marked and the hide button carries a tint instead.
        assertNotNull(again.requireView().findViewById<ImageView>(R.id.watermark_hide).imageTintList)
        // Picking any row clears the hidden state; row 0 brings back the preview with a
        // WaterMarkTimeView.
        pick(again, 0)
        assertFalse(main.mainViewModel!!.waterStates.get())
        assertEquals(View.VISIBLE, main.binding.watermarkPreview.visibility)
        assertTrue(main.binding.watermarkPreview.getChildAt(0) is WaterMarkTimeView)
    }

    @Test
    fun editOpensTheEditorForTheMarkedTemplateButNotForTheCalendar() {
        val fragment = openChooser()
        // Row 4 is the calendar template; tapping the marked row's badge asks to edit that
        // template.
        pick(fragment, 4)
        row(fragment, 4).badge.performClick()
        settle()
        // For the calendar the chooser shows a toast, starts no activity and stays open.
        assertEquals("该水印不支持编辑", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(fragment.dialog!!.isShowing)

        pick(fragment, 1)
        row(fragment, 1).badge.performClick()
        settle()
        // For the project template the chooser closes and starts the editor for a result, passing
        // modeName "PROJECT" and request code 33.
        assertNull(main.supportFragmentManager.findFragmentByTag("WaterMarkDialogFragment"))
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(WaterMarkEditActivity::class.java.name, started.intent.component!!.className)
        assertEquals("PROJECT", started.intent.getStringExtra("modeName"))
        assertEquals(33, started.requestCode)

        // The editor saves a new project name; the main screen reloads and shows it.
        val editor = Robolectric.buildActivity(WaterMarkEditActivity::class.java, started.intent).setup().get()
        settle()
        // The editor's third row is cast to BaseVMView; clicking its root opens the text dialog
        // that DialogUtils.currentDialog then exposes.
        val name = editor.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView as BaseVMView<*, *>
        name.dataBinding!!.root.performClick()
        DialogUtils.currentDialog!!.findViewById<EditText>(R.id.dialog_edit_text).setText("二号楼")
        DialogUtils.currentDialog!!.findViewById<TextView>(R.id.dialog_edit_ok).performClick()
        // Tapping the title view saves and finishes with RESULT_OK, which the shadow reports as
        // resultCode.
        editor.binding.titleView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The result is delivered to the main screen by hand with the intent it started. waitFor
        // then gives the reload time to finish, until the new name appears in the preview.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor { "二号楼" in shownTexts(main.binding.watermarkPreview) }
    }
}
