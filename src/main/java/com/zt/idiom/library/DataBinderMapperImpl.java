/*
 * Turns inflated layout roots into the matching binding objects for 18 layouts. getDataBinder maps
 * a layout resource id to a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against the string that layout expects, and builds that layout's BindingImpl. getLayoutId
 * runs the other way, from tag string to resource id, through InnerLayoutIdLookup. The two tables
 * and the switch must list the same layouts with matching tags, or a lookup in one direction will
 * succeed where the other fails. BR ids are named through InnerBrLookup, and one library mapper is
 * declared as a dependency.
 */
package com.zt.idiom.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zt.idiom.library.databinding.ActivityAbountBindingImpl;
import com.zt.idiom.library.databinding.ActivitySetingBindingImpl;
import com.zt.idiom.library.databinding.ActivityWalletBindingImpl;
import com.zt.idiom.library.databinding.ActivityWithdrawBindingImpl;
import com.zt.idiom.library.databinding.DialogBottomTaskBindingImpl;
import com.zt.idiom.library.databinding.DialogClearCacheBindingImpl;
import com.zt.idiom.library.databinding.DialogSignInBindingImpl;
import com.zt.idiom.library.databinding.DialogUpdateBindingImpl;
import com.zt.idiom.library.databinding.DialogUpdateProgressbarBindingImpl;
import com.zt.idiom.library.databinding.DialogWithdrawStatusBindingImpl;
import com.zt.idiom.library.databinding.ItemSignInBindingImpl;
import com.zt.idiom.library.databinding.ItemTaskBindingImpl;
import com.zt.idiom.library.databinding.ItemTaskSignInBindingImpl;
import com.zt.idiom.library.databinding.ItemWalletBindingImpl;
import com.zt.idiom.library.databinding.ItemWithdrawBindingImpl;
import com.zt.idiom.library.databinding.ItemWithdrawRecordBindingImpl;
import com.zt.idiom.library.databinding.PageEmptyBindingImpl;
import com.zt.idiom.library.databinding.PageLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 18 with no gaps, and none is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUNT = 1;

  private static final int LAYOUT_ACTIVITYSETING = 2;

  private static final int LAYOUT_ACTIVITYWALLET = 3;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 4;

  private static final int LAYOUT_DIALOGBOTTOMTASK = 5;

  private static final int LAYOUT_DIALOGCLEARCACHE = 6;

  private static final int LAYOUT_DIALOGSIGNIN = 7;

  private static final int LAYOUT_DIALOGUPDATE = 8;

  private static final int LAYOUT_DIALOGUPDATEPROGRESSBAR = 9;

  private static final int LAYOUT_DIALOGWITHDRAWSTATUS = 10;

  private static final int LAYOUT_ITEMSIGNIN = 11;

  private static final int LAYOUT_ITEMTASK = 12;

  private static final int LAYOUT_ITEMTASKSIGNIN = 13;

  private static final int LAYOUT_ITEMWALLET = 14;

  private static final int LAYOUT_ITEMWITHDRAW = 15;

  private static final int LAYOUT_ITEMWITHDRAWRECORD = 16;

  private static final int LAYOUT_PAGEEMPTY = 17;

  /**
   * The highest local number, 18, equals the count of layouts and the capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_PAGELOADING = 18;

  /**
   * Filled once in the static block below; any id never put here reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout appears once; a second put with the same R.layout key would replace the earlier
    // local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_abount, LAYOUT_ACTIVITYABOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seting, LAYOUT_ACTIVITYSETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_task, LAYOUT_DIALOGBOTTOMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_cache, LAYOUT_DIALOGCLEARCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in, LAYOUT_DIALOGSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_progressbar, LAYOUT_DIALOGUPDATEPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_status, LAYOUT_DIALOGWITHDRAWSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in, LAYOUT_ITEMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_sign_in, LAYOUT_ITEMTASKSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet, LAYOUT_ITEMWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw, LAYOUT_ITEMWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_empty, LAYOUT_PAGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_loading, LAYOUT_PAGELOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_task reads back 12 and reaches the LAYOUT_ITEMTASK case, while
    // any id not put above reads back 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag is rejected with its own message before any layout-specific check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string ending in _0 that its layout expects, and
      // otherwise throws IllegalArgumentException quoting the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUNT: {
          // Calling equals on the constant compares a tag of any type without a cast; a non-String
          // tag fails the match and reaches the throw.
          if ("layout/activity_abount_0".equals(tag)) {
            // The single-view constructor maps the child views itself and registers the binding on
            // the root.
            return new ActivityAbountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_abount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETING: {
          if ("layout/activity_seting_0".equals(tag)) {
            return new ActivitySetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMTASK: {
          if ("layout/dialog_bottom_task_0".equals(tag)) {
            return new DialogBottomTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEARCACHE: {
          if ("layout/dialog_clear_cache_0".equals(tag)) {
            return new DialogClearCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNIN: {
          if ("layout/dialog_sign_in_0".equals(tag)) {
            return new DialogSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEPROGRESSBAR: {
          if ("layout/dialog_update_progressbar_0".equals(tag)) {
            return new DialogUpdateProgressbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_progressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSTATUS: {
          if ("layout/dialog_withdraw_status_0".equals(tag)) {
            return new DialogWithdrawStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNIN: {
          if ("layout/item_sign_in_0".equals(tag)) {
            return new ItemSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in is invalid. Received: " + tag);
        }
        // Traced example: a root inflated from item_task with tag layout/item_task_0 yields an
        // ItemTaskBindingImpl, but the same root with tag layout/item_wallet_0 throws, because the
        // tag must match this layout id's case, not just any known tag.
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKSIGNIN: {
          if ("layout/item_task_sign_in_0".equals(tag)) {
            return new ItemTaskSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLET: {
          if ("layout/item_wallet_0".equals(tag)) {
            return new ItemWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAW: {
          if ("layout/item_withdraw_0".equals(tag)) {
            return new ItemWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWRECORD: {
          if ("layout/item_withdraw_record_0".equals(tag)) {
            return new ItemWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEEMPTY: {
          if ("layout/page_empty_0".equals(tag)) {
            return new PageEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_empty is invalid. Received: " + tag);
        }
        // This is the last case; the switch has one case for each local number from 1 to 18, so no
        // known layout falls out of it.
        case  LAYOUT_PAGELOADING: {
          if ("layout/page_loading_0".equals(tag)) {
            return new PageLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * This multi-root variant returns null for a null or empty array and throws if a known layout's
   * first view has no tag. In every other case it returns null, since no case here builds a
   * binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // For example, layout/page_empty_0 gives R.layout.page_empty; the key must carry the layout/
    // prefix and the _0 suffix exactly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and that null is turned into 0 here instead of
    // being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, giving _all, which matches BR._all; any other id returns null from the
    // SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so every caller receives a fresh list and mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table for BR ids, sized for its one entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId. Its 18 keys are the same strings the switch in
   * getDataBinder accepts, so adding a layout means adding it here, to INTERNAL_LAYOUT_ID_LOOKUP,
   * to the constants and to the switch.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys follow the pattern layout/<name>_0 for each layout name.
      sKeys.put("layout/activity_abount_0", R.layout.activity_abount);
      sKeys.put("layout/activity_seting_0", R.layout.activity_seting);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/dialog_bottom_task_0", R.layout.dialog_bottom_task);
      sKeys.put("layout/dialog_clear_cache_0", R.layout.dialog_clear_cache);
      sKeys.put("layout/dialog_sign_in_0", R.layout.dialog_sign_in);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_update_progressbar_0", R.layout.dialog_update_progressbar);
      sKeys.put("layout/dialog_withdraw_status_0", R.layout.dialog_withdraw_status);
      sKeys.put("layout/item_sign_in_0", R.layout.item_sign_in);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/item_task_sign_in_0", R.layout.item_task_sign_in);
      sKeys.put("layout/item_wallet_0", R.layout.item_wallet);
      sKeys.put("layout/item_withdraw_0", R.layout.item_withdraw);
      sKeys.put("layout/item_withdraw_record_0", R.layout.item_withdraw_record);
      sKeys.put("layout/page_empty_0", R.layout.page_empty);
      sKeys.put("layout/page_loading_0", R.layout.page_loading);
    }
  }
}
