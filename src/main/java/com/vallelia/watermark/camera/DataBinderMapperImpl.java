/*
 * Connects the data binding library to the binding classes of 22 layouts. getDataBinder turns an
 * R.layout id into a local number from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the string expected for that layout, and builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a variable id into its name through
 * InnerBrLookup, and collectDependencies returns the base adapters mapper. Every table is static
 * and filled in a static initializer when the class loads, so callers need no set-up call and no
 * call order.
 */
package com.vallelia.watermark.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.watermark.camera.databinding.ActivityMainBindingImpl;
import com.vallelia.watermark.camera.databinding.ActivityMediaListLayoutBindingImpl;
import com.vallelia.watermark.camera.databinding.ActivityPreviewBindingImpl;
import com.vallelia.watermark.camera.databinding.ActivitySettingBindingImpl;
import com.vallelia.watermark.camera.databinding.ActivityVideoPlayBindingImpl;
import com.vallelia.watermark.camera.databinding.ActivityWaterMarkEditBindingImpl;
import com.vallelia.watermark.camera.databinding.FragmentImgLayoutBindingImpl;
import com.vallelia.watermark.camera.databinding.FragmentVideoLayoutBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkDateBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkIconBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkSwitchBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkTextBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewItemImgLayoutBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewItemImgTimeBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewItemSelectImgLayoutBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewItemWaterImgLayoutBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewWaterMarkBabyBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewWaterMarkCalendarBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewWaterMarkDutyBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewWaterMarkKeepBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewWaterMarkProjectBindingImpl;
import com.vallelia.watermark.camera.databinding.ViewWaterMarkTimeBindingImpl;
import com.xuanyuwhcm.bdsyap.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method is final, so a subclass cannot change how ids, tags and names are resolved,
 * and the class keeps no instance state, so all instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; both
   * getDataBinder overloads read 0 as an unknown layout, so no constant here may be 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMEDIALISTLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 5;

  private static final int LAYOUT_ACTIVITYWATERMARKEDIT = 6;

  private static final int LAYOUT_FRAGMENTIMGLAYOUT = 7;

  private static final int LAYOUT_FRAGMENTVIDEOLAYOUT = 8;

  private static final int LAYOUT_VIEWITEMEDITWATERMARKDATE = 9;

  private static final int LAYOUT_VIEWITEMEDITWATERMARKICON = 10;

  private static final int LAYOUT_VIEWITEMEDITWATERMARKSWITCH = 11;

  private static final int LAYOUT_VIEWITEMEDITWATERMARKTEXT = 12;

  private static final int LAYOUT_VIEWITEMIMGLAYOUT = 13;

  private static final int LAYOUT_VIEWITEMIMGTIME = 14;

  private static final int LAYOUT_VIEWITEMSELECTIMGLAYOUT = 15;

  private static final int LAYOUT_VIEWITEMWATERIMGLAYOUT = 16;

  private static final int LAYOUT_VIEWWATERMARKBABY = 17;

  private static final int LAYOUT_VIEWWATERMARKCALENDAR = 18;

  private static final int LAYOUT_VIEWWATERMARKDUTY = 19;

  private static final int LAYOUT_VIEWWATERMARKKEEP = 20;

  private static final int LAYOUT_VIEWWATERMARKPROJECT = 21;

  private static final int LAYOUT_VIEWWATERMARKTIME = 22;

  /**
   * Keys are R.layout ids and values are the local constants above; the capacity of 22 equals the
   * number of entries put in the static block, so the array does not grow while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Adding a layout takes three matching edits: an entry here, a case in getDataBinder and a tag
    // entry in InnerLayoutIdLookup. Without the entry here, getDataBinder returns null for that
    // layout even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_list_layout, LAYOUT_ACTIVITYMEDIALISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water_mark_edit, LAYOUT_ACTIVITYWATERMARKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_img_layout, LAYOUT_FRAGMENTIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_layout, LAYOUT_FRAGMENTVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_edit_water_mark_date, LAYOUT_VIEWITEMEDITWATERMARKDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_edit_water_mark_icon, LAYOUT_VIEWITEMEDITWATERMARKICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_edit_water_mark_switch, LAYOUT_VIEWITEMEDITWATERMARKSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_edit_water_mark_text, LAYOUT_VIEWITEMEDITWATERMARKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_img_layout, LAYOUT_VIEWITEMIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_img_time, LAYOUT_VIEWITEMIMGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_select_img_layout, LAYOUT_VIEWITEMSELECTIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_water_img_layout, LAYOUT_VIEWITEMWATERIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_water_mark_baby, LAYOUT_VIEWWATERMARKBABY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_water_mark_calendar, LAYOUT_VIEWWATERMARKCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_water_mark_duty, LAYOUT_VIEWWATERMARKDUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_water_mark_keep, LAYOUT_VIEWWATERMARKKEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_water_mark_project, LAYOUT_VIEWWATERMARKPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_water_mark_time, LAYOUT_VIEWWATERMARKTIME);
  }

  /**
   * Returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when
   * the view has no tag, and throws IllegalArgumentException when the tag does not match the
   * layout. Example: R.layout.activity_preview looks up 3, case LAYOUT_ACTIVITYPREVIEW needs the
   * tag "layout/activity_preview_0", and with that tag a new ActivityPreviewBindingImpl wrapping
   * view and component is returned.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this table does not hold, including 0, yields 0, which skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view of an unknown layout may have no
      // tag without causing an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through, and control reaches the
      // final return only for ids the table does not hold.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Each expected tag is the layout name between the prefix "layout/" and the suffix "_0",
          // the same strings InnerLayoutIdLookup maps back to R.layout ids. equals is called on
          // the literal, so a tag that is not an equal String, an Integer for instance, fails the
          // check.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          // The message names the layout and echoes the tag that was found, so a wrong pairing of
          // view and layoutId shows both sides.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIALISTLAYOUT: {
          if ("layout/activity_media_list_layout_0".equals(tag)) {
            return new ActivityMediaListLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_media_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERMARKEDIT: {
          if ("layout/activity_water_mark_edit_0".equals(tag)) {
            return new ActivityWaterMarkEditBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_water_mark_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMGLAYOUT: {
          if ("layout/fragment_img_layout_0".equals(tag)) {
            return new FragmentImgLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLAYOUT: {
          if ("layout/fragment_video_layout_0".equals(tag)) {
            return new FragmentVideoLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMEDITWATERMARKDATE: {
          if ("layout/view_item_edit_water_mark_date_0".equals(tag)) {
            return new ViewItemEditWaterMarkDateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_edit_water_mark_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMEDITWATERMARKICON: {
          if ("layout/view_item_edit_water_mark_icon_0".equals(tag)) {
            return new ViewItemEditWaterMarkIconBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_edit_water_mark_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMEDITWATERMARKSWITCH: {
          if ("layout/view_item_edit_water_mark_switch_0".equals(tag)) {
            return new ViewItemEditWaterMarkSwitchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_edit_water_mark_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMEDITWATERMARKTEXT: {
          if ("layout/view_item_edit_water_mark_text_0".equals(tag)) {
            return new ViewItemEditWaterMarkTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_edit_water_mark_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMIMGLAYOUT: {
          if ("layout/view_item_img_layout_0".equals(tag)) {
            return new ViewItemImgLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMIMGTIME: {
          if ("layout/view_item_img_time_0".equals(tag)) {
            return new ViewItemImgTimeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_img_time is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSELECTIMGLAYOUT: {
          if ("layout/view_item_select_img_layout_0".equals(tag)) {
            return new ViewItemSelectImgLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_select_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMWATERIMGLAYOUT: {
          if ("layout/view_item_water_img_layout_0".equals(tag)) {
            return new ViewItemWaterImgLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_water_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWATERMARKBABY: {
          if ("layout/view_water_mark_baby_0".equals(tag)) {
            return new ViewWaterMarkBabyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_water_mark_baby is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWATERMARKCALENDAR: {
          if ("layout/view_water_mark_calendar_0".equals(tag)) {
            return new ViewWaterMarkCalendarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_water_mark_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWATERMARKDUTY: {
          if ("layout/view_water_mark_duty_0".equals(tag)) {
            return new ViewWaterMarkDutyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_water_mark_duty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWATERMARKKEEP: {
          if ("layout/view_water_mark_keep_0".equals(tag)) {
            return new ViewWaterMarkKeepBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_water_mark_keep is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWATERMARKPROJECT: {
          if ("layout/view_water_mark_project_0".equals(tag)) {
            return new ViewWaterMarkProjectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_water_mark_project is invalid. Received: " + tag);
        }
        // The last case covers local id 22, the highest value in the table, so each id from 1 to
        // 22 has exactly one case.
        case  LAYOUT_VIEWWATERMARKTIME: {
          if ("layout/view_water_mark_time_0".equals(tag)) {
            return new ViewWaterMarkTimeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_water_mark_time is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for layoutId; for an id the table holds, this overload
    // returns a binding or throws, never null.
    return null;
  }

  /**
   * For a known layout this overload checks only that views[0] has a tag, throwing
   * RuntimeException if not, and then returns null because no case builds a binding from several
   * root views; a null or empty array returns null before any lookup.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown ids give 0 here too, and then no tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder: "layout/activity_main_0" gives
   * R.layout.activity_main, while a null or unknown tag gives 0, the same value the layout table
   * returns for a missing key.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result stays boxed until it is checked, because unboxing the null that a missing key
    // returns would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0 to 8 give their names, for example 8 gives "vm"; SparseArray.get returns null for any
   * other id, and that null is passed on to the caller.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list with capacity 1 holding one new base adapters mapper, so a caller
   * may keep or change the list without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the 9 variable ids, 0 to 8, each mapped to the name convertBrIdToString reports; the
   * capacity of 9 equals the number of entries.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Each id is put once, so the table maps ids to names one to one; SparseArray.put replaces
      // the value of an existing key, so an id put twice would keep only the later name.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "clickProxy");
      sKeys.put(3, "data");
      sKeys.put(4, "date");
      sKeys.put(5, "id");
      sKeys.put(6, "select");
      sKeys.put(7, "time");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Maps each of the 22 tag strings to its R.layout id, the inverse of the checks in
   * getDataBinder; getLayoutId reads it, and nothing in this class writes to it after the static
   * block.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 22, HashMap sizes its table to 32, which has a resize threshold
     * of 24 at the default load factor, so the 22 entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must match, character for character, the literal in the matching case of
      // getDataBinder; if one side changes alone, getLayoutId and getDataBinder disagree about
      // that layout.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_media_list_layout_0", R.layout.activity_media_list_layout);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_water_mark_edit_0", R.layout.activity_water_mark_edit);
      sKeys.put("layout/fragment_img_layout_0", R.layout.fragment_img_layout);
      sKeys.put("layout/fragment_video_layout_0", R.layout.fragment_video_layout);
      sKeys.put("layout/view_item_edit_water_mark_date_0", R.layout.view_item_edit_water_mark_date);
      sKeys.put("layout/view_item_edit_water_mark_icon_0", R.layout.view_item_edit_water_mark_icon);
      sKeys.put("layout/view_item_edit_water_mark_switch_0", R.layout.view_item_edit_water_mark_switch);
      sKeys.put("layout/view_item_edit_water_mark_text_0", R.layout.view_item_edit_water_mark_text);
      sKeys.put("layout/view_item_img_layout_0", R.layout.view_item_img_layout);
      sKeys.put("layout/view_item_img_time_0", R.layout.view_item_img_time);
      sKeys.put("layout/view_item_select_img_layout_0", R.layout.view_item_select_img_layout);
      sKeys.put("layout/view_item_water_img_layout_0", R.layout.view_item_water_img_layout);
      sKeys.put("layout/view_water_mark_baby_0", R.layout.view_water_mark_baby);
      sKeys.put("layout/view_water_mark_calendar_0", R.layout.view_water_mark_calendar);
      sKeys.put("layout/view_water_mark_duty_0", R.layout.view_water_mark_duty);
      sKeys.put("layout/view_water_mark_keep_0", R.layout.view_water_mark_keep);
      sKeys.put("layout/view_water_mark_project_0", R.layout.view_water_mark_project);
      // The last entry completes the 22, one for each local layout constant; a layout present in
      // INTERNAL_LAYOUT_ID_LOOKUP but absent here gets 0 from getLayoutId.
      sKeys.put("layout/view_water_mark_time_0", R.layout.view_water_mark_time);
    }
  }
}
