/*
 * Runs on the shared background thread after a connection failure. It clears the service's pending
 * start so that a later connect does not begin updates by itself, then reports a fixed error code
 * with no message.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

class ConnectionFailedTask implements Runnable {

    // *****************
    // INTERNAL OBJECTS

    final ConnectionFailedListener listener;

    // ****
    // INIT

    ConnectionFailedTask(ConnectionFailedListener listener) {
      this.listener = listener;
    }

    // *****************
    // INTERNAL METHODS

    @Override
    public void run() {
      // reset
      listener.service.connectPending = false;

      try {
        // prompt error
        FusedLocationService.reportLocationError(listener.service, StringDecoder.decodeXor("*- \"", 19), null);
      } catch (CallbackFailure cb) {
        // do nothing
      }
    }
  }
