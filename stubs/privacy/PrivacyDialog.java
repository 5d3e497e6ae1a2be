// Stand-in for the consent library's PrivacyDialog (privacy), which no registry serves.
// The caller builds the dialog from dialogBuilder and contentView and keeps it in dialog; the
// agree and disagree buttons close it and tell setOnReAgreeListener.
package privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import policy.PolicyHelper;

public class PrivacyDialog {
    public PolicyHelper.Callback setOnReAgreeListener;
    public final AlertDialog.Builder dialogBuilder;
    public final View contentView;
    public AlertDialog dialog;

    public PrivacyDialog(Activity activity, String text) {
        dialogBuilder = new AlertDialog.Builder(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 24);
        TextView title = new TextView(activity);
        title.setText("用户协议与隐私政策");
        title.setTextSize(18);
        layout.addView(title);
        ScrollView scroll = new ScrollView(activity);
        TextView message = new TextView(activity);
        message.setText(text);
        scroll.addView(message);
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(button(activity, "同意", true));
        layout.addView(button(activity, "不同意", false));
        contentView = layout;
    }

    private Button button(Activity activity, String label, boolean agree) {
        Button button = new Button(activity);
        button.setText(label);
        button.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
            if (setOnReAgreeListener == null) return;
            if (agree) setOnReAgreeListener.onAgree();
            else setOnReAgreeListener.onDisagree();
        });
        return button;
    }
}
