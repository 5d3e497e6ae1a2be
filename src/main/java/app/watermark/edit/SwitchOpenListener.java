/*
 * Checked-change listener that stores the new checked state in the bound switch bean through
 * setOpen. It ignores which button fired the event.
 */
package app.watermark.edit;

import android.widget.CompoundButton;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectSwitchBean;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectSwitchView;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchOpenListener implements CompoundButton.OnCheckedChangeListener {
    public final WaterMarkEditSelectSwitchBean switchBean;

    public SwitchOpenListener(WaterMarkEditSelectSwitchBean waterMarkEditSelectSwitchBean) {
        this.switchBean = waterMarkEditSelectSwitchBean;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        WaterMarkEditSelectSwitchBean switchBean = this.switchBean;
        // Throws if the constructor was given a null bean. Otherwise every toggle overwrites the
        // stored state, so the bean always holds the last value.
        Intrinsics.checkNotNullParameter(switchBean, "$data");
        switchBean.setOpen(isChecked);
    }
}
