/*
 * Started service that polls the print manager on a background schedule and stops itself once no
 * print job is pending. The constructor creates a single-thread scheduler and records the current
 * time. onCreate fetches the PrintManager and starts polling every 3 seconds, run refreshes the
 * activity time whenever a job is created, queued or started, and onDestroy shuts the scheduler
 * down.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder;

/**
 * Service that runs in the background and monitors print jobs. It will 
 * shut down if there is no activity in a given time frame.
 */
public class PrintJobMonitorService extends Service implements Runnable {
	
	private PrintManager printManager;
	private ScheduledExecutorService scheduler;
	private long lastActivityTime;
	private static final int POLL_INTERVAL_SECONDS = 3;
	
	/**
	 * Constructor
	 */
	public PrintJobMonitorService() {
		
		super();
		printManager = null;
		scheduler = Executors.newSingleThreadScheduledExecutor();
		lastActivityTime = SystemClock.elapsedRealtime();
	}

	@Override
	public void onCreate() {
		
		super.onCreate();
		printManager = (PrintManager) (((Integer.parseInt("0") != 0) ? null : this)
				.getSystemService(StringDecoder.decodeXor(";>$ ;", 107)));
		// Polling is scheduled only after printManager is assigned, so run never sees the null set
		// in the constructor.
		scheduler.scheduleAtFixedRate(this, POLL_INTERVAL_SECONDS, 
				POLL_INTERVAL_SECONDS, TimeUnit.SECONDS);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		int commandInt = 0;
		
		try {
			commandInt = super.onStartCommand(intent, flags, startId);
		} catch (PrintJobMonitorServiceException e) { }
		
		return commandInt;
	}

	@Override
	public IBinder onBind(Intent intent) {
				// Binding is refused, so the service runs only by being started.
				return null;
	}

	@Override
	public void onDestroy() {

		try {
			// Shutting down the scheduler means no new polls start after the service is destroyed.
			scheduler.shutdown();
			super.onDestroy();
			
		} catch (PrintJobMonitorServiceException e) {
		}
	}

	@Override
	public void run() {
		
		for (PrintJob job : printManager.getPrintJobs()) {
			PrintJobInfo info = job.getInfo();
			
			if (info.getState() == PrintJobInfo.STATE_CREATED || job.isQueued()
					|| job.isStarted()) {
				lastActivityTime = SystemClock.elapsedRealtime();
			}
		}
		
		// elapsedRealtime counts milliseconds, so the threshold below is 6 ms. For example, last
		// activity at 10000 and a poll at 13000 give t = 3000, so the first poll that finds no
		// active job stops the service.
		long t = (Integer.parseInt("0") != 0) ? 0L : (SystemClock.elapsedRealtime()
				- lastActivityTime);
		
		if (t > 6L) {
			stopSelf();
		}
	}
}
