/*
 * Fills a project watermark layout from a WaterMarkBeanProject bean and a separate date string.
 * The bean supplies fourteen text values for the text views. It also supplies thirteen show flags
 * plus attestation, whose negations go to BindingAdapterUtils.setVisible for twelve row layouts
 * and the two title views; the date goes only to watermarkDate. setProject registers the bean as
 * the observed object and, like setDate, sets a dirty bit and requests a rebind, and bean change
 * notifications arrive through onFieldChange. executeBindings takes and clears the bits under the
 * lock, reads every bean getter once and writes the views whose source bit or the full-rebind bit
 * is set.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vallelia.watermark.camera.bean.WaterMarkBeanProject;

import utils.BindingAdapterUtils;

public class ViewWaterMarkProjectBindingImpl extends ViewWaterMarkProjectBinding  {

    /**
     * Twelve row layouts taken from the even slots 4 to 26 of the bindings array; each number in a
     * field name equals its slot, and each row is only a target for one visibility input in
     * executeBindings.
     */
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final LinearLayout mboundView12;
    @NonNull
    public final LinearLayout mboundView14;
    @NonNull
    public final LinearLayout mboundView16;
    @NonNull
    public final LinearLayout mboundView18;
    @NonNull
    public final LinearLayout mboundView20;
    @NonNull
    public final LinearLayout mboundView22;
    @NonNull
    public final LinearLayout mboundView24;
    @NonNull
    public final LinearLayout mboundView26;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final LinearLayout mboundView8;

    public ViewWaterMarkProjectBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A null id map means every one of the 29 views, slots 0 to 28, is located by its binding
        // tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, null));
    }
    private ViewWaterMarkProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The sixteen text views come from slots 1, 2, 3 and 28 and from the odd slots 5 to 27;
        // the base class receives them in its own parameter order, not in slot order.
        super(bindingComponent, root
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[27]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[25]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[2]
            , (TextView) bindings[28]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The row layouts are held as fields of this class because executeBindings sets each row's
        // visibility input.
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Clearing each text view's tag after mapping removes the marker mapBindings used to find
        // it.
        this.tvAltitude.setTag(null);
        this.tvCompany.setTag(null);
        this.tvConstructionCompany.setTag(null);
        this.tvContent.setTag(null);
        this.tvDesignCompany.setTag(null);
        this.tvLongitude.setTag(null);
        this.tvPeople.setTag(null);
        this.tvProjectLocation.setTag(null);
        this.tvPurchaseCompany.setTag(null);
        this.tvRemarks.setTag(null);
        this.tvSection.setTag(null);
        this.tvSupervise.setTag(null);
        this.tvSuperviseCompany.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle1.setTag(null);
        this.watermarkDate.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll must
        // follow so the first pass writes every row and text view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the full-rebind bit 0x4, which both
                // masks in executeBindings include.
                mDirtyFlags = 0x4L;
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
        // Ids 4 and 3 route to setDate and setProject; any other id returns false so the caller
        // can tell the variable was not taken.
        if (4 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setProject((WaterMarkBeanProject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProject(@Nullable WaterMarkBeanProject Project) {
        // Slot 0 matches the single case in onFieldChange, so later notifications from this bean
        // arrive as localFieldId 0.
        updateRegistration(0, Project);
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(3) tells listeners on this binding that the project variable
        // changed, and requestRebind asks for executeBindings to run rather than writing views
        // here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setDate(@Nullable java.lang.String Date) {
        // A plain string is not observed, so the date only changes through this setter.
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the project registered in setProject, is observed; any other local
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProject((WaterMarkBeanProject) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProject(WaterMarkBeanProject Project, int fieldId) {
        // Only fieldId 0 marks the project dirty; a notification with any other field id returns
        // false, and no row or text changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setter running during this pass sets its
        // bit afresh and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at false or null, which is exactly what the views receive when the
        // bean is null.
        java.lang.String date = mDate;
        boolean projectShowRemarks = false;
        java.lang.String projectContent = null;
        boolean projectShowConstructionCompany = false;
        java.lang.String projectName = null;
        boolean projectShowName = false;
        boolean projectShowPurchaseCompany = false;
        java.lang.String projectAltitude = null;
        boolean projectShowAltitude = false;
        java.lang.String projectLocation = null;
        boolean projectShowSupervise = false;
        java.lang.String projectSuperviseCompany = null;
        java.lang.String projectPeople = null;
        WaterMarkBeanProject project = mProject;
        // Each boolean whose name begins with projectVisibility ends up holding just the negation
        // of one show flag or of attestation, computed in the block below.
        boolean projectVisibilityViewProjectSuperviseCompanyGONEViewGONE = false;
        boolean projectShowSection = false;
        boolean projectVisibilityViewDesignCompanyGONEViewGONE = false;
        boolean projectVisibilityViewPurchaseCompanyGONEViewGONE = false;
        boolean projectVisibilityViewRemarksGONEViewGONE = false;
        boolean projectVisibilityViewContentGONEViewGONE = false;
        boolean projectVisibilityViewSectionGONEViewGONE = false;
        java.lang.String projectRemarks = null;
        java.lang.String projectDesignCompany = null;
        java.lang.String projectSupervise = null;
        boolean projectVisibilityViewCompanyGONEViewGONE = false;
        boolean projectVisibilityViewPeopleGONEViewGONE = false;
        boolean projectVisibilityViewNameGONEViewGONE = false;
        java.lang.String projectCompany = null;
        java.lang.String projectPurchaseCompany = null;
        java.lang.String projectConstructionCompany = null;
        boolean projectVisibilityViewConstructionCompanyGONETvConstructionCompanyVisibilityViewVISIBLEViewGONE = false;
        boolean projectVisibilityViewSuperviseGONETvSuperviseVisibilityViewVISIBLEViewGONE = false;
        boolean projectVisibilityViewAltitudeGONEViewGONE = false;
        boolean projectVisibilityViewLongitudeGONEViewGONE = false;
        java.lang.String projectSection = null;
        boolean projectShowLongitude = false;
        java.lang.String projectLongitude = null;
        boolean projectAttestation = false;
        boolean projectShowDesignCompany = false;
        boolean projectShowCompany = false;
        boolean projectVisibilityViewTitleGONETvTitlVisibilityViewVISIBLEViewGONE = false;
        boolean projectShowContent = false;
        boolean projectShowPeople = false;
        boolean projectShowSuperviseCompany = false;

        // 0x5 is the project bit or the full-rebind bit, so a pass triggered by the date bit alone
        // skips every bean read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean none of these reads run and every show flag stays false, so
                // every visibility input computed below becomes true and every text view receives
                // null.
                if (project != null) {
                    // read project.showRemarks
                    projectShowRemarks = project.getShowRemarks();
                    // read project.content
                    projectContent = project.getContent();
                    // read project.showConstructionCompany
                    projectShowConstructionCompany = project.getShowConstructionCompany();
                    // read project.name
                    projectName = project.getName();
                    // read project.showName
                    projectShowName = project.getShowName();
                    // read project.showPurchaseCompany
                    projectShowPurchaseCompany = project.getShowPurchaseCompany();
                    // read project.altitude
                    projectAltitude = project.getAltitude();
                    // read project.showAltitude
                    projectShowAltitude = project.getShowAltitude();
                    // read project.location
                    projectLocation = project.getLocation();
                    // read project.showSupervise
                    projectShowSupervise = project.getShowSupervise();
                    // read project.superviseCompany
                    projectSuperviseCompany = project.getSuperviseCompany();
                    // read project.people
                    projectPeople = project.getPeople();
                    // read project.showSection
                    projectShowSection = project.getShowSection();
                    // read project.section
                    projectSection = project.getSection();
                    // read project.remarks
                    projectRemarks = project.getRemarks();
                    // read project.designCompany
                    projectDesignCompany = project.getDesignCompany();
                    // read project.supervise
                    projectSupervise = project.getSupervise();
                    // read project.company
                    projectCompany = project.getCompany();
                    // read project.purchaseCompany
                    projectPurchaseCompany = project.getPurchaseCompany();
                    // read project.constructionCompany
                    projectConstructionCompany = project.getConstructionCompany();
                    // read project.showLongitude
                    projectShowLongitude = project.getShowLongitude();
                    // read project.longitude
                    projectLongitude = project.getLongitude();
                    // read project.attestation
                    projectAttestation = project.getAttestation();
                    // read project.showDesignCompany
                    projectShowDesignCompany = project.getShowDesignCompany();
                    // read project.showCompany
                    projectShowCompany = project.getShowCompany();
                    // read project.showContent
                    projectShowContent = project.getShowContent();
                    // read project.showPeople
                    projectShowPeople = project.getShowPeople();
                    // read project.showSuperviseCompany
                    projectShowSuperviseCompany = project.getShowSuperviseCompany();
                }


                // read !project.showRemarks
                projectVisibilityViewRemarksGONEViewGONE = !projectShowRemarks;
                // read !project.showConstructionCompany
                projectVisibilityViewConstructionCompanyGONETvConstructionCompanyVisibilityViewVISIBLEViewGONE = !projectShowConstructionCompany;
                // read !project.showPurchaseCompany
                projectVisibilityViewPurchaseCompanyGONEViewGONE = !projectShowPurchaseCompany;
                // read !project.showSupervise
                projectVisibilityViewSuperviseGONETvSuperviseVisibilityViewVISIBLEViewGONE = !projectShowSupervise;
                // read !project.showSection
                projectVisibilityViewSectionGONEViewGONE = !projectShowSection;
                // read !project.attestation
                projectVisibilityViewTitleGONETvTitlVisibilityViewVISIBLEViewGONE = !projectAttestation;
                // read !project.showName
                projectVisibilityViewNameGONEViewGONE = !projectShowName;
                // read !project.showCompany
                projectVisibilityViewCompanyGONEViewGONE = !projectShowCompany;
                // read !project.showAltitude
                projectVisibilityViewAltitudeGONEViewGONE = !projectShowAltitude;
                // read !project.showLongitude
                projectVisibilityViewLongitudeGONEViewGONE = !projectShowLongitude;
                // read !project.showContent
                projectVisibilityViewContentGONEViewGONE = !projectShowContent;
                // read !project.showPeople
                projectVisibilityViewPeopleGONEViewGONE = !projectShowPeople;
                // read !project.showDesignCompany
                projectVisibilityViewDesignCompanyGONEViewGONE = !projectShowDesignCompany;
                // read !project.showSuperviseCompany
                projectVisibilityViewProjectSuperviseCompanyGONEViewGONE = !projectShowSuperviseCompany;
        }
        // Each row gets the negation of one show flag: supervise to mboundView10, altitude to 12,
        // longitude to 14, remarks to 16, company to 18, superviseCompany to 20,
        // constructionCompany to 22, purchaseCompany to 24, designCompany to 26, people to 4,
        // section to 6 and content to 8. For example, showPeople true and showSection false pass
        // false to mboundView4 and true to mboundView6.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterUtils.setVisible(this.mboundView10, projectVisibilityViewSuperviseGONETvSuperviseVisibilityViewVISIBLEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView12, projectVisibilityViewAltitudeGONEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView14, projectVisibilityViewLongitudeGONEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView16, projectVisibilityViewRemarksGONEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView18, projectVisibilityViewCompanyGONEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView20, projectVisibilityViewProjectSuperviseCompanyGONEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView22, projectVisibilityViewConstructionCompanyGONETvConstructionCompanyVisibilityViewVISIBLEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView24, projectVisibilityViewPurchaseCompanyGONEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView26, projectVisibilityViewDesignCompanyGONEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView4, projectVisibilityViewPeopleGONEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView6, projectVisibilityViewSectionGONEViewGONE);
            BindingAdapterUtils.setVisible(this.mboundView8, projectVisibilityViewContentGONEViewGONE);
            // Text values are written whatever the show flags say, so a row whose visibility input
            // changes still holds the current text; location has no show flag, so only its text is
            // written.
            TextViewBindingAdapter.setText(this.tvAltitude, projectAltitude);
            TextViewBindingAdapter.setText(this.tvCompany, projectCompany);
            TextViewBindingAdapter.setText(this.tvConstructionCompany, projectConstructionCompany);
            TextViewBindingAdapter.setText(this.tvContent, projectContent);
            TextViewBindingAdapter.setText(this.tvDesignCompany, projectDesignCompany);
            TextViewBindingAdapter.setText(this.tvLongitude, projectLongitude);
            TextViewBindingAdapter.setText(this.tvPeople, projectPeople);
            TextViewBindingAdapter.setText(this.tvProjectLocation, projectLocation);
            TextViewBindingAdapter.setText(this.tvPurchaseCompany, projectPurchaseCompany);
            TextViewBindingAdapter.setText(this.tvRemarks, projectRemarks);
            TextViewBindingAdapter.setText(this.tvSection, projectSection);
            TextViewBindingAdapter.setText(this.tvSupervise, projectSupervise);
            TextViewBindingAdapter.setText(this.tvSuperviseCompany, projectSuperviseCompany);
            // tvTitle gets a visibility input from the negated attestation flag but no text, while
            // tvTitle1 gets both the negated showName flag and the project name.
            BindingAdapterUtils.setVisible(this.tvTitle, projectVisibilityViewTitleGONETvTitlVisibilityViewVISIBLEViewGONE);
            BindingAdapterUtils.setVisible(this.tvTitle1, projectVisibilityViewNameGONEViewGONE);
            TextViewBindingAdapter.setText(this.tvTitle1, projectName);
        }
        // 0x6 is the date bit or the full-rebind bit. For example, after only setDate the flags
        // are 0x2, so 0x5 tests zero and only watermarkDate is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.watermarkDate, date);
        }
    }
    // bit 0 (0x1L): project; bit 1 (0x2L): date; bit 2 (0x4L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
