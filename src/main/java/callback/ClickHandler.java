package callback;

import android.view.View;

/** A binding's click listener: hands the click to the binding with the id of the view's callback. */
public final class ClickHandler implements View.OnClickListener {
    final ClickListener listener;
    final int sourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }

    public interface ClickListener {
        void onClick(int sourceId);
    }
}
