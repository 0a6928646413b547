/*
 * Maps the app's five layouts to their binding classes in both directions: a layout resource id
 * plus its inflated root becomes a binding, and a root tag string becomes a layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a small local number that drives the
 * switch, and the root's tag must then match that layout's tag exactly. InnerLayoutIdLookup and
 * InnerBrLookup serve the reverse lookups by tag and by variable id.
 */
package com.zentetec.mapleleaftrip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.mapleleaftrip.databinding.ActivityPendvdfyBindingImpl;
import com.zentetec.mapleleaftrip.databinding.ActivityPendvdsBindingImpl;
import com.zentetec.mapleleaftrip.databinding.ActivityProvdfyBindingImpl;
import com.zentetec.mapleleaftrip.databinding.ActivityProvdselfBindingImpl;
import com.zentetec.mapleleaftrip.databinding.ActivityViolationdetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's mapper from a data-binding layout to its binding class. DataBindingUtil reaches it
 * through androidx.databinding.DataBinderMapperImpl, which merges it with the mappers of the
 * libraries named in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get yields 0 for a missing key, so 0 means the
   * layout is none of these.
   */
  private static final int LAYOUT_ACTIVITYPENDVDFY = 1;

  private static final int LAYOUT_ACTIVITYPENDVDS = 2;

  private static final int LAYOUT_ACTIVITYPROVDFY = 3;

  private static final int LAYOUT_ACTIVITYPROVDSELF = 4;

  private static final int LAYOUT_ACTIVITYVIOLATIONDETAIL = 5;

  /**
   * Keyed by R.layout id and filled once when the class loads, before any lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentetec.mapleleaftrip.R.layout.activity_pendvdfy, LAYOUT_ACTIVITYPENDVDFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentetec.mapleleaftrip.R.layout.activity_pendvds, LAYOUT_ACTIVITYPENDVDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentetec.mapleleaftrip.R.layout.activity_provdfy, LAYOUT_ACTIVITYPROVDFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentetec.mapleleaftrip.R.layout.activity_provdself, LAYOUT_ACTIVITYPROVDSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentetec.mapleleaftrip.R.layout.activity_violationdetail, LAYOUT_ACTIVITYVIOLATIONDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout belongs to another mapper, which is handled by returning null
    // at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag is written into each layout ("layout/<name>_0"); a root without it was not
      // inflated from that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A root whose tag names a different layout is not bound with this id's class; the mismatch
      // throws rather than binding the wrong fields.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPENDVDFY: {
          if ("layout/activity_pendvdfy_0".equals(tag)) {
            return new ActivityPendvdfyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pendvdfy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDVDS: {
          if ("layout/activity_pendvds_0".equals(tag)) {
            return new ActivityPendvdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pendvds is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVDFY: {
          if ("layout/activity_provdfy_0".equals(tag)) {
            return new ActivityProvdfyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_provdfy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVDSELF: {
          if ("layout/activity_provdself_0".equals(tag)) {
            return new ActivityProvdselfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_provdself is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIOLATIONDETAIL: {
          if ("layout/activity_violationdetail_0".equals(tag)) {
            return new ActivityViolationdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_violationdetail is invalid. Received: " + tag);
        }
      }
    }
    // Null lets the merging mapper go on to the next registered mapper for layouts not listed
    // here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only layouts whose root is a <merge> bind several views; none of the app's layouts is one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Any array, empty or not, gets null here, leaving the call to other mappers.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown or null tags give 0 rather than throwing, so callers can try other mappers.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id not in InnerBrLookup, such as a variable of another module.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Added through collectDependencies so that the merged mapper also consults it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder, so its map is built on the first reverse lookup by id rather than when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.violationDetailBean, "violationDetailBean");
      sKeys.put(BR.violationDetailBean2, "violationDetailBean2");
    }
  }

  /**
   * Tag-to-resource map for getLayoutId; the tags are the same strings getDataBinder checks, so
   * the two must be kept in step when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_pendvdfy_0", com.zentetec.mapleleaftrip.R.layout.activity_pendvdfy);
      sKeys.put("layout/activity_pendvds_0", com.zentetec.mapleleaftrip.R.layout.activity_pendvds);
      sKeys.put("layout/activity_provdfy_0", com.zentetec.mapleleaftrip.R.layout.activity_provdfy);
      sKeys.put("layout/activity_provdself_0", com.zentetec.mapleleaftrip.R.layout.activity_provdself);
      sKeys.put("layout/activity_violationdetail_0", com.zentetec.mapleleaftrip.R.layout.activity_violationdetail);
    }
  }
}
