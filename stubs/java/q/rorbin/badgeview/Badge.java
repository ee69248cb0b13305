// Stand-in for BadgeView q.rorbin.badgeview.Badge (not served by any registry here).
package q.rorbin.badgeview;

import android.view.View;

/** A number badge drawn on a target view. */
public interface Badge {
    Badge bindTarget(View targetView);

    int getBadgeNumber();

    /** Shows the number; 0 hides the badge. */
    void setBadgeNumber(int badgeNumber);

    int getBadgeBackgroundColor();

    void setBadgeBackgroundColor(int color);

    /** Text size, in sp when isSpValue, else in pixels. */
    void setBadgeTextSize(float size, boolean isSpValue);

    /** Hides the badge (animate is ignored: it goes at once). */
    void hide(boolean animate);
}
