/*
 * Caches the five id-bearing views of the mall_evaluate_item layout, whose root is a LinearLayout,
 * so an item can be filled in without repeated lookups. Both inflate overloads end in bind, which
 * looks up iv_head, pic_rv, tv_content, tv_time and user_name in that order. It stops at the first
 * one absent and throws a NullPointerException naming it. Only when all five are found does it
 * call the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/** @noinspection deprecation*/
public final class MallEvaluateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * A RecyclerView nested inside the item; this class only stores the reference and sets nothing
   * on it.
   */
  @NonNull
  public final RecyclerView picRv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView userName;

  private MallEvaluateItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull RecyclerView picRv, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.picRv = picRv;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallEvaluateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_content is absent, for instance, the break leaves id at R.id.tv_content, so tv_time
    // and user_name are never looked up and the message names tv_content.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.pic_rv;
      RecyclerView picRv = ViewBindings.findChildViewById(rootView, id);
      if (picRv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another root type fails
      // with ClassCastException rather than the missing-view exception.
      return new MallEvaluateItemBinding((LinearLayout) rootView, ivHead, picRv, tvContent, tvTime,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
