// Stand-in for Twitter Kit com.twitter.sdk.android.core.TwitterException (not served by any
// registry here).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
