/*
 * Behaves the same as SwitchOpenListener: each checked change stores isChecked in the bound bean
 * through setOpen, and the button argument is not used.
 */
package app.watermark.edit;

import android.widget.CompoundButton;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectSwitchBean;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectSwitchView;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchOpenListenerAlt implements CompoundButton.OnCheckedChangeListener {
    public final WaterMarkEditSelectSwitchBean switchBean;

    public SwitchOpenListenerAlt(WaterMarkEditSelectSwitchBean switchBean) {
        this.switchBean = switchBean;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        WaterMarkEditSelectSwitchBean switchBean = this.switchBean;
        // Throws if the bean is null. Otherwise the last toggle decides the bean's open state.
        Intrinsics.checkNotNullParameter(switchBean, "$data");
        switchBean.setOpen(isChecked);
    }
}
