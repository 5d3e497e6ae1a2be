/*
 * Connects the preview screen's play, share and delete buttons to a
 * PreviewActivity.PreviewClickHandler. The constructor fills a ten-slot view array and creates
 * three ClickListeners with ids 1 to 3. invalidateAll's pass through executeBindings then attaches
 * them. Each click reaches _internalCallbackOnClick, which reads the current handler and its
 * activity's path to start the player, open a delete dialog or share. mDirtyFlags is shared
 * between setHandler and executeBindings under a lock on this binding.
 */
package com.vallelia.watermark.camera.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dotools.umlibrary.UMPostUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.vallelia.watermark.camera.activity.PreviewActivity;
import com.vallelia.watermark.camera.activity.PreviewDeleteCallback;
import com.vallelia.watermark.camera.activity.VideoPlayActivity;
import com.vallelia.watermark.camera.base.BaseDataBindingActivity;
import com.xuanyuwhcm.bdsyap.R;

import java.util.Objects;

import callback.ClickListener;

import app.watermark.DialogUtils;
import app.watermark.ShareHelper;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding implements ClickListener.Listener {

    /**
     * Fills slots 4 to 9 by view id. Slots 1 to 3 are the play, share and delete views found by
     * their binding tags, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_toolbar, 4);
        sViewsWithIds.put(R.id.preview_title, 5);
        sViewsWithIds.put(R.id.pre_tt_body, 6);
        sViewsWithIds.put(R.id.pre_photo_view, 7);
        sViewsWithIds.put(R.id.relativeLayout, 8);
        sViewsWithIds.put(R.id.v1, 9);
    }
    /**
     * Source ids: play is 1, share is 2, delete is 3.
     */
    @Nullable
    public final ClickListener deleteListener;
    @Nullable
    public final ClickListener playListener;
    @Nullable
    public final ClickListener shareListener;

    public ActivityPreviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (PhotoView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (Toolbar) bindings[4]
            , (TextView) bindings[2]
            );
        this.deleteButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.playButton.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        this.deleteListener = new ClickListener(this, 3);
        this.playListener = new ClickListener(this, 1);
        this.shareListener = new ClickListener(this, 2);
        // Bit 0x2 set here makes the first executeBindings attach the listeners.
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
        // Only id 2 is accepted, which matches notifyPropertyChanged(2) in setHandler.
        if (2 == variableId) {
            setHandler((PreviewActivity.PreviewClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable PreviewActivity.PreviewClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 has no branch in executeBindings, because the handler is looked up when a
            // click arrives.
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
        // The flags are read and cleared under one lock, so a concurrent setter's bit survives for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.deleteButton.setOnClickListener(deleteListener);
            this.playButton.setOnClickListener(playListener);
            this.shareButton.setOnClickListener(shareListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        PreviewActivity.PreviewClickHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // A click made before any handler is set does nothing.
        if (handlerJavaLangObjectNull) {


            switch(sourceId) {
                case 1: {
                    Intent intent = new Intent(handler.getActivity(), VideoPlayActivity.class);
                    // The player receives the preview's path under the extra key "path".
                    intent.putExtra("path", handler.getActivity().getPath());
                    handler.getActivity().startActivity(intent);
                    break;
                }
                case 3: {
                    Context applicationContext = handler.getActivity().getApplicationContext();
                    // Reports the delete event before the confirm dialog is shown.
                    UMPostUtils.INSTANCE.onEvent(applicationContext, "photo_delete_click");
                    BaseDataBindingActivity activity = handler.getActivity();
                    String title = activity.getResources().getString(R.string.dialog_delete_hint);
                    String message = handler.getActivity().getResources().getString(R.string.dialog_delete_msg);
                    String ok = handler.getActivity().getResources().getString(R.string.ok);
                    String cancel = handler.getActivity().getResources().getString(R.string.cancel);
                    DialogUtils.showMessageDialog(activity, title, message, ok, cancel,
                            new PreviewDeleteCallback(handler.getActivity()));
                    break;
                }
                case 2: {
                    Context applicationContext = handler.getActivity().getApplicationContext();
                    UMPostUtils.INSTANCE.onEvent(applicationContext, "photo_share_click");
                    PreviewActivity activity = handler.getActivity();
                    String[] paths = new String[1];
                    String path = activity.getPath();
                    // A null path throws NullPointerException here, before anything is shared.
                    Objects.requireNonNull(path);
                    paths[0] = path;
                    // Shares a one-element array and passes the activity's isVideo result as the
                    // third argument.
                    ShareHelper.shareMedia(activity, paths, handler.getActivity().isVideo());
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
