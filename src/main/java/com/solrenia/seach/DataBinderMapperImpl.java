/*
 * Turns an inflated view into its typed binding object for the seventeen layouts it knows, and
 * maps between layout tags, layout resource ids and binding-variable ids. A static table first
 * turns an R.layout id into a small local id from 1 to 17. getDataBinder then switches on that
 * local id, checks the view's tag against the one string accepted for that layout, and builds the
 * matching binding class. getLayoutId goes the other way, from a tag string to an R.layout id, and
 * convertBrIdToString names binding-variable ids.
 */
package com.solrenia.seach;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrenia.seach.databinding.ActivityDocDetailBindingImpl;
import com.solrenia.seach.databinding.ActivityDocScanBindingImpl;
import com.solrenia.seach.databinding.ActivityFreeThreeDayBindingImpl;
import com.solrenia.seach.databinding.ActivityMainBindingImpl;
import com.solrenia.seach.databinding.ActivityMediaRestoreBindingImpl;
import com.solrenia.seach.databinding.ActivityPersonalBindingImpl;
import com.solrenia.seach.databinding.ActivityPurchase2BindingImpl;
import com.solrenia.seach.databinding.ActivityPurchaseBindingImpl;
import com.solrenia.seach.databinding.ActivityRestoreBindingImpl;
import com.solrenia.seach.databinding.ActivityRightAwayPurBindingImpl;
import com.solrenia.seach.databinding.ActivityScanBindingImpl;
import com.solrenia.seach.databinding.ActivitySettingBindingImpl;
import com.solrenia.seach.databinding.ActivityViewerBindingImpl;
import com.solrenia.seach.databinding.DialogMediaPreviewBindingImpl;
import com.solrenia.seach.databinding.DialogViewerBindingImpl;
import com.solrenia.seach.databinding.FragmentAlbumBindingImpl;
import com.solrenia.seach.databinding.NotifyPushActLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all three lookup tables are static and are filled once, when the class
 * loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as not one of these layouts.
   */
  public static final int LAYOUT_ACTIVITYDOCDETAIL = 1;

  public static final int LAYOUT_ACTIVITYDOCSCAN = 2;

  public static final int LAYOUT_ACTIVITYFREETHREEDAY = 3;

  public static final int LAYOUT_ACTIVITYMAIN = 4;

  public static final int LAYOUT_ACTIVITYMEDIARESTORE = 5;

  public static final int LAYOUT_ACTIVITYPERSONAL = 6;

  public static final int LAYOUT_ACTIVITYPURCHASE = 7;

  public static final int LAYOUT_ACTIVITYPURCHASE2 = 8;

  public static final int LAYOUT_ACTIVITYRESTORE = 9;

  public static final int LAYOUT_ACTIVITYRIGHTAWAYPUR = 10;

  public static final int LAYOUT_ACTIVITYSCAN = 11;

  public static final int LAYOUT_ACTIVITYSETTING = 12;

  public static final int LAYOUT_ACTIVITYVIEWER = 13;

  public static final int LAYOUT_DIALOGMEDIAPREVIEW = 14;

  public static final int LAYOUT_DIALOGVIEWER = 15;

  public static final int LAYOUT_FRAGMENTALBUM = 16;

  public static final int LAYOUT_NOTIFYPUSHACTLAYOUT = 17;

  /**
   * Keyed by R.layout id, with the local ids above as values; the capacity of 17 matches the
   * seventeen entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout appears once, so every local id from 1 to 17 is reachable. A layout added here
    // also needs a constant, a switch case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_detail, LAYOUT_ACTIVITYDOCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_scan, LAYOUT_ACTIVITYDOCSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_three_day, LAYOUT_ACTIVITYFREETHREEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_restore, LAYOUT_ACTIVITYMEDIARESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase2, LAYOUT_ACTIVITYPURCHASE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore, LAYOUT_ACTIVITYRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_right_away_pur, LAYOUT_ACTIVITYRIGHTAWAYPUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewer, LAYOUT_ACTIVITYVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_media_preview, LAYOUT_DIALOGMEDIAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_viewer, LAYOUT_DIALOGVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_push_act_layout, LAYOUT_NOTIFYPUSHACTLAYOUT);
  }

  /**
   * Returns null for a layout id outside the lookup table; for a known layout it either returns a
   * new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main looks up to 4 (LAYOUT_ACTIVITYMAIN). An unknown id gives 0
    // and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts, so a tagless view of an unknown layout still gets
    // null rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/<layout name>_0" exactly,
      // compared with equals, or an IllegalArgumentException names the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOCDETAIL: {
          if ("layout/activity_doc_detail_0".equals(tag)) {
            return new ActivityDocDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCSCAN: {
          if ("layout/activity_doc_scan_0".equals(tag)) {
            return new ActivityDocScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREETHREEDAY: {
          if ("layout/activity_free_three_day_0".equals(tag)) {
            return new ActivityFreeThreeDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_three_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // For activity_main with the tag "layout/activity_main_0", the result is a new
          // ActivityMainBindingImpl over this view and component. Any other tag, even another
          // layout's, throws.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIARESTORE: {
          if ("layout/activity_media_restore_0".equals(tag)) {
            return new ActivityMediaRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASE: {
          if ("layout/activity_purchase_0".equals(tag)) {
            return new ActivityPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASE2: {
          if ("layout/activity_purchase2_0".equals(tag)) {
            return new ActivityPurchase2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORE: {
          if ("layout/activity_restore_0".equals(tag)) {
            return new ActivityRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIGHTAWAYPUR: {
          if ("layout/activity_right_away_pur_0".equals(tag)) {
            return new ActivityRightAwayPurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_right_away_pur is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWER: {
          if ("layout/activity_viewer_0".equals(tag)) {
            return new ActivityViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDIAPREVIEW: {
          if ("layout/dialog_media_preview_0".equals(tag)) {
            return new DialogMediaPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_media_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIEWER: {
          if ("layout/dialog_viewer_0".equals(tag)) {
            return new DialogViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYPUSHACTLAYOUT: {
          if ("layout/notify_push_act_layout_0".equals(tag)) {
            return new NotifyPushActLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_push_act_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above either returns or throws.
    return null;
  }

  /**
   * Variant for content made of several root views; the tag that is checked comes from the first
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local-id table as the single-view method, so an unknown layout again gives 0
    // and ends at null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a known layout whose first view is tagged, the method
      // still ends at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id. 0 means no match, both for a null tag and for a tag
   * that is not a key in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_scan_0" gives R.layout.activity_scan, while
    // "layout/activity_scan_1" is not a key and gives 0. The Integer is checked for null before
    // unboxing, which would otherwise throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not stored in InnerBrLookup, so only 0 and 1 give
    // names; 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds exactly one mapper, the base adapters library's, and its capacity of 1
    // matches that.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable id to name: 0 is "_all" and 1 is "onClickListener".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  /**
   * Tag string to R.layout id, the reverse direction of the check in getDataBinder. Each key has
   * the same "layout/<name>_0" form the switch compares against, so the two tables must be changed
   * together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_doc_detail_0", R.layout.activity_doc_detail);
      sKeys.put("layout/activity_doc_scan_0", R.layout.activity_doc_scan);
      sKeys.put("layout/activity_free_three_day_0", R.layout.activity_free_three_day);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_media_restore_0", R.layout.activity_media_restore);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_purchase_0", R.layout.activity_purchase);
      sKeys.put("layout/activity_purchase2_0", R.layout.activity_purchase2);
      sKeys.put("layout/activity_restore_0", R.layout.activity_restore);
      sKeys.put("layout/activity_right_away_pur_0", R.layout.activity_right_away_pur);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_viewer_0", R.layout.activity_viewer);
      sKeys.put("layout/dialog_media_preview_0", R.layout.dialog_media_preview);
      sKeys.put("layout/dialog_viewer_0", R.layout.dialog_viewer);
      sKeys.put("layout/fragment_album_0", R.layout.fragment_album);
      sKeys.put("layout/notify_push_act_layout_0", R.layout.notify_push_act_layout);
    }
  }
}
