package callback;

import android.view.View;

/** A binding's click listener: hands the click to the binding with the id of the view's callback. */
public final class ClickListener implements View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
