/*
 * Binds the ss_viewholder_section_header layout to typed fields. inflate produces the root, and
 * bind finds each required child by id, casts the root to LinearLayout and stores the results
 * through the private constructor. The first missing id ends binding with a NullPointerException
 * naming that resource.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Held as a plain View, so the separator element may be of any view type.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout sectionContentView;

  @NonNull
  public final TextView sectionSubtitle;

  /**
   * sectionTitle and sectionSubtitle are bound from the ids lbl_title and lbl_subtitle, not from
   * ids that match the field names.
   */
  @NonNull
  public final TextView sectionTitle;

  private SectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View separator, @NonNull LinearLayout sectionContentView,
      @NonNull TextView sectionSubtitle, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.container = container;
    this.separator = separator;
    this.sectionContentView = sectionContentView;
    this.sectionSubtitle = sectionSubtitle;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (SectionHeaderBindingException sectionHeaderBindingException) {
      return null;
    }
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root stays the layout's own root; attaching, when requested, comes
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ss_viewholder_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    try {
      int id;
      missingId: {
        // The lookup order decides which id is reported: if both title views are absent,
        // lbl_subtitle is the one named.
        id = R.id.lbl_subtitle;
        TextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (sectionSubtitle == null) {
          break missingId;
        }

        id = R.id.lbl_title;
        TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
        if (sectionTitle == null) {
          break missingId;
        }

        id = R.id.section_content_view;
        LinearLayout sectionContentView = ViewBindings.findChildViewById(rootView, id);
        if (sectionContentView == null) {
          break missingId;
        }

        // container is the cast root itself, so it and getRoot() are one object; a root that is
        // not a LinearLayout throws ClassCastException here.
        LinearLayout container = (LinearLayout) rootView;

        id = R.id.separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
          break missingId;
        }

        return new SectionHeaderBinding((LinearLayout) rootView, container, separator,
            sectionContentView, sectionSubtitle, sectionTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // The message is the text StringDecoder.copyValueOf returns for this literal with key 2,
      // followed by the missing resource's name.
      throw new NullPointerException(StringDecoder.copyValueOf("Ojwvoio)xn}xg}uu2e}pa7opns<TZ% ",2).concat(missingId));
    } catch (SectionHeaderBindingException sectionHeaderBindingException) {
      return null;
    }
  }
}
