/*
 * Maps the app's five data-binding layouts to their binding classes. A layout resource id is first
 * turned into a small local id from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then checked against the expected "layout/<name>_0" string before the matching binding is
 * built. getLayoutId does the reverse, turning such a tag back into a layout resource id, and
 * convertBrIdToString turns a BR variable id into its name. Unknown layouts, tags and ids give
 * null or 0 rather than an error.
 */
package com.pk.gov.pitb.hamwatan;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.pk.gov.pitb.hamwatan.databinding.ActivityLoginLayoutBindingImpl;
import com.pk.gov.pitb.hamwatan.databinding.ActivityRegisterComplaintBindingImpl;
import com.pk.gov.pitb.hamwatan.databinding.ActivityServicesHomeBindingImpl;
import com.pk.gov.pitb.hamwatan.databinding.ActivitySignupLayoutBindingImpl;
import com.pk.gov.pitb.hamwatan.databinding.ActivitySlidingHomeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYREGISTERCOMPLAINT = 1;

  private static final int LAYOUT_ACTIVITYSIGNUPLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYLOGINLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYSERVICESHOME = 4;

  private static final int LAYOUT_ACTIVITYSLIDINGHOME = 5;

  /**
   * Keyed by R.layout resource id; the capacity of 5 matches the five entries put in the static
   * block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pk.gov.pitb.hamwatan.R.layout.activity_register_complaint, LAYOUT_ACTIVITYREGISTERCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pk.gov.pitb.hamwatan.R.layout.activity_signup_layout, LAYOUT_ACTIVITYSIGNUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pk.gov.pitb.hamwatan.R.layout.activity_login_layout, LAYOUT_ACTIVITYLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pk.gov.pitb.hamwatan.R.layout.activity_services_home, LAYOUT_ACTIVITYSERVICESHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pk.gov.pitb.hamwatan.R.layout.activity_sliding_home, LAYOUT_ACTIVITYSLIDINGHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout not in the table gives 0 here, so the check below skips it and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The tag names which layout variant the view was inflated from, so a missing tag is treated
      // as an error rather than as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREGISTERCOMPLAINT: {
          // Only the _0 variant is accepted; any other tag for this layout throws instead of
          // falling back to a default binding.
          if("layout/activity_register_complaint_0".equals(tag)) {
            return new ActivityRegisterComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPLAYOUT: {
          if("layout/activity_signup_layout_0".equals(tag)) {
            return new ActivitySignupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINLAYOUT: {
          if("layout/activity_login_layout_0".equals(tag)) {
            return new ActivityLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICESHOME: {
          if("layout/activity_services_home_0".equals(tag)) {
            return new ActivityServicesHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_services_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLIDINGHOME: {
          if("layout/activity_sliding_home_0".equals(tag)) {
            return new ActivitySlidingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sliding_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws just as in the single-view
      // overload.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned below for any unrecognised tag.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/activity_signup_layout_0": {
        return com.pk.gov.pitb.hamwatan.R.layout.activity_signup_layout;
      }
      case "layout/activity_register_complaint_0": {
        return com.pk.gov.pitb.hamwatan.R.layout.activity_register_complaint;
      }
      case "layout/activity_sliding_home_0": {
        return com.pk.gov.pitb.hamwatan.R.layout.activity_sliding_home;
      }
      case "layout/activity_services_home_0": {
        return com.pk.gov.pitb.hamwatan.R.layout.activity_services_home;
      }
      case "layout/activity_login_layout_0": {
        return com.pk.gov.pitb.hamwatan.R.layout.activity_login_layout;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not in InnerBrLookup, such as 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * sKeys is filled the first time InnerBrLookup is used, and its keys 0 to 2 mirror the constants
   * in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "loginmodel");
      sKeys.put(2, "model");
    }
  }
}
