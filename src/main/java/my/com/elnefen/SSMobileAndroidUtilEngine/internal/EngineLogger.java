/*
 * Logger implementation that filters messages by a numeric level. It captures the process and
 * thread ids, then wraps the call in a LogTask handed to SharedHandler. LogTask.run formats the
 * message and writes it to every LogSink chosen in the constructor. The writers list and the owner
 * tag are shared with LogTask through package-private fields.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

public class EngineLogger implements Logger {

    /**
     * Read by LogTask and passed to each sink, alone or after the calling thread's id.
     */
    final String tag;

    /**
     * A message is enabled when level >= its threshold. For example, level 3 enables error,
     * warning and info but not debug or verbose, and a level of 0 or lower disables all of them.
     */
    static final int ERROR_LEVEL = 1;
    static final int WARNING_LEVEL = 2;
    static final int INFO_LEVEL = 3;
    static final int DEBUG_LEVEL = 4;
    static final int VERBOSE_LEVEL = 5;

    /**
     * Filled only in the constructor and then iterated by LogTask.run for every message.
     */
    final List<LogSink> writers;

    static final String NO_PREFIX = 
            new String();

    static final String NO_SUFFIX = 
            new String();

    /**
     * NO_TAG is the logTag passed by every public logging method.
     */
    static final String NO_TAG = 
            new String();

    static final String NO_LABEL = 
            new String();

    static final String NO_SEPARATOR = 
            new String();

    private final int level;

    /**
     * Sinks are added Android first, then file, so each message reaches them in that order;
     * context is passed only to FileLogger.getInstance.
     */
    public EngineLogger(int level, String stackTag, boolean androidLogWriter,
            boolean fileLogWriter, Context context) {

        this.tag = stackTag;
        this.level = level;

        writers = new ArrayList<LogSink>();

        // Rejects a logger with no sink by throwing IllegalStateException before any writer is
        // added.
        if (androidLogWriter == false && fileLogWriter == false) {
            throw new IllegalStateException();
        }

        if (androidLogWriter == true) {
            writers.add(AndroidLogger.getInstance());
        }

        if (fileLogWriter == true) {
            writers.add(FileLogger.getInstance(context));
        }
    }

    /**
     ***********************************************************************
     *************************** encapsulated methods **********************
     ***********************************************************************
     */

    private void logMessage(
            String logTag,
            String formatMessage,
            Object... params) {
        // Delegates with a null throwable and drops any EngineRuntimeException.
        try {
        logMessageWithThrowable(logTag, null, formatMessage, params);
        } catch (EngineRuntimeException ignore) {}
    }

    /**
     ***********************************************************************
     ***************************** public methods **************************
     ***********************************************************************
     */

    @Override
    public void debug(String formatMessage, Object... params) {
        // Each public method checks its level before logging, so disabled levels skip the id
        // lookup and task creation.
        if (isDebugEnabled()) {
            logMessage(NO_TAG, formatMessage, params);
        }
    }

    @Override
    public void error(String formatMessage, Object... params) {
        if (isErrorEnabled()) {
            logMessage(NO_TAG, formatMessage, params);
        }
    }

    @Override
    public void error(Throwable e, String formatMessage,
            Object... params) {
        if (isErrorEnabled()) {
            // The only public path that passes a throwable through to the sinks.
            logMessageWithThrowable(NO_TAG, e, formatMessage, params);
        }
    }

    @Override
    public void info(String formatMessage, Object... params) {
        if (isInfoEnabled()) {
            logMessage(NO_TAG, formatMessage, params);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        try {
        return level >= DEBUG_LEVEL;
        } catch (EngineRuntimeException b2) {
            return false;
        }
    }

    @Override
    public boolean isErrorEnabled() {
        return level >= ERROR_LEVEL;
    }

    @Override
    public boolean isInfoEnabled() {
        return level >= INFO_LEVEL;
    }

    @Override
    public boolean isVerboseEnabled() {
        return level >= VERBOSE_LEVEL;
    }

    @Override
    public boolean isWarningEnabled() {
        try {
        return level >= WARNING_LEVEL;
        } catch (EngineRuntimeException b2) {
            return false;
        }
    }

    @Override
    public void verbose(String formatMessage, Object... params) {
        if (isVerboseEnabled()) {
            logMessage(NO_TAG, formatMessage, params);
        }
    }

    @Override
    public void warning(String formatMessage, Object... params) {
        if (isWarningEnabled()) {
            logMessage(NO_TAG, formatMessage, params);
        }
    }

    private void logMessageWithThrowable(
            String logTag,
            Throwable e,
            String formatMessage,
            Object... params) {
        try {
        // The ids are read here, on the thread that logged, because the task may run on a
        // different thread; LogTask compares them to label the record.
        int tid = android.os.Process.myTid();
        int pid = android.os.Process.myPid();
        // Formatting and sink writes happen in LogTask.run, so a bad format string raises nothing
        // here.
        SharedHandler.runBgThread(new LogTask(
                this,
                params,
                formatMessage,
                pid,
                tid,
                logTag,
                e));
    }
        catch (EngineRuntimeException ignore) {}
    }
}
