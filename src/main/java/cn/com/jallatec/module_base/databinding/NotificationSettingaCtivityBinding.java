/*
 * Binds the views of the notification_settinga_ctivity layout to typed fields so callers need no
 * findViewById calls. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up fourteen child views by id, seven ConstraintLayout containers each paired by name
 * with a SwitchButton, and passes them all to the private constructor. A binding only exists once
 * every lookup has succeeded, so each public field is non-null and fixed for the life of the
 * object. A missing child makes bind throw rather than return a partial binding.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.SwitchButton;

public final class NotificationSettingaCtivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container paired by name with clockInReminderSwitch; the six other container and switch fields
   * below follow the same layout-then-switch pairing.
   */
  @NonNull
  public final ConstraintLayout clockInReminderLayout;

  @NonNull
  public final SwitchButton clockInReminderSwitch;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final SwitchButton commentSwitch;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final SwitchButton likeSwitch;

  @NonNull
  public final ConstraintLayout mentionsLayout;

  @NonNull
  public final SwitchButton mentionsSwitch;

  @NonNull
  public final ConstraintLayout notificationMessageLayout;

  @NonNull
  public final SwitchButton notificationMessageSwitch;

  @NonNull
  public final ConstraintLayout privateLetterLayout;

  @NonNull
  public final SwitchButton privateLetterSwitch;

  @NonNull
  public final ConstraintLayout tradingNewsLayout;

  @NonNull
  public final SwitchButton tradingNewsSwitch;

  /**
   * Private, so bind is the only way to create a binding; it only copies references and does no
   * checks, relying on bind to pass the fourteen found views in declaration order.
   */
  private NotificationSettingaCtivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clockInReminderLayout, @NonNull SwitchButton clockInReminderSwitch,
      @NonNull ConstraintLayout commentLayout, @NonNull SwitchButton commentSwitch,
      @NonNull ConstraintLayout likeLayout, @NonNull SwitchButton likeSwitch,
      @NonNull ConstraintLayout mentionsLayout, @NonNull SwitchButton mentionsSwitch,
      @NonNull ConstraintLayout notificationMessageLayout,
      @NonNull SwitchButton notificationMessageSwitch,
      @NonNull ConstraintLayout privateLetterLayout, @NonNull SwitchButton privateLetterSwitch,
      @NonNull ConstraintLayout tradingNewsLayout, @NonNull SwitchButton tradingNewsSwitch) {
    this.rootView = rootView;
    this.clockInReminderLayout = clockInReminderLayout;
    this.clockInReminderSwitch = clockInReminderSwitch;
    this.commentLayout = commentLayout;
    this.commentSwitch = commentSwitch;
    this.likeLayout = likeLayout;
    this.likeSwitch = likeSwitch;
    this.mentionsLayout = mentionsLayout;
    this.mentionsSwitch = mentionsSwitch;
    this.notificationMessageLayout = notificationMessageLayout;
    this.notificationMessageSwitch = notificationMessageSwitch;
    this.privateLetterLayout = privateLetterLayout;
    this.privateLetterSwitch = privateLetterSwitch;
    this.tradingNewsLayout = tradingNewsLayout;
    this.tradingNewsSwitch = tradingNewsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the root is left detached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static NotificationSettingaCtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingaCtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attachment
    // is refused here so the inflater returns the new root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.notification_settinga_ctivity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from the matching layout; the root must be a LinearLayout or the cast
   * before the constructor throws ClassCastException.
   */
  @NonNull
  public static NotificationSettingaCtivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order and id always holds the one being tried, so the first absent
      // view is the one reported: if like_layout is found but like_switch is not, the message
      // names like_switch and the eight later ids are never searched.
      id = R.id.clock_in_reminder_layout;
      // findChildViewById returns null when no descendant of the root has the id; the result is
      // cast to the declared type on assignment, so a view of another class with this id fails
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout clockInReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockInReminderLayout == null) {
        break missingId;
      }

      id = R.id.clock_in_reminder_switch;
      SwitchButton clockInReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clockInReminderSwitch == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_switch;
      SwitchButton commentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (commentSwitch == null) {
        break missingId;
      }

      id = R.id.like_layout;
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_switch;
      SwitchButton likeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (likeSwitch == null) {
        break missingId;
      }

      id = R.id.mentions_layout;
      ConstraintLayout mentionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mentionsLayout == null) {
        break missingId;
      }

      id = R.id.mentions_switch;
      SwitchButton mentionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mentionsSwitch == null) {
        break missingId;
      }

      id = R.id.notification_message_layout;
      ConstraintLayout notificationMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageLayout == null) {
        break missingId;
      }

      id = R.id.notification_message_switch;
      SwitchButton notificationMessageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageSwitch == null) {
        break missingId;
      }

      id = R.id.private_letter_layout;
      ConstraintLayout privateLetterLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateLetterLayout == null) {
        break missingId;
      }

      id = R.id.private_letter_switch;
      SwitchButton privateLetterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (privateLetterSwitch == null) {
        break missingId;
      }

      id = R.id.trading_news_layout;
      ConstraintLayout tradingNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradingNewsLayout == null) {
        break missingId;
      }

      id = R.id.trading_news_switch;
      SwitchButton tradingNewsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tradingNewsSwitch == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views, so every argument handed to the
      // constructor is non-null.
      return new NotificationSettingaCtivityBinding((LinearLayout) rootView, clockInReminderLayout,
          clockInReminderSwitch, commentLayout, commentSwitch, likeLayout, likeSwitch,
          mentionsLayout, mentionsSwitch, notificationMessageLayout, notificationMessageSwitch,
          privateLetterLayout, privateLetterSwitch, tradingNewsLayout, tradingNewsSwitch);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that resolved to null is reported as a NullPointerException, and the caller
    // gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
