/*
 * Abstract base for a row of title, detail, arrow image and material switch, kept as final view
 * fields that the subclass supplies.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ViewItemEditWaterMarkSwitchBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView title;
    @NonNull
    public final SwitchMaterial waterMarkSwitch;

    /**
     * Parameter order differs from field order: the first argument is the switch, the arrow
     * ImageView becomes icon, and the last two TextViews become detail and title.
     */
    public ViewItemEditWaterMarkSwitchBinding(Object _bindingComponent, View _root, SwitchMaterial editWaterMarkSwitch
, ImageView editWaterMarkSwitchArrow
, TextView editWaterMarkSwitchDetail
, TextView editWaterMarkSwitchTitle
) {
        super(_bindingComponent, _root, 0);
        this.icon = editWaterMarkSwitchArrow;
        this.detail = editWaterMarkSwitchDetail;
        this.title = editWaterMarkSwitchTitle;
        this.waterMarkSwitch = editWaterMarkSwitch;
    }

}
