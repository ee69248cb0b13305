/*
 * Wraps another router Call so that each of its ways of starting runs behind the same login check.
 * Every overridden method passes two actions to afterLogin: one that calls the same method on the
 * wrapped call, and one that reports cancellation. afterLogin checks the sign-in state when the
 * jump starts, not when the wrapper is built, so a user who signs in between the two goes straight
 * through.
 */
package cn.com.jallatec.module_base.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.jallatec.module_base.entity.UserInfo;
import cn.com.jallatec.module_base.service.UserService;

import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Call;
import com.xiaojinzi.component.impl.Callback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.impl.service.ServiceManager;

/**
 * A jump that needs a signed-in user (the needLogin routes of RouterService). With somebody signed
 * in it starts at once; otherwise the login page opens first and the jump goes on only when that
 * page returns RESULT_OK, the rule of the USER_LOGIN page interceptor. Any other end of the login
 * page cancels the jump.
 */
final class LoginFirstCall implements Call {
    /**
     * The context the login page is opened from.
     */
    private final Context context;
    private final Call target;

    LoginFirstCall(@NonNull Context context, @NonNull Call target) {
        this.context = context;
        this.target = target;
    }

    /**
     * Signed in means what AppViewStore.isLogin checks: a stored token and a current user with an
     * id.
     */
    private static boolean signedIn() {
        UserService service = ServiceManager.get(UserService.class);
        // A missing UserService counts as signed out, as does a null or empty token.
        if (service == null || TextUtils.isEmpty(service.token())) {
            return false;
        }
        UserInfo user = service.currentUser();
        // A token alone is not enough: a user without an id is still treated as signed out.
        return user != null && !TextUtils.isEmpty(user.getUserId());
    }

    private void afterLogin(final Runnable proceed, final Runnable cancel) {
        if (signedIn()) {
            proceed.run();
            return;
        }
        // A random request code keeps this login result apart from other results the same context
        // is waiting for. forwardForResultCode hands back the login page's result code.
        Router.with(context).hostAndPath("user/login").requestCodeRandom()
                .forwardForResultCode(new BiCallback<Integer>() {
                    @Override
                    public void onSuccess(@NonNull RouterResult result, @NonNull Integer resultCode) {
                        if (resultCode == Activity.RESULT_OK) {
                            proceed.run();
                        } else {
                            cancel.run();
                        }
                    }

                    @Override
                    public void onError(@NonNull RouterErrorResult errorResult) {
                        // If routing to the login page fails, the jump is cancelled as well, so
                        // the target does not start.
                        cancel.run();
                    }

                    @Override
                    public void onCancel(RouterRequest originalRequest) {
                        cancel.run();
                    }
                });
    }

    @Override
    public void navigate() {
        // navigate and plain forward have no callback to tell, so a cancelled login just drops the
        // jump.
        afterLogin(target::navigate, () -> { });
    }

    @Override
    public void forward() {
        afterLogin(target::forward, () -> { });
    }

    @Override
    public void forward(final Callback callback) {
        // With a callback, the cancellation is reported through onCancel, with null passed as the
        // request.
        afterLogin(() -> target.forward(callback), () -> callback.onCancel(null));
    }

    @Override
    public void forwardForResult(final BiCallback<ActivityResult> callback) {
        afterLogin(() -> target.forwardForResult(callback), () -> callback.onCancel(null));
    }

    @Override
    public void forwardForResultCode(final BiCallback<Integer> callback) {
        afterLogin(() -> target.forwardForResultCode(callback), () -> callback.onCancel(null));
    }

    @Override
    public void forwardForIntent(final BiCallback<Intent> callback) {
        afterLogin(() -> target.forwardForIntent(callback), () -> callback.onCancel(null));
    }

    @Override
    public void forwardForIntentAndResultCodeMatch(final BiCallback<Intent> callback, final int expectedResultCode) {
        afterLogin(() -> target.forwardForIntentAndResultCodeMatch(callback, expectedResultCode),
                () -> callback.onCancel(null));
    }
}
