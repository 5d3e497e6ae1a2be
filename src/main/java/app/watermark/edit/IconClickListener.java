/*
 * Click handler for one icon row in the watermark editor. Each click builds a new picker dialog,
 * attaches a dismiss listener made from the row's bean and view, then shows it.
 */
package app.watermark.edit;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectIconBean;
import com.vallelia.watermark.camera.fragment.IconSelectDialogFragment;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectIconView;

/**
 * Opens the icon picker for the row; the picked icon name goes back through the row's
 * IconSelectListener when the picker closes.
 */
public final class IconClickListener implements View.OnClickListener {
    public final WaterMarkEditSelectIconBean iconBean;
    public final WaterEditSelectIconView view;

    public IconClickListener(WaterMarkEditSelectIconBean iconBean, WaterEditSelectIconView view) {
        this.iconBean = iconBean;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        IconSelectDialogFragment fragment = new IconSelectDialogFragment();
        // The listener is attached before show, so it is in place by the time the picker closes.
        fragment.setOnDismissListener(new WaterEditSelectIconView.IconSelectListener(iconBean, view));
        // The cast requires the row's context to be a FragmentActivity; any other context type
        // throws ClassCastException here.
        fragment.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "IconSelectDialogFragment");
    }
}
