/*
 * Maps a boolean to a view's visibility: setGone removes the view from layout, while setInvisible
 * hides it but keeps its space.
 */
package bindingadapter;

import android.view.View;

/** Binding adapters for a view's visibility. */
public final class ViewBindingAdapters {
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void setInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }
}
