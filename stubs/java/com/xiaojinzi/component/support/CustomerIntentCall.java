// Stand-in for com.xiaojinzi.component.support.CustomerIntentCall of the xiaojinzi Component library
// (not served by any registry): a route that builds its own Intent.
package com.xiaojinzi.component.support;

import android.content.Intent;

import com.xiaojinzi.component.impl.RouterRequest;

public interface CustomerIntentCall {

    Intent get(RouterRequest routerRequest) throws Exception;

}
