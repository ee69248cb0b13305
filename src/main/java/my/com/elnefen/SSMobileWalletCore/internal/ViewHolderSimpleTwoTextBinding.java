/*
 * View binding for a row layout with a title and a subtitle. It inflates the layout, casts its
 * root to LinearLayout and finds both TextViews by id. The root fills both rootView and container.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class ViewHolderSimpleTwoTextBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LinearLayout container;
   public final TextView lblSubtitle;
   public final TextView lblTitle;

   private ViewHolderSimpleTwoTextBinding(LinearLayout rootView, LinearLayout container, TextView lblSubtitle, TextView lblTitle) {
      super();
      this.rootView = rootView;
      this.container = container;
      this.lblSubtitle = lblSubtitle;
      this.lblTitle = lblTitle;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ViewHolderSimpleTwoTextBinding inflate(LayoutInflater inflater) {
      try {
         return inflate(inflater, null, false);
      } catch (WalletBindingInflateException e) {
         return null;
      }
   }

   /**
    * The parent supplies LayoutParams, but attaching is done by addView, so the parent must be
    * non-null when attachToParent is true.
    */
   public static ViewHolderSimpleTwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.ss_viewholder_simple_two_text, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * The subtitle is looked up before the title, and id tracks the current lookup. If lbl_title is
    * missing after lbl_subtitle was found, the throw names lbl_title.
    */
   public static ViewHolderSimpleTwoTextBinding bind(View view) {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any lookup.
      LinearLayout container = (LinearLayout) view;
      int id = R.id.lbl_subtitle;
      TextView lblSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (lblSubtitle != null) {
         id = R.id.lbl_title;
         TextView lblTitle = (TextView) ViewBindings.findChildViewById(view, id);
         if (lblTitle != null) {
            return new ViewHolderSimpleTwoTextBinding(container, container, lblSubtitle, lblTitle);
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.copyValueOf("", 80).concat(resourceName));
   }
}
