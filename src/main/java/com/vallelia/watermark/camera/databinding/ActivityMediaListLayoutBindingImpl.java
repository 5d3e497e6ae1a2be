/*
 * Wires the media list screen's delete, share and close buttons to a
 * MediaListActivity.MultiSelectListener presenter. The constructor maps the layout's views into a
 * nine-slot array, creates one ClickListener per button, and calls invalidateAll so that the first
 * executeBindings pass attaches those listeners. A click comes back through
 * _internalCallbackOnClick with the listener's source id. That method reads the current presenter
 * at that moment and works on the paths MediaListActivity reports as selected. mDirtyFlags is the
 * state shared between the setters and executeBindings, and it is guarded by synchronizing on this
 * binding.
 */
package com.vallelia.watermark.camera.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.dotools.umlibrary.UMPostUtils;
import com.google.android.material.tabs.TabLayout;
import com.vallelia.watermark.camera.activity.MediaListActivity;
import com.vallelia.watermark.camera.activity.MultiDeleteCallback;
import com.vallelia.watermark.camera.base.BaseDataBindingActivity;
import com.xuanyuwhcm.bdsyap.R;

import java.util.ArrayList;

import callback.ClickListener;

import app.watermark.DialogUtils;
import app.watermark.ShareHelper;

public class ActivityMediaListLayoutBindingImpl extends ActivityMediaListLayoutBinding implements ClickListener.Listener {

    /**
     * Places the views that have no binding expression into slots 4 to 8 of the bindings array.
     * Slots 0 to 3 hold the root and the three tagged views, whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_appbar, 4);
        sViewsWithIds.put(R.id.all_shot_toolbar, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.share_layout, 8);
    }
    @NonNull
    public final TextView deleteButton;
    /**
     * Each listener carries the source id that is passed back to _internalCallbackOnClick: close
     * is 1, share is 2 and delete is 3.
     */
    @Nullable
    public final ClickListener deleteListener;
    @Nullable
    public final ClickListener closeListener;
    @Nullable
    public final ClickListener shareListener;

    public ActivityMediaListLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count of 9 covers slot 0 (the root), slots 1 to 3 (the tagged views) and slots 4 to
        // 8 (the id-mapped views).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityMediaListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Toolbar) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[8]
            , (TabLayout) bindings[6]
            , (ViewPager) bindings[7]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.deleteButton = (TextView) bindings[3];
        this.deleteButton.setTag(null);
        this.textLeft.setTag(null);
        this.textRight.setTag(null);
        setRootTag(root);
        this.deleteListener = new ClickListener(this, 3);
        this.closeListener = new ClickListener(this, 1);
        this.shareListener = new ClickListener(this, 2);
        // Sets the dirty bit 0x2 and requests the first rebind, which is the pass that attaches
        // the three listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, so the pending state becomes exactly
                // "attach listeners".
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
        // Id 2 is the only variable this layout declares, and it is the same id that setPresenter
        // announces through notifyPropertyChanged. Any other id makes the method return false.
        if (2 == variableId) {
            setPresenter((MediaListActivity.MultiSelectListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPresenter(@Nullable MediaListActivity.MultiSelectListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings never tests bit 0x1. The listeners read mPresenter at click time, so
            // a new presenter takes effect on the next click without the views being rebound.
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
        // Copying and clearing the flags together under the lock means a bit set by another thread
        // after the copy is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.deleteButton.setOnClickListener(deleteListener);
            this.textLeft.setOnClickListener(shareListener);
            this.textRight.setOnClickListener(closeListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        MediaListActivity.MultiSelectListener presenter = mPresenter;



        // When no presenter has been set, every click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            switch(sourceId) {
                case 1: {
                    // Close button, source id 1.
                    presenter.onClick();
                    break;
                }
                case 3: {
                    ArrayList<String> selected = MediaListActivity.getSelectedPaths(presenter.getActivity());
                    // A null or empty selection shows no dialog, so nothing is deleted.
                    if (selected != null && !selected.isEmpty()) {
                        BaseDataBindingActivity activity = presenter.getActivity();
                        String title = activity.getResources().getString(R.string.dialog_delete_hint);
                        String message = presenter.getActivity().getResources().getString(R.string.dialog_delete_msg);
                        String ok = presenter.getActivity().getResources().getString(R.string.ok);
                        String cancel = presenter.getActivity().getResources().getString(R.string.cancel);
                        // The dialog hands the selected paths and the presenter to
                        // MultiDeleteCallback, which acts on the user's answer.
                        DialogUtils.showMessageDialog(activity, title, message, ok, cancel,
                                new MultiDeleteCallback(selected, presenter.getActivity(), presenter));
                    }
                    break;
                }
                case 2: {
                    ArrayList<String> selected = MediaListActivity.getSelectedPaths(presenter.getActivity());
                    if (selected != null && !selected.isEmpty()) {
                        Context applicationContext = presenter.getActivity().getApplicationContext();
                        UMPostUtils.INSTANCE.onEvent(applicationContext, "shoted_multiple_pic_share_click");
                        // The last argument is true only when the pager's current item is index 1.
                        // For example, index 0 passes false.
                        ShareHelper.shareMedia(presenter.getActivity(), selected.toArray(new String[0]),
                                MediaListActivity.getBinding(presenter.getActivity()).viewPager.getCurrentItem() == 1);
                        // After a share, the same presenter.onClick that the close button calls
                        // runs. A share with nothing selected skips this call.
                        presenter.onClick();
                    }
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
