package utils;

import android.view.View;

/**
 * Binding adapter: takes the view out of the layout when {@code gone}, else shows it. Every caller
 * passes the negation of a "show" flag (for example {@code !duty.showHint}).
 */
public final class BindingAdapterUtils {
    public static void setVisible(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
