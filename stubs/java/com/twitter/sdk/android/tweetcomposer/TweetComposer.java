// Stand-in for Twitter Kit com.twitter.sdk.android.tweetcomposer.TweetComposer (not served by
// any registry here). The intent is a plain ACTION_SEND share of the URL (the system
// chooser picks the app), not an intent to a Twitter web page.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;

import java.net.URL;

public class TweetComposer {
    private TweetComposer() {
    }

    /** Builds the intent that composes a tweet. */
    public static class Builder {
        private final Context context;
        private URL url;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Intent createIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, url == null ? "" : url.toString());
            return intent;
        }
    }
}
