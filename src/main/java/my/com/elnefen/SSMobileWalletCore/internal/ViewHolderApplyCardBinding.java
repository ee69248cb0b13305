package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class ViewHolderApplyCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final FrameLayout layoutCardImgContainer;

  @NonNull
  public final TextView lblRowName;

  @NonNull
  public final ImageView rowCardImgView;

  @NonNull
  public final LinearLayout rowContainer;

  private ViewHolderApplyCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull RelativeLayout cardLayout,
      @NonNull FrameLayout layoutCardImgContainer, @NonNull TextView lblRowName,
      @NonNull ImageView rowCardImgView, @NonNull LinearLayout rowContainer) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.cardLayout = cardLayout;
    this.layoutCardImgContainer = layoutCardImgContainer;
    this.lblRowName = lblRowName;
    this.rowCardImgView = rowCardImgView;
    this.rowContainer = rowContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ViewHolderApplyCardBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (WalletFaultIndia e) {
      return null;
    }
  }

  @Nullable
  public static ViewHolderApplyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ss_viewholder_apply_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ViewHolderApplyCardBinding bind(@NonNull View rootView) {
    try {
      // Leaves the block at the first missing view; id then holds that view's id.
      int id;
      missingId: {
        id = R.id.image_arrow_right;
        ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
        if (imageArrowRight == null) {
          break missingId;
        }

        RelativeLayout cardLayout = (RelativeLayout) rootView;

        id = R.id.layout_card_img_container;
        FrameLayout layoutCardImgContainer = ViewBindings.findChildViewById(rootView, id);
        if (layoutCardImgContainer == null) {
          break missingId;
        }

        id = R.id.lbl_row_name;
        TextView lblRowName = ViewBindings.findChildViewById(rootView, id);
        if (lblRowName == null) {
          break missingId;
        }

        id = R.id.row_card_img_view;
        ImageView rowCardImgView = ViewBindings.findChildViewById(rootView, id);
        if (rowCardImgView == null) {
          break missingId;
        }

        id = R.id.row_container;
        LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
        if (rowContainer == null) {
          break missingId;
        }

        return new ViewHolderApplyCardBinding((RelativeLayout) rootView, imageArrowRight, cardLayout,
            layoutCardImgContainer, lblRowName, rowCardImgView, rowContainer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.copyValueOf("\u0003&#\";=3u$2),3)99~)idu#slro(@N1,", 110).concat(missingId));
    } catch (WalletFaultIndia e) {
      return null;
    }
  }
}
