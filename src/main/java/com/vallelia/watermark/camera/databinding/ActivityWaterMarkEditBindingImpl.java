package com.vallelia.watermark.camera.databinding;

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
import androidx.lifecycle.MutableLiveData;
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

/**
 * Data binding for the watermark edit screen. It also handles the title click, which saves the
 * edited watermark.
 */
public class ActivityWaterMarkEditBindingImpl extends ActivityWaterMarkEditBinding implements ClickHandler.ClickListener {

    @Nullable
    public static final SparseIntArray viewIdMap;
    @Nullable
    public final ClickHandler clickListener;
    /**
     * Dirty bits: 1 means the editList LiveData changed, 2 the view model, 4 the handler, 8 a full
     * invalidate. Starting at -1 keeps every bit pending until invalidateAll resets it.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        // The toolbar has no binding expression, so it is found only by id and lands in slot 3.
        viewIdMap.put(R.id.water_mark_edit_toolbar, 3);
    }
    public ActivityWaterMarkEditBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        // Four slots: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the title TextView and
        // 3 the toolbar.
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    private ActivityWaterMarkEditBindingImpl(View root, DataBindingComponent component, Object[] objs) {
        super(component, root, (TextView) objs[2], (RecyclerView) objs[1], (Toolbar) objs[3]);

        // Clearing the tags set by mapBindings keeps a later lookup from treating these views as
        // still unbound.
        titleView.setTag(null);
        recyclerView.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);

        // The title's click listener is created once here and attached on the first full binding.
        clickListener = new ClickHandler(this, 1);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 8 and 2 must match the ids passed to notifyPropertyChanged below. Any other id
        // returns false, so the caller knows it was not consumed.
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
        // The lock guards dirtyFlags only, because executeBindings reads and clears it under the
        // same monitor.
        synchronized (this) {
            dirtyFlags = dirtyFlags | 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable WaterMarkEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LinkedList list = null;
        WaterMarkEditViewModel viewModel = this.viewModel;
        // Mask 11 is bits 1, 2 and 8. The list is re-read when the LiveData, the view model or
        // everything changed. A handler-only change (4 & 11 = 0) skips it, because the handler is
        // read only at click time.
        long j2 = j & 11;
        if (j2 != 0) {
            LiveData liveData = viewModel != null ? viewModel.editList : null;
            // Slot 0 is re-pointed at the current view model's LiveData, so a replaced view model
            // stops driving this binding.
            updateLiveDataRegistration(0, liveData);
            list = liveData != null ? (LinkedList) liveData.getValue() : null;
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached on full rebinds.
        if ((j & 8) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
        if (j2 != 0) {
            RecyclerView recyclerView2 = this.recyclerView;
            Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
            // A null or empty list leaves the previous adapter and items on screen. The list is set up
            // once; a later list goes to the same adapter.
            if (list != null && !list.isEmpty()) {

                WaterMarkEditAdapter adapter = (WaterMarkEditAdapter) recyclerView2.getAdapter();
                if (adapter == null) {
                    adapter = new WaterMarkEditAdapter();
                    Context context = recyclerView2.getContext();
                    recyclerView2.setLayoutManager(new LinearLayoutManager(context.getApplicationContext(), 1, false));
                    Context context2 = recyclerView2.getContext();
                    recyclerView2.addItemDecoration(new DividerItemDecoration(context2.getApplicationContext(), 1));
                    recyclerView2.setHasFixedSize(true);
                    recyclerView2.setAdapter(adapter);
                }
                Intrinsics.checkNotNullParameter(list, "newList");
                adapter.dataList = list;
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public final void onClick(int i) {
        WaterMarkEditActivity.ActivityHandler activityHandler = this.handler;
        boolean z = activityHandler != null;
        // With no handler set, a click does nothing.
        if (z) {
            UMPostUtils uMPostUtils = UMPostUtils.INSTANCE;
            Context applicationContext = activityHandler.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            uMPostUtils.onEvent(applicationContext, "editsave");
            
            WaterMarkEditViewModel editViewModel = activityHandler.activity.editViewModel;
            // The edit list is folded into the bean only when a bean is present. The save below
            // still reads the bean again.
            if (editViewModel != null) {
                LiveData liveData = editViewModel.waterMarkBean;
                if (liveData != null) {
                    WaterMarkBaseBean waterMarkBaseBean = (WaterMarkBaseBean) liveData.getValue();
                    if (waterMarkBaseBean != null) {
                        WaterMarkEditViewModel editViewModel2 = activityHandler.activity.editViewModel;
                        Intrinsics.checkNotNull(editViewModel2);
                        Object value = editViewModel2.editList.getValue();
                        Intrinsics.checkNotNull(value);
                        waterMarkBaseBean.fromEditListToWaterMarkBean((LinkedList) value);
                    }
                }
            }
            Context applicationContext2 = activityHandler.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
            WaterMarkEditViewModel editViewModel3 = activityHandler.activity.editViewModel;
            Intrinsics.checkNotNull(editViewModel3);
            Object value2 = editViewModel3.waterMarkBean.getValue();
            Intrinsics.checkNotNull(value2);
            WaterMarkEnumMode mode = ((WaterMarkBaseBean) value2).getMode();
            Intrinsics.checkNotNull(mode);
            WaterMarkEditViewModel editViewModel4 = activityHandler.activity.editViewModel;
            Intrinsics.checkNotNull(editViewModel4);
            Object value3 = editViewModel4.waterMarkBean.getValue();
            Intrinsics.checkNotNull(value3);
            WaterMarkBaseBean waterMarkBaseBean2 = (WaterMarkBaseBean) value3;
            SQLiteOpenHelper readableDb = ((WaterMarkDbHelper.Holder) null).getInstance(applicationContext2);
            Gson gson = new Gson();
            boolean z2 = false;
            // Any exception while serialising or updating leaves z2 false. The screen then stays
            // open and shows a toast instead of finishing.
            try {
                String name = mode.name();
                String json = gson.toJson(waterMarkBaseBean2);
                Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(bean)");
                Intrinsics.checkNotNullParameter(name, "type");
                ContentValues contentValues = new ContentValues();
                contentValues.put("JSON", json);
                String[] strArr = {name};
                readableDb.getReadableDatabase().update("Water_Mark", contentValues, "WaterMarkType" + "=?", strArr);
                // Success means update returned without throwing, even if no row matched the mode
                // name.
                z2 = true;
            } catch (Exception unused) {
            }
            if (z2) {
                // -1 is Activity.RESULT_OK, which tells the caller the watermark was stored.
                activityHandler.activity.setResult(-1);
                activityHandler.activity.finish();
                return;
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activityHandler.activity.getApplicationContext(), "保存水印失败 请重试", 0).show();
        }
    }
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the editList LiveData, is observed. Any other id is not ours.
        if (i != 0) {
            return false;
        }
        MutableLiveData data = (MutableLiveData) obj;
        // Field id 0 means the whole value changed, which is the only change LiveData reports.
        if (i2 != 0) {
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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces every pending bit with 8 alone, and 8 & 11 still re-reads the list.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
