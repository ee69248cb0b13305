// Stand-in for Twitter Kit com.twitter.sdk.android.core.identity.TwitterAuthClient (not served
// by any registry here). There is no Twitter sign-in here: authorize signs nobody in and
// delivers failure, unless a test has set a session with setSessionForTest, in which case it
// delivers that session. Callbacks run synchronously on the calling thread.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    /** The request code sign-in results come back under. */
    public static final int DEFAULT_REQUEST_CODE = 140;

    private static volatile TwitterSession sessionForTest;

    /** Test hook: the session the next authorize calls sign in; null signs nobody in. */
    public static void setSessionForTest(TwitterSession session) {
        sessionForTest = session;
    }

    public int getRequestCode() {
        return DEFAULT_REQUEST_CODE;
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null || callback == null) {
            throw new IllegalArgumentException("Activity and callback must not be null");
        }
        TwitterSession session = sessionForTest;
        if (session == null) {
            callback.failure(new TwitterException("Authorize failed: Twitter sign-in is not available."));
        } else {
            callback.success(new Result<>(session));
        }
    }

    /** Nothing is pending: authorize answers at once. */
    public void cancelAuthorize() {
    }

    /** No sign-in screen is ever started, so no result is expected; any result is ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
