/*
 * Binds the feedback_activity layout to typed fields, giving callers direct references to its
 * seven required child views, among them an EditText and a RecyclerView. Both inflate overloads
 * end in bind, which can also be called on a view that was inflated elsewhere. bind looks up the
 * ids one after another and builds the instance through the private constructor only after every
 * lookup succeeds, so no public field of a returned binding is null. A missing id is reported by
 * resource name in a NullPointerException, and a root that is not a LinearLayout fails at the
 * cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final EditText questionsDescriptionEt;

  @NonNull
  public final TextView questionsDescriptionTitle;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView uploadPictures;

  @NonNull
  public final TextView uploadPicturesTip;

  private FeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull TextView countTv, @NonNull EditText questionsDescriptionEt,
      @NonNull TextView questionsDescriptionTitle, @NonNull RecyclerView rvImg,
      @NonNull TextView uploadPictures, @NonNull TextView uploadPicturesTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.countTv = countTv;
    this.questionsDescriptionEt = questionsDescriptionEt;
    this.questionsDescriptionTitle = questionsDescriptionTitle;
    this.rvImg = rvImg;
    this.uploadPictures = uploadPictures;
    this.uploadPicturesTip = uploadPicturesTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied with false so the inflater can size the root from the parent's layout
    // params without attaching it. A true attachToParent then attaches through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.bg;
      // Lookups run in the order written, and that order decides which id is reported when several
      // are missing.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.questions_description_et;
      EditText questionsDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (questionsDescriptionEt == null) {
        break missingId;
      }

      id = R.id.questions_description_title;
      TextView questionsDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionsDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.upload_pictures;
      TextView uploadPictures = ViewBindings.findChildViewById(rootView, id);
      if (uploadPictures == null) {
        break missingId;
      }

      id = R.id.upload_pictures_tip;
      TextView uploadPicturesTip = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicturesTip == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new FeedbackActivityBinding((LinearLayout) rootView, bg, countTv,
          questionsDescriptionEt, questionsDescriptionTitle, rvImg, uploadPictures,
          uploadPicturesTip);
    }
    // For example, if rv_img is absent, id still holds R.id.rv_img and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
