/*
 * Drives the gallery dialog under Robolectric with the shadowed media scanner. Each test indexes
 * fake photos through MediaIndex and opens a GalleryDialogFragment over them, first with showNow
 * and then with show. It then checks the dialog's title, pager, share intent and delete
 * confirmation. The test keeps the same ArrayList it hands to show, so deletions are checked on
 * that list directly. The dismiss listener stores its flag in dismissedWithChange, so assertions
 * on it hold only after the dialog has closed.
 */
package com.vallelia.watermark.camera.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.watermark.AnsweringMediaScanner
import app.watermark.MediaFileUtils
import app.watermark.MediaIndex
import com.vallelia.watermark.camera.activity.settle
import com.vallelia.watermark.camera.activity.sharedUris
import com.vallelia.watermark.camera.activity.tapDialogButton
import com.vallelia.watermark.camera.activity.tapNavigation
import com.vallelia.watermark.camera.activity.waitFor
import com.vallelia.watermark.camera.bean.MediaBean
import com.xuanyuwhcm.bdsyap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnsweringMediaScanner::class])
class GalleryDialogFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Stays null until the gallery reports a dismissal, so asserting true separates "dismissed
     * with a change" from "never dismissed".
     */
    private var dismissedWithChange: Boolean? = null

    @Before
    fun index() = MediaIndex.install()

    /** Opens the gallery over [names] at [position], as the list fragments do. */
    private fun open(position: Int, vararg names: String): Pair<GalleryDialogFragment, ArrayList<MediaBean>> {
        // Each name becomes a MediaBean whose path is the file that MediaIndex.add creates in the
        // photo directory, so the gallery works on real files that can be deleted.
        val list = ArrayList(names.map { name ->
            MediaBean().apply { path = MediaIndex.add(app, MediaFileUtils.photoDir, name, 1).path; this.name = name }
        })
        val gallery = GalleryDialogFragment()
        // showNow attaches the dialog synchronously, so its views exist before show() hands over
        // the position, the list and the dismiss listener.
        gallery.showNow(activity.supportFragmentManager, "GalleryDialogFragment")
        gallery.show(position, list, object : GalleryDialogFragment.GalleryDismissListener {
            override fun onDismissed(isChanged: Boolean) { dismissedWithChange = isChanged }
        })
        settle()
        return gallery to list
    }

    @Test
    fun showsTheItemsSwipesSharesTheShownOneAndDeletesItOnlyAfterConfirmation() {
        val (gallery, list) = open(1, "a.jpg", "b.jpg", "c.jpg")
        val dialog = gallery.dialog!!
        val title = dialog.findViewById<TextView>(R.id.gallery_title)
        // The title is 1-based: position 1 of three items reads "2/3".
        assertEquals("2/3", title.text)
        val pager = dialog.findViewById<ViewPager>(R.id.gallery_viewPager)
        // Waits until every page the pager has built shows a drawable, so the images have loaded
        // before the test swipes.
        waitFor { pager.childCount > 0 && (0 until pager.childCount).all { pager.getChildAt(it).findViewById<ImageView>(R.id.item_img).drawable != null } }
        // Moving the pager to index 2 must update the title to "3/3", so the title follows the
        // pager rather than the opening position.
        pager.currentItem = 2
        assertEquals("3/3", title.text)

        dialog.findViewById<View>(R.id.share_text).performClick()
        // Share acts on the page being shown: the started intent carries only c.jpg's uri.
        assertEquals(listOf("c.jpg"), sharedUris(shadowOf(activity).nextStartedActivity).map { it.lastPathSegment })

        // The path is taken before deleting, because the bean leaves the list once the deletion is
        // confirmed.
        val shown = list[2].path!!
        dialog.findViewById<View>(R.id.delete_text).performClick()
        // Cancel must leave the file in place; only OK deletes it.
        tapDialogButton(app.getString(R.string.cancel))
        assertTrue(java.io.File(shown).exists())
        dialog.findViewById<View>(R.id.delete_text).performClick()
        tapDialogButton(app.getString(R.string.ok))
        assertFalse(java.io.File(shown).exists())
        // Deleting the third of three items shrinks the shared list to two and leaves the pager on
        // the new last page, so the title reads "2/2".
        assertEquals(listOf("a.jpg", "b.jpg"), list.map { it.name })
        assertEquals("2/2", title.text)

        // Closing from the toolbar's navigation reports the earlier deletion as a change.
        tapNavigation(dialog.findViewById<Toolbar>(R.id.gallery_toolbar))
        settle()
        assertEquals(true, dismissedWithChange)
    }

    @Test
    fun deletingTheLastItemClosesTheGallery() {
        val (gallery, _) = open(0, "only.jpg")
        gallery.dialog!!.findViewById<View>(R.id.delete_text).performClick()
        tapDialogButton(app.getString(R.string.ok))
        settle()
        // Removing the only item shows a toast, dismisses the gallery by itself with a change
        // reported, and detaches the fragment.
        assertEquals("已没有图片了", ShadowToast.getTextOfLatestToast())
        assertEquals(true, dismissedWithChange)
        assertFalse(gallery.isAdded)
    }
}
