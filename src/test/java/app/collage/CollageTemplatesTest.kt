package app.collage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CollageTemplatesTest {
    private val templates = TemplateLoader.loadTemplates()

    @Test
    fun everyTemplateTilesTheCollageWithSixFramesAndHasItsPreview() {
        assertEquals(15, templates.size)
        templates.forEachIndexed { t, template ->
            val frames = template.photoItemList
            assertEquals((0..5).toList(), frames.map { it.index })
            var area = 0f
            for (frame in frames) {
                assertTrue(frame.points.size >= 3)
                val xs = frame.points.map { frame.bound.left + it.x * frame.bound.width() }
                val ys = frame.points.map { frame.bound.top + it.y * frame.bound.height() }
                assertTrue(xs.all { it in -0.001f..1.001f } && ys.all { it in -0.001f..1.001f })
                area += Math.abs(xs.indices.sumOf { i ->
                    val j = (i + 1) % xs.size
                    (xs[i] * ys[j] - xs[j] * ys[i]).toDouble()
                }.toFloat()) / 2
            }
            assertEquals("template $t", 1f, area, 0.01f)
            RuntimeEnvironment.getApplication().assets.open(template.preview!!).close()
        }
    }

    @Test
    fun shapedFramesWeighEachEdgeTheSameAtBothEndsDoubleOnTheBorder() {
        val shaped = templates.flatMap { it.photoItemList }.filter { it.pointRatios != null }
        assertEquals(12, shaped.size)
        for (frame in shaped) {
            val points = frame.points
            for (i in points.indices) {
                val a = points[i]
                val b = points[(i + 1) % points.size]
                val out = frame.pointRatios[a]!!.y
                assertEquals(out, frame.pointRatios[b]!!.x)
                val ax = frame.bound.left + a.x * frame.bound.width()
                val bx = frame.bound.left + b.x * frame.bound.width()
                val ay = frame.bound.top + a.y * frame.bound.height()
                val by = frame.bound.top + b.y * frame.bound.height()
                val border = (ax == bx && (ax < 0.001f || ax > 0.999f)) || (ay == by && (ay < 0.001f || ay > 0.999f))
                assertEquals(if (border) 2f else 1f, out)
            }
        }
    }
}
