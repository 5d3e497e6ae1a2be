package app.watermark

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WaterMarkDbHelperTest {
    @Test
    fun storesATemplateRowAndReadsItBackByType() {
        val db = WaterMarkDbHelper(RuntimeEnvironment.getApplication())
        assertNull(db.getJsonByType("TIME"))
        db.insertRecord("TIME", """{"title":"a"}""")
        db.insertRecord("DUTY", """{"title":"b"}""")
        assertEquals("""{"title":"a"}""", db.getJsonByType("TIME"))
        assertEquals("""{"title":"b"}""", db.getJsonByType("DUTY"))
    }
}
