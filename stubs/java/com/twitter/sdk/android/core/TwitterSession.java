// Stand-in for Twitter Kit com.twitter.sdk.android.core.TwitterSession (not served by any
// registry here): a signed-in user.
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final long userId;
    private final String userName;

    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "TwitterSession(" + userId + ", " + userName + ")";
    }
}
