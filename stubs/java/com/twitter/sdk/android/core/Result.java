// Stand-in for Twitter Kit com.twitter.sdk.android.core.Result (not served by any registry here).
package com.twitter.sdk.android.core;

/** The outcome of a successful call. */
public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
