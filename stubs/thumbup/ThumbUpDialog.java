// Stand-in for the rating library's ThumbUpDialog (thumbup), which no registry serves.
// The caller builds the dialog from builder and contentView and keeps it in dialog. Rating opens
// the app's store page when a store app is there; each button closes the dialog and tells the
// callback, and the checkbox reports its state.
package thumbup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ThumbUpDialog {
    public final AlertDialog.Builder builder;
    public final View contentView;
    public AlertDialog dialog;

    public ThumbUpDialog(Activity activity, Callback callback) {
        builder = new AlertDialog.Builder(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 24);
        TextView message = new TextView(activity);
        message.setText("喜欢这个应用吗？给我们一个好评吧！");
        layout.addView(message);
        CheckBox noMore = new CheckBox(activity);
        noMore.setText("不再提示");
        noMore.setOnCheckedChangeListener((v, checked) -> callback.onCheckedChange(checked));
        layout.addView(noMore);
        layout.addView(button(activity, "去好评", () -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException ignored) {
            }
            callback.onConfirm();
        }));
        layout.addView(button(activity, "稍后提醒", callback::onRemindLater));
        layout.addView(button(activity, "残忍拒绝", callback::onCancel));
        contentView = layout;
    }

    private Button button(Activity activity, String label, Runnable action) {
        Button button = new Button(activity);
        button.setText(label);
        button.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
            action.run();
        });
        return button;
    }

    public interface Callback {
        void onConfirm();

        void onCheckedChange(boolean checked);

        void onCancel();

        void onRemindLater();
    }
}
