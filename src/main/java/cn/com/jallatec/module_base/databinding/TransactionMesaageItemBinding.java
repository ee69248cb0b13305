/*
 * Binds the views of the transaction message list item layout to typed fields, so callers get them
 * without looking up each id again. Either inflate overload builds the layout and hands the new
 * view to bind. bind can also be called on a view that was inflated elsewhere. bind finds the six
 * child views in a fixed order and builds the instance through the private constructor. Once
 * built, the binding never changes, and getRoot returns the same ConstraintLayout each time.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class TransactionMesaageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPicture;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView transactionStatus;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View unread;

  private TransactionMesaageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productName, @NonNull ImageView productPicture,
      @NonNull TextView productPrice, @NonNull TextView time, @NonNull TextView transactionStatus,
      @NonNull View unread) {
    this.rootView = rootView;
    this.productName = productName;
    this.productPicture = productPicture;
    this.productPrice = productPrice;
    this.time = time;
    this.transactionStatus = transactionStatus;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionMesaageItemBinding inflate(@NonNull LayoutInflater inflater) {
                // With no parent, the root is inflated without layout params taken from a parent
                // and stays detached.
                return inflate(inflater, null, false);
              }

  @NonNull
  public static TransactionMesaageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
            // The parent only supplies layout params here; attaching happens through addView
            // below, so parent must be non-null whenever attachToParent is true.
            final View view = inflater.inflate(R.layout.transaction_mesaage_item, parent, false);
            if (attachToParent) {
              parent.addView(view);
            }
            return bind(view);
          }

  @NonNull
  public static TransactionMesaageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the missing view's
    // id. For example, if product_price is absent, product_name and product_picture are found, the
    // later ids are never looked up, and the error names product_price.
    missingId: {
      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_picture;
      ImageView productPicture = ViewBindings.findChildViewById(rootView, id);
      if (productPicture == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.transaction_status;
      TextView transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new TransactionMesaageItemBinding((ConstraintLayout) rootView, productName,
          productPicture, productPrice, time, transactionStatus, unread);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
