package utils;

import android.view.View;

/** Binding adapter: shows the view, or takes it out of the layout. */
public final class BindingAdapterUtils {
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
