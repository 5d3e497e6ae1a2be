/*
 * Abstract binding base with no view fields or variables; its constructor passes zero observed
 * fields to ViewDataBinding.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewItemSelectImgLayoutBinding extends ViewDataBinding {

    public ViewItemSelectImgLayoutBinding(View _root, Object _bindingComponent
) {
        super(_bindingComponent, _root, 0);
    }

}
