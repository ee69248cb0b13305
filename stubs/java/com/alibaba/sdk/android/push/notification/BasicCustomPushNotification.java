// Stand-in for Aliyun push com.alibaba.sdk.android.push.notification.BasicCustomPushNotification
// (not served by any registry here): a notification style, kept as set.
package com.alibaba.sdk.android.push.notification;

/**
 * Holds a style's icon, remind type and foreground flag as set, that flag starting true.
 */
public class BasicCustomPushNotification {
    private int statusBarDrawable;
    private int remindType;
    private boolean buildWhenAppInForeground = true;

    public int getStatusBarDrawable() {
        return statusBarDrawable;
    }

    public void setStatusBarDrawable(int statusBarDrawable) {
        this.statusBarDrawable = statusBarDrawable;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public boolean isBuildWhenAppInForeground() {
        return buildWhenAppInForeground;
    }

    public void setBuildWhenAppInForeground(boolean buildWhenAppInForeground) {
        this.buildWhenAppInForeground = buildWhenAppInForeground;
    }
}
