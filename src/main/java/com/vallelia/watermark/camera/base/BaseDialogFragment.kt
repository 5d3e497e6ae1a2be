/*
 * Base dialog fragment that runs full screen. onCreate applies the theme from getThemeStyle.
 * onCreateView inflates getLayoutId without data binding. onViewCreated stretches the dialog
 * window to fill the screen, centers it, sets the animation style, and then calls initView with
 * the inflated root.
 */
package com.vallelia.watermark.camera.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which happens after onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            getThemeStyle()
        )
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both asserts throw if the fragment is shown without a dialog, for example when added as
        // a plain fragment.
        dialog!!.window!!.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            params.windowAnimations = getWindowAnimations()
            // Assigning the attributes back is what applies the changed size, gravity and
            // animations to the window.
            attributes = params
        }

        initView(view)
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    @StyleRes
    protected abstract fun getThemeStyle(): Int

    @StyleRes
    protected abstract fun getWindowAnimations(): Int

    protected abstract fun initView(contentView: View)
}
