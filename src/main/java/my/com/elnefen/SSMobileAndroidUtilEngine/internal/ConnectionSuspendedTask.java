/*
 * Runs on the shared background thread after a suspension. It clears the pending start so that a
 * reconnect does not replay it, then reports a fixed error code with no message.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

class ConnectionSuspendedTask implements Runnable {

    // *****************
    // INTERNAL OBJECTS

    final ConnectionCallbacks listener;

    // ****
    // INIT

    ConnectionSuspendedTask(ConnectionCallbacks listener) {
      this.listener = listener;
    }

    // ***************
    // INTERNAL METHOD

    @Override
    public void run() {
      // reset
      listener.service.connectPending = false;

      try {
        // prompt error
        FusedLocationService.reportLocationError(listener.service, StringDecoder.decodeXor("ut{{", 108), null);
      } catch (CallbackFailure cb) {
        // do nothing
      }
    }
  }
