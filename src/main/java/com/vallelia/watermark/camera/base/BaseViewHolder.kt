/*
 * RecyclerView holder that wraps a BaseVMView and exposes it as the ViewHolderView callback that
 * adapters use to push beans.
 */
package com.vallelia.watermark.camera.base

import androidx.recyclerview.widget.RecyclerView
import viewholder.ViewHolderView

class BaseViewHolder constructor(view: BaseVMView<*, *>) : RecyclerView.ViewHolder(view) {
    var viewCallback: ViewHolderView<BaseObservableBean>?

    init {
        viewCallback = view
    }
}
