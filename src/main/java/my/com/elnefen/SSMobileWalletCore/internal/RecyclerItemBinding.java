/*
 * Binds the single title TextView of the ss_view_recyclerview_item layout, whose root must be a
 * ConstraintLayout. inflate inflates the layout and passes the root to bind, which looks the child
 * up by id. A missing child raises a NullPointerException naming the resource, and
 * SdkItemViewException becomes a null return.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class RecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  private RecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (SdkItemViewException itemViewException) {
      return null;
    }
  }

  @Nullable
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the root is added through
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ss_view_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static RecyclerItemBinding bind(@NonNull View rootView) {
    try {
      int id;
      // id is set before the lookup so the error path below can name it; with a single child, a
      // break here always means sdk_viewholder_item_title was not found.
      missingId: {
        id = R.id.sdk_viewholder_item_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        // The cast requires the layout's root to be a ConstraintLayout.
        return new RecyclerItemBinding((ConstraintLayout) rootView, titleText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.copyValueOf("",76).concat(missingId));
    } catch (SdkItemViewException itemViewException) {
      return null;
    }
  }
}
