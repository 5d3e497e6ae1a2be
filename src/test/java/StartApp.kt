/*
 * Runs the app's start path under Robolectric. start() resolves the launcher, sets up its activity
 * and follows each newly started activity. views() reads the window manager's root views for the
 * printout and the composite screenshot, and texts() walks each view tree for visible text.
 */
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start (README): launches the manifest's launcher activity in Robolectric as the home screen would, lets the
 * main looper settle (following each activity that the app starts), prints the visible texts of every window,
 * dialogs included, and writes a screenshot to target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The intent comes from the manifest's launcher entry; !! fails the run when there is
        // none.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val name = intent.component!!.className
        // A missing class ends start() early with a message instead of an exception, so the run
        // still passes.
        val launcher = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            println("START: the launcher activity $name is not in the build yet")
            return
        }
        var activity = Robolectric.buildActivity(launcher.asSubclass(android.app.Activity::class.java), intent).setup().get()
        // There are five rounds of 3 s looper time. return@repeat only skips the rest of a round,
        // so a round that starts no activity just idles again; in total, up to five activity hops
        // are followed.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // nextStartedActivity removes the intent it returns, so the same start is not followed
            // twice.
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            val cls = Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
        // This last idle lets dialogs posted by the final activity reach the window manager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val roots = views()
        println("START: ${activity.javaClass.name}")
        roots.forEach { root -> texts(root).forEach { println("  text: $it") } }
        // Windows are sorted by type, and an activity's base window type is below a dialog's, so
        // the first root is the activity screen. With no shown window, first() throws.
        val screen = roots.first()
        // createBitmap rejects a zero width or height, so a screen that is not laid out still gets
        // a 1x1 canvas.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        roots.forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
        }
        // The path is relative to the working directory, and FileOutputStream throws when target
        // does not exist.
        val file = File("target/start.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: screenshot ${file.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun views(): List<View> {
        // mViews is a private field of WindowManagerGlobal, so it is read by reflection.
        val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        // in z-order: the activity's window under its dialogs
        return (field.get(WindowManagerGlobal.getInstance()) as List<View>).filter { it.isShown }
            .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }
    }

    /**
     * A hidden view drops its whole subtree, blank texts are skipped, and leaves that are not
     * TextViews add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
