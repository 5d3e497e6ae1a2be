/*
 * Implements ViewBinding with no view fields; getRoot returns null, so callers obtain no root
 * view.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PizzleActionHorizSeparatorBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
