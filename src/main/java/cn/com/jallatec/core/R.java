package cn.com.jallatec.core;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int bg_web_refresh = 2131230859;

    public static int progress_bg = 2131231277;
  }

  public static final class id {
    private id() {}

    public static int error_layout = 2131362543;

    public static int progress_view = 2131363540;

    public static int refresh_layout = 2131363570;

    public static int web_content = 2131364520;
  }

  public static final class layout {
    private layout() {}

    public static int web_view_fragment = 2131559052;
  }

  public static final class raw {
    private raw() {}

    public static int bridge = 2131951616;
  }

  public static final class string {
    private string() {}

    public static int alert = 2132017965;

    public static int control_warning_door = 2132018151;

    public static int control_warning_door_ventilate = 2132018152;

    public static int control_warning_door_win = 2132018153;

    public static int control_warning_engine_hood = 2132018154;

    public static int control_warning_sunroof = 2132018155;

    public static int control_warning_sunroof_unknown = 2132018156;

    public static int control_warning_trunk = 2132018157;

    public static int control_warning_ventilate = 2132018158;

    public static int control_warning_win = 2132018159;

    public static int door_lock = 2132018218;

    public static int fine_oil = 2132018588;

    public static int most_recent_contact = 2132018764;

    public static int p_closed = 2132018935;

    public static int p_open = 2132018936;

    public static int people_answered = 2132018961;

    public static int refresh = 2132019046;

    public static int sign_invalid = 2132019200;

    public static int title_window_ventilation = 2132019274;
  }

  public static final class style {
    private style() {}

    public static int progress_horizontal = 2132084070;
  }
}
