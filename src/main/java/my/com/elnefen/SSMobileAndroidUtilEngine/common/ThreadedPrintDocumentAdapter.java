/*
 * Print document adapter that passes each layout and write request to a one-thread executor, so
 * the jobs that subclasses build run off the calling thread, one at a time, in the order they were
 * submitted. Subclasses supply the jobs through createLayoutJob and createWriteJob. Write jobs
 * also receive the context, document name and print type stored at construction. onFinish shuts
 * the executor down and then notifies the listener, and after that the executor rejects new jobs.
 * A PrintAdapterException thrown while a job is being created becomes a failed layout or write
 * callback that carries its message.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/////////////////////////////
// PUBLIC ABSTRACT CLASSES

public abstract class ThreadedPrintDocumentAdapter extends PrintDocumentAdapter {

  ///////////////////
  // INNER INTERFACES

  public interface ThreadedPrintDocumentAdapterListener {
    /**
     * Called from onFinish after the executor has been shut down and the base onFinish has run.
     */
    public void threadedPrintDocumentAdapterListenerOnFinish();
  }

  ///////////////////
  // PRIVATE OBJECTS

  private ThreadedPrintDocumentAdapterListener listener;

  /**
   * These three values are stored once in the constructor and passed unchanged into every write
   * job.
   */
  private Context context = null;
  private String documentName = null;
  private SSPrintType printType = null;

  /**
   * The single worker thread keeps jobs strictly sequential, so a write never overlaps a layout.
   * The executor is shut down in onFinish and never recreated, so one adapter instance serves one
   * print session.
   */
  private ExecutorService executor = Executors.newFixedThreadPool(1);

  ///////////////////
  // INNER ABSTRACTS
  
  abstract protected static class LayoutJob implements Runnable {
    /**
     * Holds the onLayout arguments so that the subclass's run can use them on the executor thread
     * and report its result through resultCallback.
     */
    PrintAttributes oldAttributes;
    PrintAttributes newAttributes;
    CancellationSignal cancellationSignal;
    PrintDocumentAdapter.LayoutResultCallback resultCallback;
    Bundle extras;

    LayoutJob(PrintAttributes oldAttributes,
              PrintAttributes newAttributes,
              CancellationSignal cancellationSignal,
              PrintDocumentAdapter.LayoutResultCallback resultCallback,
              Bundle extras) {
      this.oldAttributes = oldAttributes;
      this.newAttributes = newAttributes;
      this.cancellationSignal = cancellationSignal;
      this.resultCallback = resultCallback;
      this.extras = extras;
    }
  }

  /**
   * Holds the onWrite arguments plus the adapter's context, document name and print type, so that
   * the subclass's run can write the document to descriptor on the executor thread.
   */
  abstract protected static class WriteJob implements Runnable {
    PageRange[] pageRanges;
    ParcelFileDescriptor descriptor;
    CancellationSignal cancellationSignal;
    PrintDocumentAdapter.WriteResultCallback writeCallback;
    Context context = null;
    String documentName = null;
    SSPrintType printType = null;

    WriteJob(PageRange[] pageRanges,
             ParcelFileDescriptor descriptor,
             CancellationSignal cancellationSignal,
             PrintDocumentAdapter.WriteResultCallback writeCallback,
             Context context,
             String documentName,
             SSPrintType printType) {
      this.pageRanges = pageRanges;
      this.descriptor = descriptor;
      this.cancellationSignal = cancellationSignal;
      this.writeCallback = writeCallback;
      this.context = context;
      this.printType = printType;
      this.documentName = documentName;
    }
  }

  ///////////////
  // CONSTRUCTOR

  ThreadedPrintDocumentAdapter(Context context, String documentName, SSPrintType printType, ThreadedPrintDocumentAdapterListener listener) {
    // The constructor is package-private, so only classes in this package can extend the adapter.
    // The listener can be replaced later through setListener.
    this.context = context;
    this.documentName = documentName;
    this.printType = printType;
    this.listener = listener;
  }

  //////////////////////////////////////////////
  // PROTECTED ABSTRACT METHODS TO OVERRIDE

  abstract ThreadedPrintDocumentAdapter.LayoutJob createLayoutJob(PrintAttributes oldAttributes,
                                                                  PrintAttributes newAttributes,
                                                                  CancellationSignal cancellationSignal,
                                                                  PrintDocumentAdapter.LayoutResultCallback resultCallback,
                                                                  Bundle extras);
  
  /**
   * Runs on the caller's thread for each onWrite. It may throw PrintAdapterException, which
   * onWrite turns into onWriteFailed.
   */
  abstract ThreadedPrintDocumentAdapter.WriteJob createWriteJob(PageRange[] pages,
                                                                ParcelFileDescriptor destination,
                                                                CancellationSignal cancellationSignal,
                                                                PrintDocumentAdapter.WriteResultCallback callback,
                                                                Context context,
                                                                String documentName,
                                                                SSPrintType printType);

  ////////////////
  // GET LISTENER

  public ThreadedPrintDocumentAdapterListener getListener() { return listener; }

  ////////////////////////
  // IMPLEMENT ON FINISH

  @Override
  public void onFinish() {

    try {

      // Shutting down first stops any later layout or write from being accepted. Jobs already
      // queued still run to completion, because shutdown does not interrupt them.
      executor.shutdown();
      super.onFinish();
      
      // Runs after the base cleanup on the caller's thread, while queued jobs may still be
      // executing.
      listener.threadedPrintDocumentAdapterListenerOnFinish();
    } catch (PrintAdapterException pae) {
      // do nothing
    }
  }

  //////////////////////
  // IMPLEMENT ON LAYOUT

  @Override
  public void onLayout(PrintAttributes oldAttributes,
                       PrintAttributes newAttributes,
                       CancellationSignal cancellationSignal,
                       PrintDocumentAdapter.LayoutResultCallback resultCallback,
                       Bundle extras) {

    try {

      // Only the job's run executes on the worker thread. The Future is discarded, so an exception
      // inside run is seen only through whatever callback the job itself invokes.
      executor.submit(createLayoutJob(oldAttributes, newAttributes, cancellationSignal, resultCallback, extras));
    } catch (PrintAdapterException pae) {
      // Only failures thrown while createLayoutJob builds the job reach this point.
      resultCallback.onLayoutFailed(pae.getMessage());
    }
  }

  ////////////////////
  // IMPLEMENT ON WRITE

  @Override
  public void onWrite(PageRange[] pages,
                      ParcelFileDescriptor destination,
                      CancellationSignal cancellationSignal,
                      PrintDocumentAdapter.WriteResultCallback callback) {

    try {

      // The fields captured at construction go along with the job, so the job does not need to
      // read back from the adapter.
      executor.submit(createWriteJob(pages, destination, cancellationSignal, callback, context, documentName, printType));
    } catch (PrintAdapterException pae) {
      callback.onWriteFailed(pae.getMessage());
    }
  }

  //////////////////
  // SET LISTENER

  public void setListener(ThreadedPrintDocumentAdapterListener listener) {

    try {

      // A later onFinish notifies this listener instead of the previous one.
      this.listener = listener;
    } catch (PrintAdapterException pae) {
      // do nothing
    }
  }
}
