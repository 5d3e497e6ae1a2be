package listener

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.vallelia.watermark.camera.activity.VideoPlayActivity
import com.vallelia.watermark.camera.adapter.GalleryPagerAdapter

/** The play button on a gallery page: opens the player with the page's video under extra "path". */
class VideoPlayClickListener(
    private val container: ViewGroup,
    private val adapter: GalleryPagerAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(container.context, VideoPlayActivity::class.java)
        intent.putExtra("path", adapter.mediaList!![position].path)
        container.context.startActivity(intent)
    }
}
