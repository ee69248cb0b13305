/*
 * Binds the report_activity layout, rooted in a LinearLayout, to a holder with eight non-null
 * views, among them an EditText and two RecyclerViews. bind resolves the ids in field order and
 * jumps to the error path at the first missing one. Only a complete set reaches the private
 * constructor. Either inflate overload inflates the layout and hands the tree to bind, and bind
 * can also be called on a tree inflated elsewhere.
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

public final class ReportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final EditText questionsDescriptionEt;

  @NonNull
  public final TextView replyType;

  /**
   * replyTypeList and rvImg are adjacent constructor parameters of the same RecyclerView type, so
   * swapping them still compiles; keep the argument order in step with the field order.
   */
  @NonNull
  public final RecyclerView replyTypeList;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView uploadPictures;

  @NonNull
  public final TextView uploadPicturesTip;

  private ReportActivityBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull TextView countTv, @NonNull EditText questionsDescriptionEt,
      @NonNull TextView replyType, @NonNull RecyclerView replyTypeList,
      @NonNull RecyclerView rvImg, @NonNull TextView uploadPictures,
      @NonNull TextView uploadPicturesTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.countTv = countTv;
    this.questionsDescriptionEt = questionsDescriptionEt;
    this.replyType = replyType;
    this.replyTypeList = replyTypeList;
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
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is returned unattached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView attaches only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // If reply_type and upload_pictures are both missing, the checks stop at reply_type because
      // it comes earlier, so the message names only reply_type.
      id = R.id.questions_description_et;
      EditText questionsDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (questionsDescriptionEt == null) {
        break missingId;
      }

      id = R.id.reply_type;
      TextView replyType = ViewBindings.findChildViewById(rootView, id);
      if (replyType == null) {
        break missingId;
      }

      id = R.id.reply_type_list;
      RecyclerView replyTypeList = ViewBindings.findChildViewById(rootView, id);
      if (replyTypeList == null) {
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

      return new ReportActivityBinding((LinearLayout) rootView, bg, countTv, questionsDescriptionEt,
          replyType, replyTypeList, rvImg, uploadPictures, uploadPicturesTip);
    }
    // The id from the failed step becomes its package:type/entry name; a missing count_tv gives a
    // name ending in id/count_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
