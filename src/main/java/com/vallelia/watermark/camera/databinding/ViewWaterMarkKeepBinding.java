/*
 * Declares the Keep watermark binding's view references and its bindable bean and date, leaving
 * both setters to the implementing class, which writes mKeep and mDate and schedules the view
 * refresh.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallelia.watermark.camera.bean.WaterMarkBeanKeep;

public abstract class ViewWaterMarkKeepBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView imageView;

  @Bindable
  public WaterMarkBeanKeep mKeep;

  @Bindable
  public String mDate;

  public ViewWaterMarkKeepBinding(View _root, ImageView imageView, TextView nameView, TextView dateView,
      Object _bindingComponent) {
    // The final argument 1 reserves a single observable slot, which the implementation fills with
    // the Keep bean at local field id 0.
    super(_bindingComponent, _root, 1);
    this.nameView = nameView;
    this.dateView = dateView;
    this.imageView = imageView;
  }

  public abstract void setKeep(@Nullable WaterMarkBeanKeep waterMarkBean);

  public abstract void setDate(@Nullable String date);

  @Nullable
  public WaterMarkBeanKeep getKeep() {
    return mKeep;
  }

  @Nullable
  public String getDate() {
    return mDate;
  }
}
