/*
 * Feeds a fixed list of fragments to a ViewPager. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
 * only the selected fragment and holds the others at STARTED.
 */
package com.vallelia.watermark.camera.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@SuppressLint("WrongConstant")
class MyPagerAdapter(fragmentManager: FragmentManager, fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(
        fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    val fragments: ArrayList<Fragment>

    init {
        this.fragments = fragments
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the same instances from the list; FragmentPagerAdapter calls this only when no
        // fragment is already attached for that position.
        return fragments[position]
    }
}
