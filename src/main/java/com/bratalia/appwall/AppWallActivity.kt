/*
 * Hosts the app wall screen by setting the activity layout and, in onCreate, committing a
 * transaction that places a new AppWallFragment into the app_wall_frame_layout container.
 */
package com.bratalia.appwall

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AppWallActivity : AppCompatActivity() {
    private var appWallFragment: AppWallFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_wall)

        val transaction = supportFragmentManager.beginTransaction()
        if (null != appWallFragment) {
            // 如果不为空，就先隐藏起来
            transaction.hide(appWallFragment!!)
        } else {
            appWallFragment = AppWallFragment()
            transaction.replace(R.id.app_wall_frame_layout, appWallFragment!!)
            transaction.commit()
        }
    }
}
