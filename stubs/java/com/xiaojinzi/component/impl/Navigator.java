// Stand-in for com.xiaojinzi.component.impl.Navigator of the xiaojinzi Component library (not served
// by any registry): builds one jump (Router.with(context).hostAndPath(...).put...), runs the global
// and page interceptors, then starts the registered page; results come back through the calling
// ComponentActivity's ActivityResultRegistry.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.support.CustomerIntentCall;
import com.xiaojinzi.component.support.LogUtil;
import com.xiaojinzi.component.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds one jump from a host and path, extras, Intent flags and an optional request code, then
 * looks up the registered page, runs the global interceptors, then the page's own interceptors,
 * and last a start step that builds and launches the Intent. Each jump's outcome goes through a
 * Flow that ends only once, in success, error or cancel, and reaches a Callback, or a BiCallback
 * after the activity result is mapped, or else only the log. The calls that wait for a result take
 * a random request code when none was set. They launch through the calling ComponentActivity's
 * ActivityResultRegistry, so the chain succeeds only once the result arrives, and the jump is
 * cancelled if that activity is destroyed first. A bad request, an unknown url, an interceptor
 * name that is not registered or an interceptor that throws all end the jump in onError.
 */
public class Navigator implements Call {

    private static final Random RANDOM = new Random();
    private static final AtomicInteger RESULT_KEY_SEQUENCE = new AtomicInteger();

    @Nullable
    private final Context context;
    private String hostAndPath;
    private final Bundle bundle = new Bundle();
    private final List<Integer> intentFlags = new ArrayList<>();
    @Nullable
    private Integer requestCode;

    public Navigator(@Nullable Context context) {
        this.context = context;
    }

    /**
     * "host/path" of a registered page; the default scheme is put in front of it.
     */
    public Navigator hostAndPath(@NonNull String hostAndPath) {
        this.hostAndPath = Utils.checkNullPointer(hostAndPath);
        return this;
    }

    public Navigator putString(@NonNull String key, @Nullable String value) {
        bundle.putString(key, value);
        return this;
    }

    public Navigator putInt(@NonNull String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Navigator putBoolean(@NonNull String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public Navigator putParcelable(@NonNull String key, @Nullable Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public Navigator putParcelableArrayList(@NonNull String key,
                                            @Nullable ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
        return this;
    }

    public Navigator putSerializable(@NonNull String key, @Nullable Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public Navigator putBundle(@NonNull String key, @Nullable Bundle value) {
        bundle.putBundle(key, value);
        return this;
    }

    public Navigator addIntentFlags(int flags) {
        intentFlags.add(flags);
        return this;
    }

    /**
     * With a request code the page is started for a result, so the calling Activity's
     * onActivityResult sees it.
     */
    public Navigator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Navigator requestCodeRandom() {
        return requestCode(randomRequestCode());
    }

    @Override
    public void navigate() {
        start(null, null);
    }

    @Override
    public void forward() {
        start(null, null);
    }

    @Override
    public void forward(@Nullable Callback callback) {
        start(callback, null);
    }

    @Override
    public void forwardForResult(@NonNull BiCallback<ActivityResult> callback) {
        start(null, new ResultTarget<>(callback, result -> result));
    }

    @Override
    public void forwardForResultCode(@NonNull BiCallback<Integer> callback) {
        start(null, new ResultTarget<>(callback, ActivityResult::getResultCode));
    }

    @Override
    public void forwardForIntent(@NonNull BiCallback<Intent> callback) {
        start(null, new ResultTarget<>(callback, Navigator::dataOf));
    }

    @Override
    public void forwardForIntentAndResultCodeMatch(@NonNull BiCallback<Intent> callback,
                                                   final int expectedResultCode) {
        start(null, new ResultTarget<>(callback, result -> {
            if (result.getResultCode() != expectedResultCode) {
                throw new IllegalStateException("the page returned result code "
                        + result.getResultCode() + ", expected " + expectedResultCode);
            }
            return dataOf(result);
        }));
    }

    private static Intent dataOf(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            throw new IllegalStateException("the page returned no Intent");
        }
        return data;
    }

    private static int randomRequestCode() {
        // Activity request codes must fit in the lower 16 bits.
        return 1 + RANDOM.nextInt(0xFFFF);
    }

    private void start(@Nullable Callback callback, @Nullable ResultTarget<?> resultTarget) {
        final RouterRequest request;
        try {
            if (hostAndPath == null) {
                throw new IllegalStateException("hostAndPath was not set");
            }
            Integer code = requestCode;
            if (code == null && resultTarget != null) {
                code = randomRequestCode();
            }
            String url = Component.getConfig().getDefaultScheme() + "://" + hostAndPath;
            request = new RouterRequest(context, url, bundle, intentFlags, code);
        } catch (RuntimeException e) {
            new Flow(null, callback, resultTarget).onError(e);
            return;
        }
        final Flow flow = new Flow(request, callback, resultTarget);
        Utils.runOnMainThread(() -> run(flow, request));
    }

    private static void run(Flow flow, RouterRequest request) {
        if (request.getRawActivity() != null && request.getActivity() == null) {
            flow.cancel();
            return;
        }
        RouterBean routerBean = Component.findRouterBean(request.getUrl());
        if (routerBean == null) {
            flow.onError(new ActivityNotFoundException("no page is registered for " + request.getUrl()));
            return;
        }
        List<RouterInterceptor> interceptors = new ArrayList<>();
        try {
            interceptors.addAll(Component.globalInterceptors());
            interceptors.addAll(Component.pageInterceptors(routerBean));
        } catch (RuntimeException e) {
            flow.onError(e);
            return;
        }
        interceptors.add(new StartInterceptor(flow));
        new InterceptorChain(interceptors, 0, request, flow).proceed(request);
    }

    private interface ResultMapper<T> {
        T map(ActivityResult result) throws Exception;
    }

    private static final class ResultTarget<T> {

        final BiCallback<T> callback;
        final ResultMapper<T> mapper;

        ResultTarget(BiCallback<T> callback, ResultMapper<T> mapper) {
            this.callback = Utils.checkNullPointer(callback);
            this.mapper = mapper;
        }

        void deliver(RouterRequest originalRequest, RouterResult routerResult, ActivityResult result) {
            T value;
            try {
                value = mapper.map(result);
            } catch (Exception e) {
                callback.onError(new RouterErrorResult(originalRequest, e));
                return;
            }
            callback.onSuccess(routerResult, value);
        }

    }

    /**
     * The state of one jump: ends once, in success, error or cancel, and tells the caller on the main
     * thread.
     */
    private static final class Flow implements RouterInterceptor.Callback {

        @Nullable
        final RouterRequest originalRequest;
        @Nullable
        final Callback callback;
        @Nullable
        final ResultTarget<?> resultTarget;
        private boolean complete;
        private boolean canceled;
        @Nullable
        private ActivityResult activityResult;

        Flow(@Nullable RouterRequest originalRequest, @Nullable Callback callback,
             @Nullable ResultTarget<?> resultTarget) {
            this.originalRequest = originalRequest;
            this.callback = callback;
            this.resultTarget = resultTarget;
        }

        boolean awaitsResult() {
            return resultTarget != null;
        }

        synchronized void setActivityResult(ActivityResult activityResult) {
            this.activityResult = activityResult;
        }

        private synchronized boolean end(boolean cancel) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = cancel;
            return true;
        }

        @Override
        public void onSuccess(final RouterResult result) {
            if (!end(false)) {
                return;
            }
            final ActivityResult received;
            synchronized (this) {
                received = activityResult;
            }
            Utils.runOnMainThread(() -> {
                if (resultTarget != null) {
                    if (received == null) {
                        resultTarget.callback.onError(new RouterErrorResult(originalRequest,
                                new IllegalStateException("the page was started without waiting for its result")));
                    } else {
                        resultTarget.deliver(originalRequest, result, received);
                    }
                } else if (callback != null) {
                    callback.onSuccess(result);
                    callback.onEvent(result, null);
                }
            });
        }

        @Override
        public void onError(final Throwable error) {
            if (!end(false)) {
                return;
            }
            final RouterErrorResult errorResult = new RouterErrorResult(originalRequest, error);
            Utils.runOnMainThread(() -> {
                if (resultTarget != null) {
                    resultTarget.callback.onError(errorResult);
                } else if (callback != null) {
                    callback.onError(errorResult);
                    callback.onEvent(null, errorResult);
                } else {
                    LogUtil.log("jump to " + (originalRequest == null ? "?" : originalRequest.getUrl())
                            + " failed: " + error);
                }
            });
        }

        void cancel() {
            if (!end(true)) {
                return;
            }
            Utils.runOnMainThread(() -> {
                if (resultTarget != null) {
                    resultTarget.callback.onCancel(originalRequest);
                } else if (callback != null) {
                    callback.onCancel(originalRequest);
                }
            });
        }

        @Override
        public synchronized boolean isComplete() {
            return complete && !canceled;
        }

        @Override
        public synchronized boolean isCanceled() {
            return canceled;
        }

        @Override
        public synchronized boolean isEnd() {
            return complete;
        }

    }

    /**
     * The last step of every chain: builds the Intent of the registered page and starts it.
     */
    private static final class StartInterceptor implements RouterInterceptor {

        private final Flow flow;

        StartInterceptor(Flow flow) {
            this.flow = flow;
        }

        @Override
        public void intercept(Chain chain) throws Exception {
            RouterRequest request = chain.request();
            Activity rawActivity = request.getRawActivity();
            if (rawActivity != null && request.getActivity() == null) {
                flow.cancel();
                return;
            }
            Context context = request.getContext();
            if (context == null) {
                throw new IllegalStateException("no Context to start " + request.getUrl() + " from");
            }
            RouterBean routerBean = Component.findRouterBean(request.getUrl());
            if (routerBean == null) {
                throw new ActivityNotFoundException("no page is registered for " + request.getUrl());
            }
            CustomerIntentCall intentCall = routerBean.getCustomerIntentCall();
            Intent intent;
            if (intentCall != null) {
                intent = intentCall.get(request);
            } else if (routerBean.getTargetClass() != null) {
                intent = new Intent(context, routerBean.getTargetClass());
            } else {
                throw new IllegalStateException("route " + request.getUrl() + " has no target");
            }
            if (intent == null) {
                throw new IllegalStateException("route " + request.getUrl() + " built no Intent");
            }
            intent.putExtras(request.getBundle());
            for (Integer flags : request.getIntentFlags()) {
                intent.addFlags(flags);
            }
            if (rawActivity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            RouterResult routerResult = new RouterResult(flow.originalRequest, request);
            Integer code = request.getRequestCode();
            if (flow.awaitsResult()) {
                if (!(rawActivity instanceof ComponentActivity)) {
                    throw new IllegalStateException("a result can only come back to a ComponentActivity, not "
                            + context);
                }
                launchForResult((ComponentActivity) rawActivity, intent, code == null ? 0 : code,
                        chain.callback(), routerResult);
            } else if (code != null && rawActivity != null) {
                rawActivity.startActivityForResult(intent, code);
                chain.callback().onSuccess(routerResult);
            } else {
                context.startActivity(intent);
                chain.callback().onSuccess(routerResult);
            }
        }

        /**
         * Starts the page through the activity's result registry; the chain succeeds when the result
         * arrives, and the jump is cancelled if the activity is destroyed first.
         */
        private void launchForResult(final ComponentActivity activity, Intent intent, final int requestCode,
                                     final RouterInterceptor.Callback chainCallback,
                                     final RouterResult routerResult) {
            final String key = "com.xiaojinzi.component.result." + RESULT_KEY_SEQUENCE.incrementAndGet();
            @SuppressWarnings("unchecked")
            final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            final LifecycleEventObserver destroyObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    launcher[0].unregister();
                    flow.cancel();
                }
            };
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        activity.getLifecycle().removeObserver(destroyObserver);
                        flow.setActivityResult(new ActivityResult(requestCode, result.getResultCode(),
                                result.getData()));
                        chainCallback.onSuccess(routerResult);
                    });
            activity.getLifecycle().addObserver(destroyObserver);
            try {
                launcher[0].launch(intent);
            } catch (RuntimeException e) {
                launcher[0].unregister();
                activity.getLifecycle().removeObserver(destroyObserver);
                throw e;
            }
        }

    }

    /**
     * Runs interceptor number index with a chain for the next one. An interceptor that throws, or
     * proceeds twice, fails the jump.
     */
    public static class InterceptorChain implements RouterInterceptor.Chain {

        private final List<RouterInterceptor> interceptors;
        private final int index;
        private final RouterRequest request;
        private final RouterInterceptor.Callback callback;
        private boolean proceeded;

        public InterceptorChain(List<RouterInterceptor> interceptors, int index, RouterRequest request,
                                RouterInterceptor.Callback callback) {
            this.interceptors = Utils.checkNullPointer(interceptors);
            this.index = index;
            this.request = request;
            this.callback = Utils.checkNullPointer(callback);
        }

        public int index() {
            return index;
        }

        public List<RouterInterceptor> interceptors() {
            return interceptors;
        }

        @Override
        public RouterRequest request() {
            return request;
        }

        public RouterInterceptor.Callback rawCallback() {
            return callback;
        }

        @Override
        public RouterInterceptor.Callback callback() {
            return rawCallback();
        }

        @Override
        public void proceed(final RouterRequest request) {
            final RouterInterceptor.Callback stepCallback = callback();
            Utils.runOnMainThread(() -> {
                if (stepCallback.isEnd()) {
                    return;
                }
                if (request == null) {
                    stepCallback.onError(new NullPointerException("proceed was called with a null request"));
                    return;
                }
                synchronized (this) {
                    if (proceeded) {
                        stepCallback.onError(new IllegalStateException(
                                "an interceptor must call proceed only once"));
                        return;
                    }
                    proceeded = true;
                }
                if (index >= interceptors.size()) {
                    stepCallback.onError(new IllegalStateException("no interceptor left at " + index));
                    return;
                }
                RouterInterceptor interceptor = interceptors.get(index);
                InterceptorChain next = new InterceptorChain(interceptors, index + 1, request, stepCallback);
                try {
                    interceptor.intercept(next);
                } catch (Throwable e) {
                    stepCallback.onError(e);
                }
            });
        }

    }

}
