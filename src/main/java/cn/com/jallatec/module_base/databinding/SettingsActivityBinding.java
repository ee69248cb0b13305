/*
 * Holds typed references to the views of the settings_activity layout, so callers reach each row,
 * label, arrow and switch through a field instead of searching the tree. Callers get an instance
 * from inflate, which builds the view tree and hands its root to bind, or from bind directly with
 * a tree they built themselves. bind looks up every child by resource ID and throws, naming the
 * first ID it cannot find, before the private constructor runs. So every field of a returned
 * instance points at a view that was found, and all fields are final, tying the instance to that
 * one tree.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.SwitchButton;

public final class SettingsActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view handed to bind, not a child found by
   * ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutArrow;

  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final ConstraintLayout accountSecurityLayout;

  @NonNull
  public final TextView autoPlaySet;

  @NonNull
  public final ConstraintLayout autoPlaySettingLayout;

  /**
   * Declared as plain View, so any view class under bg_1 is accepted and only its absence makes
   * bind fail.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final TextView cache;

  @NonNull
  public final ImageView clearArrow;

  @NonNull
  public final ConstraintLayout clearCacheLayout;

  @NonNull
  public final TextView currentAutoState;

  @NonNull
  public final TextView currentLanguage;

  @NonNull
  public final View dividingLine1ForAutoPlay;

  @NonNull
  public final View dividingLine1ForNotification;

  @NonNull
  public final View dividingLine1ForTripLog;

  @NonNull
  public final View dividingLineForAbout;

  @NonNull
  public final View dividingLineForClearCache;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final ImageView languageArrow;

  @NonNull
  public final ConstraintLayout languageSettingLayout;

  @NonNull
  public final TextView logOutBt;

  @NonNull
  public final ConstraintLayout notificationSettingLayout;

  @NonNull
  public final TextView subtitleTrip;

  @NonNull
  public final TextView titleTrip;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final ImageView tripLogLoading;

  @NonNull
  public final ConstraintLayout tripLogSwitchLayout;

  @NonNull
  public final SwitchButton tripSwitch;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null; the
   * parameters follow the same alphabetical order as the fields and the lookups.
   */
  private SettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutArrow,
      @NonNull ConstraintLayout aboutLayout, @NonNull ConstraintLayout accountSecurityLayout,
      @NonNull TextView autoPlaySet, @NonNull ConstraintLayout autoPlaySettingLayout,
      @NonNull View bg1, @NonNull View bg2, @NonNull TextView cache, @NonNull ImageView clearArrow,
      @NonNull ConstraintLayout clearCacheLayout, @NonNull TextView currentAutoState,
      @NonNull TextView currentLanguage, @NonNull View dividingLine1ForAutoPlay,
      @NonNull View dividingLine1ForNotification, @NonNull View dividingLine1ForTripLog,
      @NonNull View dividingLineForAbout, @NonNull View dividingLineForClearCache,
      @NonNull ConstraintLayout feedbackLayout, @NonNull ImageView languageArrow,
      @NonNull ConstraintLayout languageSettingLayout, @NonNull TextView logOutBt,
      @NonNull ConstraintLayout notificationSettingLayout, @NonNull TextView subtitleTrip,
      @NonNull TextView titleTrip, @NonNull Space topSpace, @NonNull ImageView tripLogLoading,
      @NonNull ConstraintLayout tripLogSwitchLayout, @NonNull SwitchButton tripSwitch,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutArrow = aboutArrow;
    this.aboutLayout = aboutLayout;
    this.accountSecurityLayout = accountSecurityLayout;
    this.autoPlaySet = autoPlaySet;
    this.autoPlaySettingLayout = autoPlaySettingLayout;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.cache = cache;
    this.clearArrow = clearArrow;
    this.clearCacheLayout = clearCacheLayout;
    this.currentAutoState = currentAutoState;
    this.currentLanguage = currentLanguage;
    this.dividingLine1ForAutoPlay = dividingLine1ForAutoPlay;
    this.dividingLine1ForNotification = dividingLine1ForNotification;
    this.dividingLine1ForTripLog = dividingLine1ForTripLog;
    this.dividingLineForAbout = dividingLineForAbout;
    this.dividingLineForClearCache = dividingLineForClearCache;
    this.feedbackLayout = feedbackLayout;
    this.languageArrow = languageArrow;
    this.languageSettingLayout = languageSettingLayout;
    this.logOutBt = logOutBt;
    this.notificationSettingLayout = notificationSettingLayout;
    this.subtitleTrip = subtitleTrip;
    this.titleTrip = titleTrip;
    this.topSpace = topSpace;
    this.tripLogLoading = tripLogLoading;
    this.tripLogSwitchLayout = tripLogSwitchLayout;
    this.tripSwitch = tripSwitch;
    this.version = version;
  }

  /**
   * Returns the view given to bind, typed as LinearLayout because bind casts it to that class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached to nothing and the caller must place it into
   * a window or container itself.
   */
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout attributes can be resolved against it. attachToRoot is
    // always false here, so the returned view is the layout's own root rather than parent, and
    // attaching happens only below on request.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // Leaving this labeled block is only possible through a break on a null lookup. The success
    // path returns from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      // id is set before each lookup so it still holds the failing ID after a break. Lookups run
      // in alphabetical order of field name, so when several views are missing, the earliest in
      // that order is the one reported.
      id = R.id.about_arrow;
      // findChildViewById searches only the views below rootView and returns its result as the
      // declared type. A view with this ID but of another class therefore fails here with
      // ClassCastException instead of taking the missing-view path.
      ImageView aboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (aboutArrow == null) {
        break missingId;
      }

      id = R.id.about_layout;
      ConstraintLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.account_security_layout;
      ConstraintLayout accountSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityLayout == null) {
        break missingId;
      }

      id = R.id.auto_play_set;
      TextView autoPlaySet = ViewBindings.findChildViewById(rootView, id);
      if (autoPlaySet == null) {
        break missingId;
      }

      id = R.id.auto_play_setting_layout;
      ConstraintLayout autoPlaySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoPlaySettingLayout == null) {
        break missingId;
      }

      id = R.id.bg_1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.cache;
      TextView cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.clear_arrow;
      ImageView clearArrow = ViewBindings.findChildViewById(rootView, id);
      if (clearArrow == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      ConstraintLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.current_auto_state;
      TextView currentAutoState = ViewBindings.findChildViewById(rootView, id);
      if (currentAutoState == null) {
        break missingId;
      }

      id = R.id.current_language;
      TextView currentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguage == null) {
        break missingId;
      }

      id = R.id.dividing_line_1_for_auto_play;
      View dividingLine1ForAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine1ForAutoPlay == null) {
        break missingId;
      }

      id = R.id.dividing_line_1_for_notification;
      View dividingLine1ForNotification = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine1ForNotification == null) {
        break missingId;
      }

      id = R.id.dividing_line_1_for_trip_log;
      View dividingLine1ForTripLog = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine1ForTripLog == null) {
        break missingId;
      }

      id = R.id.dividing_line_for_about;
      View dividingLineForAbout = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineForAbout == null) {
        break missingId;
      }

      id = R.id.dividing_line_for_clear_cache;
      View dividingLineForClearCache = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineForClearCache == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      ConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.language_arrow;
      ImageView languageArrow = ViewBindings.findChildViewById(rootView, id);
      if (languageArrow == null) {
        break missingId;
      }

      id = R.id.language_setting_layout;
      ConstraintLayout languageSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingLayout == null) {
        break missingId;
      }

      id = R.id.log_out_bt;
      TextView logOutBt = ViewBindings.findChildViewById(rootView, id);
      if (logOutBt == null) {
        break missingId;
      }

      id = R.id.notification_setting_layout;
      ConstraintLayout notificationSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_trip;
      TextView subtitleTrip = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTrip == null) {
        break missingId;
      }

      id = R.id.title_trip;
      TextView titleTrip = ViewBindings.findChildViewById(rootView, id);
      if (titleTrip == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.trip_log_loading;
      ImageView tripLogLoading = ViewBindings.findChildViewById(rootView, id);
      if (tripLogLoading == null) {
        break missingId;
      }

      id = R.id.trip_log_switch_layout;
      ConstraintLayout tripLogSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripLogSwitchLayout == null) {
        break missingId;
      }

      id = R.id.trip_switch;
      // The result must be a SwitchButton; a different view class under trip_switch fails with
      // ClassCastException at this assignment.
      SwitchButton tripSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tripSwitch == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // fails here, after every lookup has already succeeded.
      return new SettingsActivityBinding((LinearLayout) rootView, aboutArrow, aboutLayout,
          accountSecurityLayout, autoPlaySet, autoPlaySettingLayout, bg1, bg2, cache, clearArrow,
          clearCacheLayout, currentAutoState, currentLanguage, dividingLine1ForAutoPlay,
          dividingLine1ForNotification, dividingLine1ForTripLog, dividingLineForAbout,
          dividingLineForClearCache, feedbackLayout, languageArrow, languageSettingLayout, logOutBt,
          notificationSettingLayout, subtitleTrip, titleTrip, topSpace, tripLogLoading,
          tripLogSwitchLayout, tripSwitch, version);
    }
    // Example: if clear_cache_layout is absent, the block breaks with id equal to
    // R.id.clear_cache_layout. getResourceName then returns a name of the form
    // package:id/clear_cache_layout, which ends the message. An ID unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
