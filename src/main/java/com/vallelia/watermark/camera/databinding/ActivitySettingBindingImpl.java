/*
 * Routes clicks on the settings screen's feedback, privacy, agreement and app-wall views to
 * actions run through a SettingActivity.SettingClickHandler's activity. The constructor fills an
 * eight-slot view array and creates four ClickListeners whose ids match the views' slots.
 * invalidateAll then schedules executeBindings to attach them. _internalCallbackOnClick switches
 * on the id and starts an activity, opens a mail app, or shows a toast when no mail app exists.
 * mDirtyFlags is shared between setHandler and executeBindings under a lock on this binding.
 */
package com.vallelia.watermark.camera.databinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dotools.privacy.AgreementActivity;
import com.dotools.privacy.PrivacyPolicyActivity;
import com.dotools.umlibrary.UMPostUtils;
import com.vallelia.watermark.camera.activity.SettingActivity;
import com.bratalia.appwall.AppWallActivity;
import com.xuanyuwhcm.bdsyap.R;

import java.util.HashMap;

import callback.ClickListener;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements ClickListener.Listener {

    /**
     * Slots 5 to 7 are found by id. Slots 1 to 4 are the tagged clickable views, and slot 0 is the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_toolbar, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.versionText, 7);
    }
    /**
     * Source ids equal the view slots: feedback 1, privacy 2, agreement 3, app wall 4.
     */
    @Nullable
    public final ClickListener agreementListener;
    @Nullable
    public final ClickListener appWallListener;
    @Nullable
    public final ClickListener feedbackListener;
    @Nullable
    public final ClickListener privacyListener;

    public ActivitySettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (Toolbar) bindings[5]
            , (TextView) bindings[7]
            );
        this.agreementLayout.setTag(null);
        this.appWallImage.setTag(null);
        this.feedbackLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.privacyLayout.setTag(null);
        setRootTag(root);
        this.agreementListener = new ClickListener(this, 3);
        this.appWallListener = new ClickListener(this, 4);
        this.feedbackListener = new ClickListener(this, 1);
        this.privacyListener = new ClickListener(this, 2);
        // Bit 0x2 makes the first executeBindings pass attach all four listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout declares. Any other id returns false.
        if (2 == variableId) {
            setHandler((SettingActivity.SettingClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable SettingActivity.SettingClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 triggers no work in executeBindings, because the handler is read on each
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under one lock, so bits set later wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.agreementLayout.setOnClickListener(agreementListener);
            this.appWallImage.setOnClickListener(appWallListener);
            this.feedbackLayout.setOnClickListener(feedbackListener);
            this.privacyLayout.setOnClickListener(privacyListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        SettingActivity.SettingClickHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // Clicks are dropped while no handler is set.
        if (handlerJavaLangObjectNull) {


            switch(sourceId) {
                case 3: {
                    handler.activity.startActivity(new Intent(handler.activity, AgreementActivity.class));
                    break;
                }
                case 1: {
                    // open a mail app for feedback, or tell the user none is installed
                    Context applicationContext = handler.activity.getApplicationContext();
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:feedback@watermark.example"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "\u610f\u89c1\u53cd\u9988");
                    // FLAG_ACTIVITY_NEW_TASK is required because the mail activity is started from
                    // the application context, not from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // resolveActivity returns null when no installed app handles the mailto
                    // intent, and in that case a toast is shown instead of starting anything.
                    if (intent.resolveActivity(applicationContext.getPackageManager()) != null) {
                        applicationContext.startActivity(intent);
                    } else {
                        Toast.makeText(applicationContext,
                                "\u624b\u673a\u4e2d\u672a\u5b89\u88c5\u90ae\u7bb1APP\uff01\u8bf7\u5148\u5230\u5e02\u573a\u4e2d\u4e0b\u8f7d",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 4: {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", "banner");
                    Context applicationContext = handler.activity.getApplicationContext();
                    // Reports the app-wall click with the extra key "name" set to "banner".
                    UMPostUtils.INSTANCE.onEventMap(applicationContext, "app_wall_entrance_click", map);
                    handler.activity.startActivity(new Intent(handler.activity, AppWallActivity.class));
                    break;
                }
                case 2: {
                    handler.activity.startActivity(new Intent(handler.activity, PrivacyPolicyActivity.class));
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
