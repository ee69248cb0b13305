/*
 * Turns the about_actitivty layout into an object with one typed field per required view. inflate
 * builds the view tree and passes its root to bind. bind looks up nine children by id and builds
 * the binding only when every one is found, otherwise it throws. The root must be a LinearLayout
 * because bind casts it. Callers keep the instance, reach views through its final fields and use
 * getRoot as the view to display.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * A view binding class for the {@code about_actitivty.xml} layout file.
 */
public final class AboutActitivtyBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout checkVersionLayout;

  @NonNull
  public final ConstraintLayout communityNormsLayout;

  @NonNull
  public final ImageView ivMarketPlace;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView marketPlace;

  @NonNull
  public final ConstraintLayout marketPlaceLayout;

  @NonNull
  public final ConstraintLayout privacyClauseLayout;

  @NonNull
  public final ConstraintLayout userAgreementLayout;

  @NonNull
  public final TextView version;

  private AboutActitivtyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout checkVersionLayout,
      @NonNull ConstraintLayout communityNormsLayout, @NonNull ImageView ivMarketPlace,
      @NonNull ImageView logo, @NonNull TextView marketPlace,
      @NonNull ConstraintLayout marketPlaceLayout,
      @NonNull ConstraintLayout privacyClauseLayout,
      @NonNull ConstraintLayout userAgreementLayout, @NonNull TextView version) {
    this.rootView = rootView;
    this.checkVersionLayout = checkVersionLayout;
    this.communityNormsLayout = communityNormsLayout;
    this.ivMarketPlace = ivMarketPlace;
    this.logo = logo;
    this.marketPlace = marketPlace;
    this.marketPlaceLayout = marketPlaceLayout;
    this.privacyClauseLayout = privacyClauseLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActitivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not turned into LayoutParams
    // until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActitivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at the
    // layout's own top view; inflating with attach true would return the parent instead, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.about_actitivty, parent, false);
    // A true flag requires a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActitivtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup assigns id before searching, so the exception below always names the view that
    // was missing. For example, if logo is absent, the first three lookups succeed, id holds
    // R.id.logo, and the message names that resource.
    missingId: {
      id = R.id.check_version_layout;
      ConstraintLayout checkVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionLayout == null) {
        break missingId;
      }

      id = R.id.community_norms_layout;
      ConstraintLayout communityNormsLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityNormsLayout == null) {
        break missingId;
      }

      id = R.id.iv_market_place;
      ImageView ivMarketPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketPlace == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.market_place;
      TextView marketPlace = ViewBindings.findChildViewById(rootView, id);
      if (marketPlace == null) {
        break missingId;
      }

      id = R.id.market_place_layout;
      ConstraintLayout marketPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketPlaceLayout == null) {
        break missingId;
      }

      id = R.id.privacy_clause_layout;
      ConstraintLayout privacyClauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyClauseLayout == null) {
        break missingId;
      }

      id = R.id.user_agreement_layout;
      ConstraintLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all nine children are present.
      return new AboutActitivtyBinding((LinearLayout) rootView, checkVersionLayout,
          communityNormsLayout, ivMarketPlace, logo, marketPlace, marketPlaceLayout,
          privacyClauseLayout, userAgreementLayout, version);
    }
    // getResourceName gives the package:type/name form of the id, so the message names the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
