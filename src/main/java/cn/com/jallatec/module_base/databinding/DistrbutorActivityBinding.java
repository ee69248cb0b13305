/*
 * Inflates the distrbutor_activity layout and binds its LinearLayout root with three required
 * children: a MultiSelectTabView, a SmartRefreshLayout and a RecyclerView. inflate attaches the
 * root to a parent if asked and then calls bind, which returns a fully populated holder or throws
 * a NullPointerException naming the first missing id.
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

import cn.com.jallatec.lib_ui.MultiSelectTabView;
import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DistrbutorActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts the root to it, so a layout whose root is another type fails
   * with ClassCastException after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MultiSelectTabView tab;

  /**
   * Private; instances come only from bind, after all three lookups succeed.
   */
  private DistrbutorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvContent,
      @NonNull MultiSelectTabView tab) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvContent = rvContent;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistrbutorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistrbutorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, is passed to bind; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.distrbutor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistrbutorActivityBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // refresh is checked first, rv_content second and tab last, so when several are missing the
    // message names the earliest in that order.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tab;
      MultiSelectTabView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      return new DistrbutorActivityBinding((LinearLayout) rootView, refresh, rvContent, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
