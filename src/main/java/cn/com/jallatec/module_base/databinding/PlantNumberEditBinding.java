/*
 * Binds the plant_number_edit layout, a LinearLayout root holding a TextView and an EditText, to
 * typed fields. Both inflate overloads end in bind. bind looks up action_confirm and then
 * card_number; if either is missing, binding stops with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class PlantNumberEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final EditText cardNumber;

  /**
   * Private: only bind constructs it, after both lookups have returned non-null views.
   */
  private PlantNumberEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionConfirm, @NonNull EditText cardNumber) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.cardNumber = cardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantNumberEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantNumberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's root and not parent.
    // Attaching happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.plant_number_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantNumberEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, so only the first missing id reaches the exception;
    // action_confirm is checked before card_number.
    missingId: {
      id = R.id.action_confirm;
      TextView actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.card_number;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not with the
      // missing-view error.
      return new PlantNumberEditBinding((LinearLayout) rootView, actionConfirm, cardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
