/*
 * Binds the vehicle_news_fragment layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, to typed fields. Each inflate overload ends in bind, which resolves
 * message_list first and refresh second. On the first id it cannot find, bind throws a
 * NullPointerException naming that id, so no half-filled instance is ever returned.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VehicleNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SmartRefreshLayout refresh;

  private VehicleNewsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageList, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it yet.
    View root = inflater.inflate(R.layout.vehicle_news_fragment, parent, false);
    // The root is added before bind runs; parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleNewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that the code after the block reports the first view
    // that was missing.
    missingId: {
      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after both
      // lookups succeed.
      return new VehicleNewsFragmentBinding((LinearLayout) rootView, messageList, refresh);
    }
    // getResourceName turns the integer id back into its resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
