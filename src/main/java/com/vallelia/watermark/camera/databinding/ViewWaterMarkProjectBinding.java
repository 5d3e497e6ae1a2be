/*
 * Base of the project watermark's binding. It holds sixteen TextViews for the title, company,
 * people, location, altitude, remarks and date lines, plus two bindable variables: the project
 * bean and a date string. A subclass implements setProject and setDate. getDate returns the stored
 * date string rather than reading any view.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallelia.watermark.camera.bean.WaterMarkBeanProject;

public abstract class ViewWaterMarkProjectBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvAltitude;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvConstructionCompany;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDesignCompany;
    @NonNull
    public final TextView tvLongitude;
    @NonNull
    public final TextView tvPeople;
    @NonNull
    public final TextView tvProjectLocation;
    @NonNull
    public final TextView tvPurchaseCompany;
    @NonNull
    public final TextView tvRemarks;
    @NonNull
    public final TextView tvSection;
    @NonNull
    public final TextView tvSupervise;
    @NonNull
    public final TextView tvSuperviseCompany;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView watermarkDate;

    /**
     * Change this through setProject: assigning the field directly requests no rebind, and the
     * bean is the one value that the single local field slot is meant for.
     */
    @Bindable
    public WaterMarkBeanProject mProject;
    /**
     * A plain string, not observed, so a new date appears only after setDate is called again.
     */
    @Bindable
    public String mDate;

    /**
     * Sixteen arguments of the same type in a fixed order. The subclass must pass its views in
     * exactly this order, because a swap still compiles and binds the wrong TextView.
     */
    public ViewWaterMarkProjectBinding(Object _bindingComponent, View _root, TextView tvAltitude, TextView tvCompany,
            TextView tvConstructionCompany, TextView tvContent, TextView tvDesignCompany, TextView tvLongitude,
            TextView tvPeople, TextView tvProjectLocation, TextView tvPurchaseCompany, TextView tvRemarks,
            TextView tvSection, TextView tvSupervise, TextView tvSuperviseCompany, TextView tvTitle,
            TextView tvTitle1, TextView watermarkDate) {
        // 1 local field slot, for the project bean.
        super(_bindingComponent, _root, 1);
        this.tvAltitude = tvAltitude;
        this.tvCompany = tvCompany;
        this.tvConstructionCompany = tvConstructionCompany;
        this.tvContent = tvContent;
        this.tvDesignCompany = tvDesignCompany;
        this.tvLongitude = tvLongitude;
        this.tvPeople = tvPeople;
        this.tvProjectLocation = tvProjectLocation;
        this.tvPurchaseCompany = tvPurchaseCompany;
        this.tvRemarks = tvRemarks;
        this.tvSection = tvSection;
        this.tvSupervise = tvSupervise;
        this.tvSuperviseCompany = tvSuperviseCompany;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.watermarkDate = watermarkDate;
    }

    public abstract void setProject(@Nullable WaterMarkBeanProject project);

    public abstract void setDate(@Nullable String date);

    /**
     * Returns mDate as stored, not the text currently shown in watermarkDate, and is null until a
     * date has been set.
     */
    @Nullable
    public String getDate() {
        return mDate;
    }

}
