/*
 * RelativeLayout base for item views backed by data binding. Each constructor inflates getLayoutId
 * and adds its root as the only child. setData stores the bean, passes it to setDataToView and
 * runs pending bindings right away, so the view shows the new values before the next layout.
 */
package com.vallelia.watermark.camera.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import viewholder.ViewHolderView

abstract class BaseVMView<B : BaseObservableBean, DB : ViewDataBinding> :
    RelativeLayout, ViewHolderView<BaseObservableBean> {

    var beanData: B? = null
    var dataBinding: DB? = null

    constructor(context: Context?) : super(context) {
        // Called from the constructor before subclass properties are initialized, so a subclass
        // getLayoutId must not read its own fields.
        initBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initBinding()
    }

    protected fun initBinding() {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), getLayoutId(), this, false
        )
        addView(dataBinding!!.root)
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    val view: View
        get() = dataBinding!!.root

    /**
     * The cast to B is unchecked, so a bean of the wrong type is not caught here and fails only
     * where the subclass uses it.
     */
    override fun setData(data: BaseObservableBean) {
        beanData = data as B
        setDataToView(data as B)
        // Executing right away keeps a recycled row from drawing its old values for a frame.
        dataBinding!!.executePendingBindings()
    }

    protected abstract fun setDataToView(data: B)
}
