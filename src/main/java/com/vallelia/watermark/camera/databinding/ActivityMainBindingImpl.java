/*
 * Connects the main camera screen's layout to a MainViewModel and to a
 * MainActivity.CaptureControls handler. The constructor pulls views out of a 27-slot array, gives
 * thirteen of them ClickHandler callbacks whose ids feed onClick, and schedules a first full bind.
 * Changes in the view model's LiveData and observable fields set bits in mDirtyFlags through
 * onFieldChange. executeBindings later takes and clears those bits and pushes only the affected
 * values into visibility, watermark mode and the time text. onClick reads the current handler at
 * click time and either delegates to it or drives the activity's camera, flash and navigation
 * directly.
 */
package com.vallelia.watermark.camera.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.DataBindingUtilsKt;

import callback.ClickHandler;

import com.dotools.umlibrary.UMPostUtils;
import com.vallelia.watermark.camera.activity.MainActivity;
import com.vallelia.watermark.camera.activity.MediaListActivity;
import com.vallelia.watermark.camera.activity.PuzzleSelectCallback;
import com.vallelia.watermark.camera.activity.SettingActivity;
import com.vallelia.watermark.camera.activity.WaterMarkDismissListener;
import com.vallelia.watermark.camera.activity.WaterMarkItemClickListener;
import com.vallelia.watermark.camera.adapter.WaterMarkAdapter;
import com.vallelia.watermark.camera.bean.WaterMarkBaseBean;
import com.vallelia.watermark.camera.fragment.WaterMarkDialogFragment;
import com.vallelia.watermark.camera.select.ImageSelectActivity;
import com.vallelia.watermark.camera.select.ConfigSingleton;
import com.vallelia.watermark.camera.view.FocusImageView;
import com.vallelia.watermark.camera.view.MyVideoCameraView;
import com.vallelia.watermark.camera.view.watermark.WaterMarkView;
import com.vallelia.watermark.camera.viewmodel.MainViewModel;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;
import com.otaliastudios.cameraview.CameraView;
import com.xuanyuwhcm.bdsyap.R;

import listeners.AdapterItemClickListener;

import selector.SelectConfig;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

/**
 * Implements ClickHandler.ClickListener so each ClickHandler forwards its fixed id back into
 * onClick below.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements ClickHandler.ClickListener {

    /**
     * Layout ids of views that carry no binding expression, mapped to slots 19 to 26 of the
     * bindings array. Slots 0 to 18 are found through tags in the layout, which is why the array
     * has 27 entries.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.camera, 19);
        sViewIds.put(R.id.cameraViewLayout, 20);
        sViewIds.put(R.id.viewFinder, 21);
        sViewIds.put(R.id.brightSeekBarLayout, 22);
        sViewIds.put(R.id.verticalSeekBar, 23);
        sViewIds.put(R.id.focus_view, 24);
        sViewIds.put(R.id.camera_bottom_layout, 25);
        sViewIds.put(R.id.btnTaken, 26);
    }

    // views
    @NonNull
    public final LinearLayout mboundView15;
    // listeners
    @Nullable
    public final ClickHandler mCallback11;
    @Nullable
    public final ClickHandler mCallback5;
    @Nullable
    public final ClickHandler mCallback12;
    @Nullable
    public final ClickHandler mCallback6;
    @Nullable
    public final ClickHandler mCallback1;
    @Nullable
    public final ClickHandler mCallback13;
    @Nullable
    public final ClickHandler mCallback7;
    @Nullable
    public final ClickHandler mCallback2;
    @Nullable
    public final ClickHandler mCallback8;
    @Nullable
    public final ClickHandler mCallback3;
    @Nullable
    public final ClickHandler mCallback9;
    @Nullable
    public final ClickHandler mCallback4;
    @Nullable
    public final ClickHandler mCallback10;

    /**
     * mapBindings walks the root view and fills the 27-entry array, with the root ConstraintLayout
     * at index 0, before the private constructor casts each slot.
     */
    public ActivityMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent binding declares for that position, so a layout
        // change that moves a view to another slot or type makes this cast throw at inflation.
        super(bindingComponent, root
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (com.vallelia.watermark.camera.view.MyVideoCameraView) bindings[19]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.FrameLayout) bindings[20]
                , (com.vallelia.watermark.camera.view.FocusImageView) bindings[24]
                , (com.vallelia.watermark.camera.view.watermark.WaterMarkView) bindings[2]
                , (android.widget.RelativeLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[12]
                , (com.lukelorusso.verticalseekbar.VerticalSeekBar) bindings[23]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (androidx.camera.view.PreviewView) bindings[21]
                , (com.vallelia.watermark.camera.view.watermark.WaterMarkView) bindings[1]
        );
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.lightImage.setTag(null);
        this.flashImage.setTag(null);
        this.switchCameraImage.setTag(null);
        this.puzzleText.setTag(null);
        this.settingText.setTag(null);
        this.shutterImage.setTag(null);
        this.mediaListLayout.setTag(null);
        this.watermarkText.setTag(null);
        this.bottomLayout.setTag(null);
        this.tvPhoto.setTag(null);
        this.watermarkView.setTag(null);
        // mboundView15 has no field in the parent binding, so this class keeps it itself.
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.titleTopLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.secondShutterImage.setTag(null);
        this.sidebarLayout.setTag(null);
        this.tvVideo.setTag(null);
        this.timeText.setTag(null);
        this.watermarkPreview.setTag(null);
        // Tags the root with this binding so a lookup from the root view returns this instance.
        setRootTag(root);
        // listeners
        mCallback11 = new ClickHandler(this, 11);
        // The number given to each ClickHandler is the sourceId it passes to onClick, so the cases
        // there must keep matching these numbers.
        mCallback5 = new ClickHandler(this, 5);
        mCallback12 = new ClickHandler(this, 12);
        mCallback6 = new ClickHandler(this, 6);
        mCallback1 = new ClickHandler(this, 1);
        mCallback13 = new ClickHandler(this, 13);
        mCallback7 = new ClickHandler(this, 7);
        mCallback2 = new ClickHandler(this, 2);
        mCallback8 = new ClickHandler(this, 8);
        mCallback3 = new ClickHandler(this, 3);
        mCallback9 = new ClickHandler(this, 9);
        mCallback4 = new ClickHandler(this, 4);
        mCallback10 = new ClickHandler(this, 10);
        // Sets only the 0x200 bit, which every mask in executeBindings includes, so the first pass
        // binds the listeners and all view-model values.
        invalidateAll();
    }

    /**
     * A click is ignored while no CaptureControls is set. Cases 1, 2, 8, 11, 12 and 13 delegate to
     * the handler, while the rest reach into its activity for camera state, analytics events and
     * navigation.
     */
    @Override
    public final void onClick(int sourceId) {
            // localize variables for thread safety
            MainActivity.CaptureControls clickHandler = this.clickHandler;
            // clickHandler != null
            boolean clickHandlerJavaLangObjectNull = false;
            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {
                switch(sourceId) {
                    case 1: {
                        clickHandler.openWaterMarkEdit();
                        break;
                    }
                    case 2: {
                        clickHandler.openWaterMarkEdit();
                        break;
                    }
                    case 3: {
                        // switch between front and back camera
                        MainActivity activity = clickHandler.getActivity();
                        // A tap before the camera is ready is dropped, and no event is logged for
                        // it.
                        if (!activity.cameraReady) {
                            break;
                        }
                        UMPostUtils.INSTANCE.onEvent(activity.getApplicationContext(), "fp_cam_flap_click");
                        // Mode 0 drives the CameraX selector and rebinds through setupCamera,
                        // while any other mode flips the CameraView used for video. Example: a
                        // DEFAULT_FRONT_CAMERA selector becomes DEFAULT_BACK_CAMERA, and any other
                        // value, null included, becomes front.
                        if (activity.currentMode == 0) {
                            CameraSelector selector = CameraSelector.DEFAULT_FRONT_CAMERA;
                            if (selector.equals(activity.cameraSelector)) {
                                selector = CameraSelector.DEFAULT_BACK_CAMERA;
                            }
                            activity.cameraSelector = selector;
                            activity.setupCamera();
                            break;
                        }
                        CameraView camera = activity.getBinding().videoCameraView;
                        Facing facing = camera.getFacing();
                        // Only BACK and FRONT are toggled; any other facing is left unchanged.
                        switch (facing) {
                            case BACK:
                                camera.setFacing(Facing.FRONT);
                                break;
                            case FRONT:
                                camera.setFacing(Facing.BACK);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 4: {
                        // change the flash mode and its icon
                        MainActivity activity = clickHandler.getActivity();
                        if (!activity.cameraReady) {
                            break;
                        }
                        UMPostUtils.INSTANCE.onEvent(activity.getApplicationContext(), "fp_flash_click");
                        int iconRes = R.drawable.ic_flash_off;
                        if (activity.currentMode == 0) {
                            // cycles 0 -> 1 -> 2 -> 0
                            int currentMode = activity.getFlashMode();
                            // Worked through: current 0 gives 1, current 1 gives 2, and any other
                            // value, such as 2, gives 0.
                            int nextMode = 2;
                            if (currentMode != 0) {
                                if (currentMode != 1) {
                                    nextMode = 0;
                                }
                            } else {
                                nextMode = 1;
                            }
                            activity.setFlashMode(nextMode);
                            ImageView flashImage = activity.getBinding().flashImage;
                            // The icon follows the new mode: 0 shows the auto icon, 1 the open
                            // icon, and anything else keeps the off icon set above. CameraX
                            // numbers its flash modes auto 0, on 1 and off 2.
                            if (nextMode != 0) {
                                if (nextMode == 1) {
                                    iconRes = R.drawable.ic_flash_open;
                                }
                            } else {
                                iconRes = R.drawable.ic_flash_auto;
                            }
                            flashImage.setImageResource(iconRes);
                            ImageCapture imageCapture = activity.imageCapture;
                            // Without a capture object the new mode is still stored on the
                            // activity and shown by the icon; only the live capture update is
                            // skipped.
                            if (imageCapture == null) {
                                break;
                            }
                            // Reads the value back from the activity instead of using nextMode, so
                            // the capture gets whatever setFlashMode stored.
                            imageCapture.setFlashMode(activity.getFlashMode());
                            break;
                        }
                        Flash flash = activity.getBinding().videoCameraView.getFlash();
                        Flash newFlash;
                        // Video mode only toggles the torch: TORCH goes to OFF, and every other
                        // flash value, AUTO or ON included, goes to TORCH.
                        switch (flash) {
                            case TORCH:
                                activity.getBinding().flashImage.setImageResource(R.drawable.ic_flash_off);
                                newFlash = Flash.OFF;
                                break;
                            default:
                                activity.getBinding().flashImage.setImageResource(R.drawable.ic_flash_open);
                                newFlash = Flash.TORCH;
                                break;
                        }
                        activity.getBinding().videoCameraView.setFlash(newFlash);
                        break;
                    }
                    case 5: {
                        // show the brightness bar and hide it again later
                        MainActivity activity = clickHandler.getActivity();
                        Runnable hideSeekBarRunnable = activity.getBrightnessHider();
                        // Removing the pending hider first means repeated taps restart the 2.5
                        // second countdown from the latest tap instead of the bar hiding early.
                        activity.getHandler().removeCallbacks(hideSeekBarRunnable);
                        UMPostUtils.INSTANCE.onEvent(activity.getApplicationContext(), "fp_light_change");
                        activity.getBinding().brightSeekBarLayout.setVisibility(View.VISIBLE);
                        activity.postDelayed(hideSeekBarRunnable, 2500L);
                        break;
                    }
                    case 6: {
                        MainActivity activity = clickHandler.getActivity();
                        UMPostUtils.INSTANCE.onEvent(activity.getApplicationContext(), "fp_shoted_click");
                        activity.startActivity(new Intent(activity, MediaListActivity.class));
                        break;
                    }
                    case 7: {
                        // pick images for a puzzle
                        MainActivity activity = clickHandler.getActivity();
                        UMPostUtils.INSTANCE.onEvent(activity.getApplicationContext(), "fp_puzzle_click");
                        SelectConfig config = new SelectConfig();
                        // Selection limits: at least 2 and at most 10 images, with no camera entry
                        // and no video.
                        config.maxCount = 10;
                        config.minCount = 2;
                        config.showCamera = false;
                        config.showVideo = false;
                        config.mediaType = 1;
                        config.listener = new PuzzleSelectCallback(activity);
                        // Double-checked creation of the shared ConfigSingleton. The config
                        // travels through that singleton rather than as Intent extras, so each tap
                        // overwrites the previous one.
                        if (ConfigSingleton.instance == null) {
                            synchronized (ConfigSingleton.class) {
                                if (ConfigSingleton.instance == null) {
                                    ConfigSingleton.instance = new ConfigSingleton();
                                }
                            }
                        }
                        ConfigSingleton.instance.config = config;
                        Intent intent = new Intent(activity, ImageSelectActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        break;
                    }
                    case 8: {
                        clickHandler.takeCapture();
                        break;
                    }
                    case 9: {
                        // open the watermark picker
                        MainActivity activity = clickHandler.getActivity();
                        UMPostUtils.INSTANCE.onEvent(activity.getApplicationContext(), "fp_watermark_click");
                        WaterMarkDialogFragment fragment = new WaterMarkDialogFragment();
                        // showNow commits the dialog at once, so the fragment is attached before
                        // its listeners are set; its adapter may still be null, hence the check
                        // below.
                        fragment.showNow(activity.getSupportFragmentManager(), "WaterMarkDialogFragment");
                        fragment.setOnDismissListener(new WaterMarkDismissListener(activity));
                        fragment.itemClickListener = new WaterMarkItemClickListener(activity, fragment);
                        WaterMarkAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            adapter.itemClickListener = new AdapterItemClickListener(fragment);
                        }
                        activity.getBinding().watermarkPreview.refresh();
                        activity.getBinding().watermarkView.refresh();
                        break;
                    }
                    case 10: {
                        MainActivity activity = clickHandler.getActivity();
                        UMPostUtils.INSTANCE.onEvent(activity.getApplicationContext(), "fp_settings_click");
                        activity.startActivity(new Intent(activity, SettingActivity.class));
                        break;
                    }
                    // 11 comes from tvVideo and 12 from tvPhoto. 8 and 13 are the two
                    // shutter buttons.
                    case 11: {
                        clickHandler.switchMode(1);
                        break;
                    }
                    case 12: {
                        clickHandler.switchMode(0);
                        break;
                    }
                    case 13: {
                        clickHandler.takeCapture();
                        break;
                    }
                }
            }
    }

    /**
     * Sets bit 0x100, which no mask in executeBindings tests, so no view is rebound and onClick
     * simply reads the new handler on the next tap. Property id 2 is the id setVariable routes
     * here.
     */
    @Override
    public final void setClickHandler(@Nullable MainActivity.CaptureControls clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Takes the dirty bits and clears them under the lock, so a change arriving during this pass
     * sets fresh bits for the next one. Each block below re-reads and re-registers a source only
     * when its own bit, the view-model bit 0x80 or the full-bind bit 0x200 is set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelWaterStatesGet = false;
        String viewModelDateText = null;
        WaterMarkBaseBean viewModelModeGetValue = null;
        Boolean viewModelToolbarStateGetValue = null;
        Boolean viewModelBottomStateGetValue = null;
        boolean notViewModelBottomStateGetValue = false;
        MainViewModel viewModel = this.viewModel;

        // 0x2ff is the union of all value masks; the 0x100 handler bit is not part of it.
        if ((dirtyFlags & 0x2ffL) != 0) {

            // Worked mask: 0x283 is 0x200 for a full bind, 0x80 for a new view model, 0x2 for a
            // LiveData change and 0x1 for a bean change. The bean inside the LiveData is
            // registered as local field 0, so a change inside it rebinds the watermark mode even
            // when the LiveData itself does not emit.
            if ((dirtyFlags & 0x283L) != 0) {
                    LiveData viewModelMode = viewModel != null ? viewModel.waterMark : null;
                    // Registering under id 1 replaces whatever source held that id, so a new view
                    // model drops the old observers; a null view model makes every value below
                    // null or false.
                    updateLiveDataRegistration(1, viewModelMode);
                    viewModelModeGetValue = viewModelMode != null ? (WaterMarkBaseBean) viewModelMode.getValue() : null;
                    updateRegistration(0, viewModelModeGetValue);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    LiveData viewModelDateTextData = viewModel != null ? viewModel.recordTime : null;
                    updateLiveDataRegistration(2, viewModelDateTextData);
                    viewModelDateText = viewModelDateTextData != null ? (String) viewModelDateTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x288L) != 0) {
                    ObservableBoolean viewModelWaterStates = viewModel != null ? viewModel.waterStates : null;
                    updateRegistration(3, viewModelWaterStates);
                    if (viewModelWaterStates != null) {
                        viewModelWaterStatesGet = viewModelWaterStates.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                    LiveData viewModelToolbarState = viewModel != null ? viewModel.toolbarState : null;
                    updateLiveDataRegistration(4, viewModelToolbarState);
                    viewModelToolbarStateGetValue = viewModelToolbarState != null ? (Boolean) viewModelToolbarState.getValue() : null;
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                    LiveData viewModelBottomState = viewModel != null ? viewModel.bottomState : null;
                    updateLiveDataRegistration(5, viewModelBottomState);
                    viewModelBottomStateGetValue = viewModelBottomState != null ? (Boolean) viewModelBottomState.getValue() : null;
            }
            // bottomState is registered a second time under id 6 for the negated value. safeUnbox
            // turns null into false, so with no value the negation is true.
            if ((dirtyFlags & 0x2c0L) != 0) {
                    LiveData viewModelBottomState = viewModel != null ? viewModel.bottomState : null;
                    updateLiveDataRegistration(6, viewModelBottomState);
                    notViewModelBottomStateGetValue = !ViewDataBinding.safeUnbox(viewModelBottomState != null ? (Boolean) viewModelBottomState.getValue() : null);
            }
        }
        // Listeners are attached only on a full bind, since the ClickHandler instances never
        // change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.lightImage.setOnClickListener(mCallback5);
            this.flashImage.setOnClickListener(mCallback4);
            this.switchCameraImage.setOnClickListener(mCallback3);
            this.puzzleText.setOnClickListener(mCallback7);
            this.settingText.setOnClickListener(mCallback10);
            this.shutterImage.setOnClickListener(mCallback8);
            this.mediaListLayout.setOnClickListener(mCallback6);
            this.watermarkText.setOnClickListener(mCallback9);
            this.tvPhoto.setOnClickListener(mCallback12);
            this.watermarkView.setOnClickListener(mCallback2);
            this.secondShutterImage.setOnClickListener(mCallback13);
            this.tvVideo.setOnClickListener(mCallback11);
            this.watermarkPreview.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // mboundView15 further down receives the negation of the same value these three views
            // receive.
            DataBindingUtilsKt.invisWithAnim(this.switchCameraImage, viewModelBottomStateGetValue);
            DataBindingUtilsKt.setVisibility(this.bottomLayout, viewModelBottomStateGetValue);
            DataBindingUtilsKt.setVisibility(this.sidebarLayout, viewModelBottomStateGetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            DataBindingUtilsKt.setVisibility(this.watermarkView, viewModelWaterStatesGet);
            DataBindingUtilsKt.invisWithAnim(this.watermarkPreview, viewModelWaterStatesGet);
        }
        // The same bean goes to both watermark views, so preview and overlay always share one
        // mode.
        if ((dirtyFlags & 0x283L) != 0) {
            this.watermarkView.setMode(viewModelModeGetValue);
            this.watermarkPreview.setMode(viewModelModeGetValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            DataBindingUtilsKt.setVisibility(this.mboundView15, notViewModelBottomStateGetValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            DataBindingUtilsKt.setVisibility(this.titleTopLayout, viewModelToolbarStateGetValue);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelDateText);
        }
    }

    /**
     * Bit 0x80 is part of every value mask, so a new view model re-reads and re-registers every
     * observed source on the next pass. Property id 8 matches setVariable.
     */
    @Override
    public final void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Any set bit counts as pending, the 0x100 handler bit included.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the bits rather than adding to them; 0x200 alone is enough because every mask
     * includes it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Ids 2 and 8 are the only variables this layout accepts; any other id returns false so the
     * caller knows nothing was set.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickHandler((MainActivity.CaptureControls) variable);
        }
        else if (8 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
     * executeBindings. Each id n marks bit 1 << n and returns true so a rebind is scheduled; for
     * example id 3 marks 0x8.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModeGetValue((WaterMarkBaseBean) object, fieldId);
            case 1 :
                return onChangeViewModelMode((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelDateText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelWaterStates((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelToolbarState((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelBottomState((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelBottomStateNot((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed; a change reported for a single property carries
     * another id and is ignored here.
     */
    private boolean onChangeModeGetValue(WaterMarkBaseBean ModeGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(MutableLiveData ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateText(MutableLiveData ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaterStates(ObservableBoolean ViewModelWaterStates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarState(MutableLiveData ViewModelToolbarState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomState(MutableLiveData ViewModelBottomState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Kept apart from id 5 even though both watch bottomState, so each bit triggers only its own
     * views.
     */
    private boolean onChangeViewModelBottomStateNot(MutableLiveData ViewModelBottomState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
