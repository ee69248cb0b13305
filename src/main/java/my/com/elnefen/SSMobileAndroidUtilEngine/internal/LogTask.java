/*
 * Runnable that formats one log message and writes it to every sink of the owning EngineLogger. It
 * carries the arguments, the throwable and the process and thread ids captured when the message
 * was logged, so the log line reflects the caller rather than the thread that runs it.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

class LogTask implements Runnable {
    final EngineLogger owner;

    final int pid;
    final int tid;

    final String tag;
    final Throwable error;

    final Object[] args;
    final String format;

    LogTask(
            EngineLogger engine,
            Object[] varargs,
            String fmt,
            int processId,
            int threadId,
            String thisTag,
            Throwable err) {
        owner = engine;
        args = varargs;
        format = fmt;
        pid = processId;
        tid = threadId;
        tag = thisTag;
        error = err;
    }

    @Override
    public void run() {

        String formatted = null;

        try {
        // String.format runs only when there are arguments, so "100%" logged without arguments is
        // written verbatim instead of throwing.
        if (args != null && args.length > 0) {
            formatted = String.format(format, args);
        } else {
            formatted = format;
        }
        } catch (Exception f) {
            formatted = 
                    
                    StringDecoder.decodeXor("", 63) + f.getMessage();
        }
        
        // Each sink gets the same tag, message and throwable, in list order.
        for (LogSink w : owner.writers) {
            // On Linux-based Android the main thread's id equals the process id. Records from that
            // thread carry the owner tag alone; others get the thread id, a decoded separator and
            // the owner tag, e.g. tid 1234 gives "1234" + separator + tag.
            if (pid == tid) {
                w.log(
                        tag, owner.tag, formatted, error);
            } else {
                w.log(
                        tag, 
                        
                        "" + tid + StringDecoder.decodeXor("", 6) + owner.tag, formatted, error);
            }
        }
    }
}
