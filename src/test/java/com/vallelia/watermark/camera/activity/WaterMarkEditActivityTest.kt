/*
 * Drives the watermark template editor for the TIME and KEEP templates, and one switch row on its
 * own. open starts the editor with a modeName extra, lets it settle and returns the row views of
 * its recycler list in adapter order. tap, type and drag then act on a row, the open input dialog
 * or a picker column; each ends with settle so the rows rebind. save clicks the title, which must
 * finish the editor with RESULT_OK, and the test then reads the stored template back through
 * DateFormatUtil.createWaterMark. resetWaterMarkDb runs before each test, so the saved values come
 * from that test alone.
 */
package com.vallelia.watermark.camera.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.location.PoiRequest
import app.watermark.DateFormatUtil
import app.watermark.DialogUtils
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.vallelia.watermark.camera.base.BaseApp
import com.vallelia.watermark.camera.base.BaseVMView
import com.vallelia.watermark.camera.bean.WaterMarkBeanKeep
import com.vallelia.watermark.camera.bean.WaterMarkBeanTime
import com.vallelia.watermark.camera.bean.WaterMarkEditEnumMode
import com.vallelia.watermark.camera.bean.WaterMarkEditSelectSwitchBean
import com.vallelia.watermark.camera.bean.WaterMarkEnumMode
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkDateBinding
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkIconBinding
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkSwitchBinding
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkTextBinding
import com.vallelia.watermark.camera.view.dialogpicker.PickerView
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectSwitchView
import com.vallelia.watermark.camera.view.watermark.now
import com.vallelia.watermark.camera.view.watermark.shownTexts
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import com.xuanyuwhcm.bdsyap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The template editor, started as the app starts it (extra modeName). */
@RunWith(RobolectricTestRunner::class)
class WaterMarkEditActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var editor: WaterMarkEditActivity

    @Before
    fun freshDatabase() = resetWaterMarkDb()

    private fun open(mode: String): List<BaseVMView<*, *>> {
        val intent = Intent(app, WaterMarkEditActivity::class.java).putExtra("modeName", mode)
        editor = Robolectric.buildActivity(WaterMarkEditActivity::class.java, intent).setup().get()
        settle()
        val list = editor.binding.recyclerView
        // The !! needs every row to be bound on screen after settle, and the cast needs every item
        // view to be a BaseVMView.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView as BaseVMView<*, *> }
    }

    private fun tap(row: BaseVMView<*, *>) { row.dataBinding!!.root.performClick(); settle() }

    /** Types [text] into the open input dialog and confirms it. */
    private fun type(text: String) {
        val dialog = DialogUtils.currentDialog!!
        dialog.findViewById<EditText>(R.id.dialog_edit_text).setText(text)
        dialog.findViewById<TextView>(R.id.dialog_edit_ok).performClick()
        settle()
    }

    /** Drags a picker column up by [rows] rows (negative: down) and lets go. */
    private fun drag(picker: PickerView, rows: Int) {
        // One row counts as 40 dp. At density 2 that is 80 px, so a drag of 3 rows moves the
        // finger from y 300 to y 60.
        val step = 40 * app.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        // One MOVE per row, each a step further on. The sign of rows picks the direction, and a
        // positive count moves the finger up.
        for (i in 1..Math.abs(rows)) picker.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10f, 300f - Integer.signum(rows) * i * step, 0))
        // UP lands at the full offset, 300 minus rows times step, which matches the last MOVE.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 99, MotionEvent.ACTION_UP, 10f, 300f - rows * step, 0))
        settle()
    }

    private fun save() {
        editor.binding.titleView.performClick()
        settle()
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    @Test
    fun timeTemplateTakesADateStyleANearbyPlaceAndPeopleSwitchedOnOrOffAndSavesThem() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // Uses the app as the ViewModel store owner, so the address and nearby places set here are
        // what the editor's place row and place dialog show.
        val appViewModel = ViewModelProvider(app as BaseApp, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[AppViewModel::class.java]
        appViewModel.address = "北京市海淀区"
        // Two nearby places; the dialog lists both and the second one is chosen below.
        appViewModel.uiState.value = PoiRequest("", "北京").apply {
            pois = arrayListOf(PoiItem("1", LatLonPoint(39.98, 116.31), "中关村", "海淀区"), PoiItem("2", LatLonPoint(39.99, 116.33), "五道口", "海淀区"))
        }
        val rows = open("TIME")
        // TIME has four rows, checked in order by their shown titles: date style, place, people
        // and attestation.
        assertEquals(4, rows.size)
        listOf("时间格式", "地点", "拍摄人", "时间地点认证").forEachIndexed { i, title -> assertTrue(title, title in shownTexts(rows[i])) }
        assertTrue("北京市海淀区" in shownTexts(rows[1]))

        // Date style: dragging past the last of the four styles stops on it; confirming again without a drag keeps it.
        tap(rows[0])
        val dialog = ShadowDialog.getLatestDialog()
        // Five rows up goes past the last of the four styles, so the picker stops on index 3, the
        // dateMode that is saved at the end.
        drag(dialog.findViewById(R.id.dpv_mode), 5)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        tap(rows[0])
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        val style = (rows[0].dataBinding as ViewItemEditWaterMarkDateBinding).firstDateText.text.toString()
        // The first date text begins with today's date in style 3, followed by a space.
        assertTrue(style, style.startsWith(DateFormatUtil.formatDate(3) + " "))

        // Place: the nearby places of AppViewModel; the chosen one.
        tap(rows[1])
        val places = (editor.supportFragmentManager.findFragmentByTag("LocationSelectDialogFragment") as androidx.fragment.app.DialogFragment)
            .requireView().findViewById<RecyclerView>(R.id.locationRecyclerView)
        assertEquals(2, places.adapter!!.itemCount)
        // Position 1 is the second place.
        places.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("五道口", (rows[1].dataBinding as ViewItemEditWaterMarkTextBinding).title.text.toString())

        // People: typed text switches the line on; the switch turns it off again. Attestation off.
        tap(rows[2])
        // Typing a name switches the people line on; the later click on its switch turns it off,
        // so showPeople saves as false while people keeps the name.
        type("王五")
        val people = rows[2].dataBinding as ViewItemEditWaterMarkSwitchBinding
        assertEquals("王五", people.title.text.toString())
        assertTrue(people.waterMarkSwitch.isChecked)
        people.waterMarkSwitch.performClick()
        val attestation = (rows[3].dataBinding as ViewItemEditWaterMarkSwitchBinding).waterMarkSwitch
        // With the location permissions granted and both providers enabled, attestation starts
        // enabled and on; the click turns it off.
        assertTrue(attestation.isEnabled && attestation.isChecked)
        attestation.performClick()

        save()
        val bean = DateFormatUtil.createWaterMark(app, WaterMarkEnumMode.TIME) as WaterMarkBeanTime
        // Expected: style 3, the chosen place, the typed name, people hidden and attestation off.
        assertEquals(listOf<Any?>(3, "五道口", "王五", false, false), listOf(bean.dateMode, bean.location, bean.people, bean.showPeople, bean.attestation))
    }

    @Test
    fun keepTemplateTakesAnEmptyNameAStartDateNoLaterThanTodayAndAnIconAndSavesThem() {
        val rows = open("KEEP")
        tap(rows[0])
        // The name dialog shows its hint, and confirming with empty text is accepted and stored as
        // an empty name.
        assertEquals("输入打卡事项", DialogUtils.currentDialog!!.findViewById<EditText>(R.id.dialog_edit_text).hint.toString())
        type("")
        assertEquals("", (rows[0].dataBinding as ViewItemEditWaterMarkTextBinding).title.text.toString())

        // The date picker ends today: dragging the year past it stays on this year.
        tap(rows[1])
        val dialog = ShadowDialog.getLatestDialog()
        // The KEEP start-date picker hides the hour column, so it picks a day only.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dpv_hour).visibility)
        // Three years up goes past the picker's end at today, so it stays on the current year and
        // the date stays today's.
        drag(dialog.findViewById(R.id.dpv_year), 3)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        settle()
        assertEquals(now("yyyy-MM-dd"), (rows[1].dataBinding as ViewItemEditWaterMarkTextBinding).title.text.toString())

        tap(rows[2])
        val icons = (editor.supportFragmentManager.findFragmentByTag("IconSelectDialogFragment") as androidx.fragment.app.DialogFragment)
            .requireView().findViewById<RecyclerView>(R.id.iconRecyclerView)
        // Six icons are offered. Position 2 is water_mark_icon_diet, checked through the
        // drawable's resource id and the saved iconName.
        assertEquals(6, icons.adapter!!.itemCount)
        icons.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        val icon = (rows[2].dataBinding as ViewItemEditWaterMarkIconBinding).icon
        assertEquals(R.mipmap.water_mark_icon_diet, shadowOf(icon.drawable).createdFromResId)

        save()
        val bean = DateFormatUtil.createWaterMark(app, WaterMarkEnumMode.KEEP) as WaterMarkBeanKeep
        assertEquals(listOf("", now("yyyy-MM-dd"), "water_mark_icon_diet"), listOf(bean.name, bean.startDate, bean.iconName))
    }

    @Test
    fun aRecycledSwitchRowWritesOnlyItsOwnLineAndANoEditRowOpensNothing() {
        // Builds the switch row by itself in a bare FragmentActivity, so one view receives several
        // beans in turn, as a recycled row would.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val row = WaterEditSelectSwitchView(activity)
        val people = WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, "拍摄人", "张三", true)
        row.setData(people)
        // Without location the attestation switch is forced off, which must not switch the people line off.
        row.setData(WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.ATTESTATION, "认证", "提示", true))
        // The people bean still has isOpen true after the row has been rebound to the attestation
        // bean.
        assertTrue(people.isOpen)
        row.setData(WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NO_EDIT, "海拔", null, false))
        // Cleared first, so a dialog left over from earlier cannot hide whether this click opens
        // one.
        DialogUtils.currentDialog = null
        row.dataBinding!!.root.performClick()
        assertNull(DialogUtils.currentDialog)
        // A SWITCH_NO_EDIT row with a null value shows the text 未知 instead.
        assertEquals("未知", (row.dataBinding as ViewItemEditWaterMarkSwitchBinding).title.text.toString())
    }
}
