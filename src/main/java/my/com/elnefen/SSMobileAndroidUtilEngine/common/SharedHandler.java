package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder;

/**
 * This SharedHandler will provide the shared handler and executor service for usage globally.
 *
 */
public class SharedHandler {
    private static SharedHandler instance;

    private HandlerThread handlerThread;
    private Handler mainHandler;
    private Handler backgroundHandler;
    private ExecutorService executorService;
    private ScheduledExecutorService scheduledExecutorService;

    static {
        try {
            instance = new SharedHandler();
        } catch (SharedHandlerException ignored) {
            // Ignored.
        }
    }

    private SharedHandler() {
        handlerThread = new HandlerThread(StringDecoder.decode("", 76));
        handlerThread.start();

        mainHandler = new Handler(Looper.getMainLooper());
        backgroundHandler = new Handler(handlerThread.getLooper());
        executorService = Executors.newCachedThreadPool();
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Get the reference to a thread's background handler.
     *
     * @return <code>Handler</code> reference of a thread.
     */
    public static Handler getBackgroundHandler() {
        try {
            return instance.backgroundHandler;
        } catch (SharedHandlerException ignored) {
            return null;
        }
    }

    /**
     * Get the reference to a thread's executor service.
     *
     * @return <code>ExecutorService</code> reference of a thread.
     */
    public static ExecutorService getExecutorService() {
        try {
            return instance.executorService;
        } catch (SharedHandlerException ignored) {
            return null;
        }
    }

    /**
     * Get the reference to a main UI thread's handler.
     *
     * @return <code>Handler</code> reference of the main UI thread.
     */
    public static Handler getMainHandler() {
        try {
            return instance.mainHandler;
        } catch (SharedHandlerException ignored) {
            return null;
        }
    }

    /**
     * Get the reference to a thread's schedulable executor service.
     *
     * @return <code>ScheduledExecutorService</code> reference of a thread.
     */
    public static ScheduledExecutorService getScheduledExecutorService() {
        try {
            return instance.scheduledExecutorService;
        } catch (SharedHandlerException ignored) {
            return null;
        }
    }

    /**
     * Run the runnable instance on the background thread.
     *
     * @param runnable
     *            The runnable instance need to be executed.
     */
    public static void runBgThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        instance.executorService.submit(runnable);
    }

    /**
     * Run the runnable instance on the main UI thread.
     *
     * @param runnable
     *            The runnable instance need to be executed.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        instance.mainHandler.post(runnable);
    }

    /**
     * Run the runnable instance on the scheduled executor service.
     *
     * @param runnable
     *            The runnable instance need to be executed.
     * @param delayMillis
     *            The delay time to execute the populated runnable instance.
     */
    public static synchronized void runBgThread(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }

        try {
            // A shut down executor accepts no new tasks, so a fresh one is needed.
            if (instance.scheduledExecutorService.isShutdown()) {
                instance.scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            }

            instance.scheduledExecutorService.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
            instance.scheduledExecutorService.shutdown();
        } catch (SharedHandlerException ignored) {
            // Ignored.
        }
    }

    /**
     * Run the runnable instance on the main UI thread with the delayed method.
     *
     * @param runnable
     *            The runnable instance need to be executed.
     * @param delayMillis
     *            The delay time to execute the populated runnable instance.
     */
    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }

        instance.mainHandler.postDelayed(runnable, delayMillis);
    }
}
