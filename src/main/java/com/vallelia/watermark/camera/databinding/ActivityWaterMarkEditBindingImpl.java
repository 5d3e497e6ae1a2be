/*
 * Binds the watermark edit screen: a title TextView, a RecyclerView fed from the view model's
 * editList LiveData, and a toolbar. Setters and LiveData changes set bits in dirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits and refreshes only what they
 * mark. The bits are 1 for an editList change, 2 for a new view model, 4 for a new handler, and 8
 * for a full invalidate. Tapping the title copies the edited list into the watermark bean and
 * stores it as JSON in the Water_Mark table. On success the activity finishes with RESULT_OK;
 * otherwise a toast asks the user to retry.
 */
package com.vallelia.watermark.camera.databinding;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.google.gson.Gson;
import com.vallelia.watermark.camera.activity.WaterMarkEditActivity;
import com.vallelia.watermark.camera.adapter.WaterMarkEditAdapter;
import com.vallelia.watermark.camera.bean.WaterMarkBaseBean;
import com.vallelia.watermark.camera.bean.WaterMarkEnumMode;
import com.vallelia.watermark.camera.viewmodel.WaterMarkEditViewModel;
import com.xuanyuwhcm.bdsyap.R;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

import callback.ClickHandler;

import app.watermark.WaterMarkDbHelper;

public class ActivityWaterMarkEditBindingImpl extends ActivityWaterMarkEditBinding implements ClickHandler.ClickListener {

    /**
     * Maps the toolbar's view id to slot 3 of the bindings array; the title and recycler views
     * fill slots 2 and 1 without an entry here.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    @Nullable
    public final ClickHandler clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 8.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.water_mark_edit_toolbar, 3);
    }
    public ActivityWaterMarkEditBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        // The array has 4 slots: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the title
        // TextView and 3 the toolbar, matching the casts in the private constructor.
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    private ActivityWaterMarkEditBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView) bindings[2], (RecyclerView) bindings[1], (Toolbar) bindings[3]);

        // Clears the tags that mapBindings used to find these views.
        titleView.setTag(null);
        recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // The click wrapper is built with this binding and source id 1; onClick ignores the id.
        clickListener = new ClickHandler(this, 1);
        setRootTag(root);
        // Sets dirtyFlags to 8, so the first executeBindings attaches the click listener and loads
        // the list.
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 8 and 2 match the ids passed to notifyPropertyChanged in the setters. Any
        // other id returns false, which tells the caller that this layout has no such variable.
        switch (variableId) {
            case 8:
                setViewModel((WaterMarkEditViewModel) variable);
                break;
            case 2:
                setHandler((WaterMarkEditActivity.ActivityHandler) variable);
                break;
            default:
                return false;
        }
        return true;
    }
    @Override
    public final void setHandler(@Nullable WaterMarkEditActivity.ActivityHandler activityHandler) {
        this.handler = activityHandler;
        synchronized (this) {
            // executeBindings never tests bit 4, so a new handler only schedules a rebind. onClick
            // reads the field directly when the title is tapped.
            dirtyFlags = dirtyFlags | 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable WaterMarkEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is inside mask 11, so the next executeBindings re-registers the new view
            // model's editList and pushes its list.
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long flags;
        // Reads and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and is handled on the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LinkedList list = null;
        WaterMarkEditViewModel viewModel = this.viewModel;
        // 11 is 1 | 2 | 8. For example, flags 2 (new view model) gives 2 and refreshes the list,
        // while flags 4 (new handler only) gives 0 and skips it.
        long listFlags = flags & 11;
        if (listFlags != 0) {
            LiveData liveData = viewModel != null ? viewModel.editList : null;
            // Observes the LiveData under local field id 0, which onFieldChange checks. A null
            // view model passes null here and stops observing the previous list.
            updateLiveDataRegistration(0, liveData);
            list = liveData != null ? (LinkedList) liveData.getValue() : null;
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached at construction or after
        // a full invalidate.
        if ((flags & 8) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
        if (listFlags != 0) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            // A null or empty list leaves the previous adapter and items on screen. The list is set up
            // once; a later list goes to the same adapter.
            if (list != null && !list.isEmpty()) {

                // Assumes any adapter already on the RecyclerView is a WaterMarkEditAdapter; the
                // cast fails for any other type.
                WaterMarkEditAdapter adapter = (WaterMarkEditAdapter) recyclerView.getAdapter();
                if (adapter == null) {
                    adapter = new WaterMarkEditAdapter();
                    // Layout manager, divider and fixed size are set only together with the first
                    // adapter, so later lists don't stack extra dividers.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext().getApplicationContext(), RecyclerView.VERTICAL, false));
                    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext().getApplicationContext(), DividerItemDecoration.VERTICAL));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(adapter);
                }
                Intrinsics.checkNotNullParameter(list, "newList");
                // The adapter keeps this same LinkedList instance, and notifyDataSetChanged
                // redraws every row instead of diffing.
                adapter.dataList = list;
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public final void onClick(int sourceId) {
        WaterMarkEditActivity.ActivityHandler activityHandler = this.handler;
        if (activityHandler != null) {
            Context applicationContext = activityHandler.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            // The "editsave" event is logged before the save is tried, so it fires even when the
            // save fails.
            UMPostUtils.INSTANCE.onEvent(applicationContext, "editsave");

            // Edits are copied into the bean only when the view model, its bean LiveData and the
            // bean are all present. When the bean is present, editList's value must also be
            // non-null, or checkNotNull throws.
            WaterMarkEditViewModel editViewModel = activityHandler.activity.editViewModel;
            if (editViewModel != null) {
                LiveData liveData = editViewModel.waterMarkBean;
                if (liveData != null) {
                    WaterMarkBaseBean waterMarkBaseBean = (WaterMarkBaseBean) liveData.getValue();
                    if (waterMarkBaseBean != null) {
                        Object value = editViewModel.editList.getValue();
                        Intrinsics.checkNotNull(value);
                        waterMarkBaseBean.fromEditListToWaterMarkBean((LinkedList) value);
                    }
                }
            }
            // These checks throw NullPointerException outside the try when the view model, bean or
            // mode is null. In those cases no toast is shown and the activity stays open.
            Intrinsics.checkNotNull(editViewModel);
            Object beanValue = editViewModel.waterMarkBean.getValue();
            Intrinsics.checkNotNull(beanValue);
            WaterMarkBaseBean bean = (WaterMarkBaseBean) beanValue;
            WaterMarkEnumMode mode = bean.getMode();
            Intrinsics.checkNotNull(mode);
            SQLiteOpenHelper dbHelper = WaterMarkDbHelper.Holder.getInstance(applicationContext);
            Gson gson = new Gson();
            boolean saved = false;
            // Any exception while serialising or updating leaves saved false. The screen then stays
            // open and shows a toast instead of finishing.
            try {
                String name = mode.name();
                String json = gson.toJson(bean);
                Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(bean)");
                Intrinsics.checkNotNullParameter(name, "type");
                ContentValues contentValues = new ContentValues();
                contentValues.put("JSON", json);
                // Updates every row whose WaterMarkType equals the mode's enum name. If no row
                // matches, nothing changes but saved still becomes true.
                dbHelper.getReadableDatabase().update("Water_Mark", contentValues, "WaterMarkType=?", new String[]{name});
                saved = true;
            } catch (Exception unused) {
            }
            if (saved) {
                // RESULT_OK tells the caller the watermark was stored.
                activityHandler.activity.setResult(Activity.RESULT_OK);
                activityHandler.activity.finish();
                return;
            }
            Toast.makeText(activityHandler.activity.getApplicationContext(), "保存水印失败 请重试", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        return true;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 4, which executeBindings never acts on, counts as pending
            // until the next executeBindings clears it.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them. Bit 8 already makes executeBindings
            // refresh the list and reattach the click listener, so dropped bits 1 and 2 lose
            // nothing.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
