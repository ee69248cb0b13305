/*
 * Wraps the place_content layout, whose root is a ScrollView, so callers reach its child views
 * through final typed fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child in a fixed order, stops at the first
 * one that is absent, and names that view in a NullPointerException. A binding is only built after
 * every lookup has succeeded, so all its fields are non-null for as long as it exists.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.RectangleIndicator;
import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_base.R;

import com.youth.banner.Banner;

public final class PlaceContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and rvContent refers to the same ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout actionChoice;

  @NonNull
  public final LinearLayout actionEvaluation;

  @NonNull
  public final LinearLayout actionFreight;

  @NonNull
  public final Banner bannerPic;

  @NonNull
  public final RecyclerView evaluateRv;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final RectangleIndicator rectAndCircleIndicator;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ScrollView rvContent;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView spec;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView tvGoodsDes;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Typed as the PriceTextView from lib_ui. bind's assignment throws ClassCastException if the
   * view at tv_goods_price is a different class, before the null check runs.
   */
  @NonNull
  public final PriceTextView tvGoodsPrice;

  @NonNull
  public final TextView tvIntegral;

  /**
   * Private, so instances only come from bind after every view has been found. It stores the
   * references exactly as given, without checking them.
   */
  private PlaceContentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout actionChoice,
      @NonNull LinearLayout actionEvaluation, @NonNull LinearLayout actionFreight,
      @NonNull Banner bannerPic, @NonNull RecyclerView evaluateRv,
      @NonNull LinearLayout integralLayout, @NonNull RectangleIndicator rectAndCircleIndicator,
      @NonNull ScrollView rvContent, @NonNull TextView sales, @NonNull TextView spec,
      @NonNull RecyclerView tagRv, @NonNull TextView tvGoodsDes, @NonNull TextView tvGoodsName,
      @NonNull PriceTextView tvGoodsPrice, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.actionChoice = actionChoice;
    this.actionEvaluation = actionEvaluation;
    this.actionFreight = actionFreight;
    this.bannerPic = bannerPic;
    this.evaluateRv = evaluateRv;
    this.integralLayout = integralLayout;
    this.rectAndCircleIndicator = rectAndCircleIndicator;
    this.rvContent = rvContent;
    this.sales = sales;
    this.spec = spec;
    this.tagRv = tagRv;
    this.tvGoodsDes = tvGoodsDes;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvIntegral = tvIntegral;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: the layout is inflated without a parent, so its root gets no
   * layout params from one and is not attached anywhere.
   */
  @NonNull
  public static PlaceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params unless attachToParent is true. In that case the
   * root is added as parent's last child, and parent must be non-null because addView is called on
   * it directly.
   */
  @NonNull
  public static PlaceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching is a separate step below.
    View root = inflater.inflate(R.layout.place_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated place_content tree. The first null lookup ends the
   * block, so if both sales and spec were absent, only sales would be named in the exception.
   */
  @NonNull
  public static PlaceContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.action_choice;
      LinearLayout actionChoice = ViewBindings.findChildViewById(rootView, id);
      if (actionChoice == null) {
        break missingId;
      }

      id = R.id.action_evaluation;
      LinearLayout actionEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (actionEvaluation == null) {
        break missingId;
      }

      id = R.id.action_freight;
      LinearLayout actionFreight = ViewBindings.findChildViewById(rootView, id);
      if (actionFreight == null) {
        break missingId;
      }

      id = R.id.banner_pic;
      // Typed as the Banner from com.youth.banner. A different class at banner_pic fails this
      // assignment with ClassCastException rather than the missing-view error.
      Banner bannerPic = ViewBindings.findChildViewById(rootView, id);
      if (bannerPic == null) {
        break missingId;
      }

      id = R.id.evaluate_rv;
      RecyclerView evaluateRv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateRv == null) {
        break missingId;
      }

      id = R.id.integral_layout;
      LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.rectAndCircleIndicator;
      RectangleIndicator rectAndCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rectAndCircleIndicator == null) {
        break missingId;
      }

      // The root itself is this view, so it is taken by cast rather than searched for among the
      // children. A root that is not a ScrollView throws ClassCastException here, before the
      // remaining lookups run.
      ScrollView rvContent = (ScrollView) rootView;

      id = R.id.sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.tv_goods_des;
      TextView tvGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDes == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      PriceTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the private
      // field.
      return new PlaceContentBinding((ScrollView) rootView, actionChoice, actionEvaluation,
          actionFreight, bannerPic, evaluateRv, integralLayout, rectAndCircleIndicator, rvContent,
          sales, spec, tagRv, tvGoodsDes, tvGoodsName, tvGoodsPrice, tvIntegral);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
