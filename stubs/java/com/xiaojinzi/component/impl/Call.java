// Stand-in for com.xiaojinzi.component.impl.Call of the xiaojinzi Component library (not served by
// any registry): the ways a built route request is started.
package com.xiaojinzi.component.impl;

import android.content.Intent;

import com.xiaojinzi.component.bean.ActivityResult;

public interface Call {

    /**
     * Starts the jump and reports nothing back; a failure is only logged.
     */
    void navigate();

    void forward();

    void forward(Callback callback);

    /**
     * Starts the page for a result and hands back what it returned.
     */
    void forwardForResult(BiCallback<ActivityResult> callback);

    void forwardForResultCode(BiCallback<Integer> callback);

    /**
     * A result without an Intent ends in onError.
     */
    void forwardForIntent(BiCallback<Intent> callback);

    /**
     * A result whose code is not expectedResultCode, or that has no Intent, ends in onError.
     */
    void forwardForIntentAndResultCodeMatch(BiCallback<Intent> callback, int expectedResultCode);

}
