// Stand-in for com.xiaojinzi.component.bean.ActivityResult of the xiaojinzi Component library
// (not served by any registry): the result an Activity started for a result handed back.
package com.xiaojinzi.component.bean;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class ActivityResult {

    private final int requestCode;
    private final int resultCode;
    @Nullable
    private final Intent data;

    public ActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Nullable
    public Intent getData() {
        return data;
    }

}
