/*
 * Binds the collection_music_fragment layout to typed fields: a LinearLayout root holding a
 * SmartRefreshLayout, a RecyclerView, a nested LinearLayout and two more views. Either inflate
 * overload inflates the layout and passes the root to bind, which can also take a view inflated
 * elsewhere. bind looks up all five children in a fixed order, casts the root to LinearLayout, and
 * throws NullPointerException naming the first missing id.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CollectionMusicFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View; callers wanting a more specific type must cast it.
   */
  @NonNull
  public final View actionShare;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView tvMusicNumber;

  private CollectionMusicFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View actionShare, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvContent, @NonNull LinearLayout toolBar,
      @NonNull TextView tvMusicNumber) {
    this.rootView = rootView;
    this.actionShare = actionShare;
    this.refresh = refresh;
    this.rvContent = rvContent;
    this.toolBar = toolBar;
    this.tvMusicNumber = tvMusicNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionMusicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionMusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; addView below does the attaching,
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.collection_music_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionMusicFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Order matters only for the error: if refresh and tv_music_number are both missing, refresh
    // is reported because it is looked up first.
    missingId: {
      id = R.id.action_share;
      View actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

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

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_music_number;
      TextView tvMusicNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new CollectionMusicFragmentBinding((LinearLayout) rootView, actionShare, refresh,
          rvContent, toolBar, tvMusicNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
