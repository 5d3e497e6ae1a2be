/*
 * Holds the settings of a project watermark and converts them to and from a list of edit rows.
 * toWaterMarkEditBeanList turns the fields into sixteen rows in a fixed order.
 * fromEditListToWaterMarkBean writes an edited list back by reading each row at the same position.
 * The two methods therefore share one layout: a row's index alone decides which field it feeds, so
 * any added, removed or reordered row must change in both methods together. Most text fields are
 * paired with a show flag, and each pair travels together in one switch row.
 */
package com.vallelia.watermark.camera.bean

import android.content.Context

import com.xuanyuwhcm.bdsyap.R

import java.util.LinkedList

class WaterMarkBeanProject : WaterMarkBaseBean() {
    var location: String? = null
    /**
     * Passed as a plain Int to the date row at index 0 and read back from it; no range is checked
     * here.
     */
    var dateMode = 0
    var name: String? = null
    /**
     * Each show flag pairs with the String above it and becomes the isOpen state of that field's
     * switch row; nothing here stops a flag from being true while its String is null.
     */
    var showName = false
    var people: String? = null
    var showPeople = false
    var section: String? = null
    var showSection = false
    var content: String? = null
    var showContent = false
    var supervise: String? = null
    var showSupervise = false
    var altitude: String? = null
    var showAltitude = false
    var longitude: String? = null
    var showLongitude = false
    var remarks: String? = null
    var showRemarks = false
    var company: String? = null
    var showCompany = false
    var superviseCompany: String? = null
    var showSuperviseCompany = false
    var constructionCompany: String? = null
    var showConstructionCompany = false
    var purchaseCompany: String? = null
    var showPurchaseCompany = false
    var designCompany: String? = null
    var showDesignCompany = false

    /**
     * Builds a new list on each call and looks up every title through the given context, so the
     * titles come from that context's resources.
     */
    override fun toWaterMarkEditBeanList(context: Context): LinkedList<WaterMarkEditBaseBean> {
        val tempList = LinkedList<WaterMarkEditBaseBean>()
        // The count 16 must match the branches below: indices 0 to 14 each have their own case,
        // and only index 15 falls through to else.
        for (i in 0 until 16) {
            val tempBean: WaterMarkEditBaseBean = when (i) {
                0 -> {
                    WaterMarkEditSelectDateBean(WaterMarkEditEnumMode.DATE_MODE, context.getString(R.string.water_mark_edit_date_mode), dateMode)
                }

                1 -> {
                    WaterMarkEditSelectTextBean(WaterMarkEditEnumMode.LOCATION, context.getString(R.string.water_mark_edit_location), location)
                }

                2 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_name), name, showName)
                }

                3 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_people), people, showPeople)
                }

                4 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_section), section, showSection)
                }

                5 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_content), content, showContent)
                }

                6 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_supervise), supervise, showSupervise)
                }

                7 -> {
                    // Altitude (here) and longitude (next row) use SWITCH_NO_EDIT, the only rows
                    // in this list with that mode; every other field switch uses SWITCH_NAME.
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NO_EDIT, context.getString(R.string.water_mark_project_altitude), altitude, showAltitude)
                }

                8 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NO_EDIT, context.getString(R.string.water_mark_project_longitude), longitude, showLongitude)
                }

                9 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_remarks), remarks, showRemarks)
                }

                10 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_company), company, showCompany)
                }

                11 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_supervise_company), superviseCompany, showSuperviseCompany)
                }

                12 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_construction_company), constructionCompany, showConstructionCompany)
                }

                13 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_purchase_company), purchaseCompany, showPurchaseCompany)
                }

                14 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_project_design_company), designCompany, showDesignCompany)
                }

                else -> {
                    // In the last row the detail slot holds a hint string rather than a field
                    // value, and the open state comes from the attestation flag; the reverse
                    // method reads back only the open state.
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.ATTESTATION, context.getString(R.string.water_mark_attestation), context.getString(R.string.water_mark_attestation_hint), attestation)
                }
            }
            tempList.add(tempBean)
        }
        return tempList
    }

    /**
     * Reads by position, so the list must follow the order toWaterMarkEditBeanList produced; a row
     * of another class at an index makes its cast throw ClassCastException.
     */
    override fun fromEditListToWaterMarkBean(list: LinkedList<WaterMarkEditBaseBean>) {
        val size = list.size
        // Loops over the list's real size, so a shorter list leaves the fields past its end
        // unchanged, and rows after index 15 match no branch and are skipped. For example, a list
        // of 3 rows updates only dateMode, location, name and showName.
        for (i in 0 until size){
            when(i){
                0->{
                    dateMode = (list[i] as WaterMarkEditSelectDateBean).dateMode
                }
                1->{
                    location = (list[i] as WaterMarkEditSelectTextBean).detail
                }
                2->{
                    name =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showName = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                3->{
                    people =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showPeople = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                4->{
                    section =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showSection = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                5->{
                    content =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showContent = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                6->{
                    supervise =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showSupervise = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                7->{
                    // The detail text is copied back even though this row is SWITCH_NO_EDIT, so
                    // whatever detail the row holds overwrites altitude; the same holds for
                    // longitude below.
                    altitude =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showAltitude = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                8->{
                    longitude =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showLongitude = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                9->{
                    remarks =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showRemarks = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                10->{
                    company =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showCompany = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                11->{
                    superviseCompany =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showSuperviseCompany = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                12->{
                    constructionCompany =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showConstructionCompany = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                13->{
                    purchaseCompany =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showPurchaseCompany = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                14->{
                    designCompany =(list[i] as WaterMarkEditSelectSwitchBean).detail
                    showDesignCompany = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                15->{
                    // Only isOpen is taken; the hint string held in this row's detail is not
                    // stored anywhere.
                    attestation = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
            }
        }
    }
}
