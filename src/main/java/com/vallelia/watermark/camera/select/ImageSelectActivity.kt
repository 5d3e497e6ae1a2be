/*
 * Runs the media picker screen. onCreate sets the title from the shared ConfigSingleton config and
 * wires the toolbar and OK button. After 500 ms it builds an ImageSelectDataLoader for this
 * activity and runs it. confirmSelection reads the adapter's selected items and hands them to the
 * config's listener, or returns them as the activity result. It finishes the activity in both
 * cases.
 */
package com.vallelia.watermark.camera.select

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.xuanyuwhcm.bdsyap.R
import com.vallelia.watermark.camera.databinding.ActivityImgSelectBinding

class ImageSelectActivity : AppCompatActivity() {

    var adapter: ImageSelectListAdapter? = null
    var binding: ActivityImgSelectBinding? = null
    lateinit var okText: TextView
    var recyclerView: RecyclerView? = null
    lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_img_select)

        val titleText: TextView = findViewById(R.id.select_img_title)
        // A mediaType of 0 gives the all-media title, 1 gives the images title, and any other
        // value gives the video title.
        when (
            ConfigSingleton.Provider.getInstance().config!!.mediaType
        ) {
            0 -> titleText.text = getString(R.string.img_select_all)
            1 -> titleText.text = getString(R.string.img_select_image)
            else -> titleText.text = getString(R.string.img_select_video)
        }

        // Setup toolbar click listener
        findViewById<Toolbar>(R.id.select_img_toolbar).setNavigationOnClickListener(
            NavigationClickListener(this)
        )

        // Bind views
        recyclerView = findViewById(R.id.select_recyclerView)
        okText = findViewById(R.id.select_ok)
        emptyText = findViewById(R.id.empty_text)


        // Setup OK button click listener
        val config = ConfigSingleton.Provider.getInstance().config
        // With autoConfirm on, the OK text gets no click listener, so tapping it does nothing.
        if (!config!!.autoConfirm) {
            okText.setOnClickListener(OkClickListener(this))
        }

        // Load data after a delay
        emptyText.postDelayed({
            val dataLoader = ImageSelectDataLoader(
                this
            )
            dataLoader.run()
        }, 500L)
    }

    /**
     * The adapter must be assigned before this is called. With a listener, items go straight
     * to it and no activity result is set.
     */
    fun confirmSelection() {
        val config = ConfigSingleton.Provider.getInstance().config
        val callback = config?.listener
        if (callback != null) {
            val selectedItems = adapter!!.getSelectedItems()
            callback.onSelected(selectedItems)
        } else {
            val resultIntent = Intent()
            val selectedItems = adapter!!.getSelectedItems()
            resultIntent.putParcelableArrayListExtra("SELECTED_DATA", selectedItems)
            // The list is stored under "SELECTED_DATA".
            setResult(RESULT_OK, resultIntent)
        }
        finish()
    }
}
