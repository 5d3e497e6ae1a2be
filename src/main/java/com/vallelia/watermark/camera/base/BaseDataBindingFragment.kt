/*
 * Base fragment built on data binding with a fixed lifecycle order. onCreate calls initData,
 * onCreateView inflates getLayoutId and registers a back callback, and onViewCreated calls
 * initView. The callback is always enabled and tied to the view lifecycle, so while the view
 * exists every back press goes to handleBackPressed. getAppViewModel returns AppViewModel from the
 * BaseApp store, the same instance activities get.
 */
package com.vallelia.watermark.camera.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vallelia.watermark.camera.viewmodel.AppViewModel

abstract class BaseDataBindingFragment<B : ViewDataBinding> : Fragment() {
    protected var viewModelProvider: ViewModelProvider? = null
    protected lateinit var mBinding: B
    val mainHandler = Handler(Looper.getMainLooper());
    @get:JvmName("binding") val binding: B get() = mBinding
    fun getBinding(): B = mBinding
    /**
     * Returns plain ViewModel, so callers cast to AppViewModel. The provider is cached in the
     * protected viewModelProvider shared with subclasses.
     */
    fun getAppViewModel(): ViewModel {
        if (viewModelProvider == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            val app = requireActivity().application as BaseApp
            val hostActivity = requireActivity()
            if (activity == null) {
                throw IllegalStateException("Can't create ViewModelProvider for detached fragment")
            }
            val hostApplication = hostActivity.application
                ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
            viewModelProvider = ViewModelProvider(
                app,
                ViewModelProvider.AndroidViewModelFactory.getInstance(
                    hostApplication
                )
            )
        }
        return viewModelProvider!![AppViewModel::class.java]
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so the binding is not yet available.
        initData()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the fragment manager adds the returned root.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = this
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again with each new view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressed()
                }
            })
        return mBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after mBinding is set, so initView may use the binding.
        initView()
    }

    protected abstract fun initView()
    protected abstract fun initData()

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun handleBackPressed()
}
