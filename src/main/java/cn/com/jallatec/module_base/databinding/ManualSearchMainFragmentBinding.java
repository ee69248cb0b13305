/*
 * Binds the manual_search_main_fragment layout, a LinearLayout root holding a search action text,
 * a back view, an EditText for the keyword and a FragmentContainerView. inflate produces the root
 * and bind looks up the four ids in order. bind returns a binding only if every id resolves, and
 * otherwise throws with the first missing id's name.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ManualSearchMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionSearch;

  /**
   * Held as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View back;

  @NonNull
  public final EditText keyWord;

  /**
   * The binding only references this container; whatever is shown inside it is managed outside
   * this class.
   */
  @NonNull
  public final FragmentContainerView navHost;

  private ManualSearchMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionSearch, @NonNull View back, @NonNull EditText keyWord,
      @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.back = back;
    this.keyWord = keyWord;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualSearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualSearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; attaching to the
    // parent, when requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.manual_search_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualSearchMainFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The order is action_search, back, key_word, nav_host; if back and nav_host are both missing,
    // back is the one named.
    missingId: {
      id = R.id.action_search;
      TextView actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.key_word;
      EditText keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast fails if the root is not a
      // LinearLayout.
      return new ManualSearchMainFragmentBinding((LinearLayout) rootView, actionSearch, back,
          keyWord, navHost);
    }
    // The resource name of the first failing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
