package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder;

public class PdfDocumentAdapter extends ThreadedPrintDocumentAdapter {
	
	/**
	 * Constructor
	 * @param context The Android Context for which this adapter is to be created
	 * @param documentName The name of the PDF document in the app's files directory, or its URL
	 * @param pdfType  The type of PDF document, i.e. a URL or a PDF input stream
	 * @param listener  The interface to listen for PDF creation completion
	 */
	public PdfDocumentAdapter(Context context, String documentName, SSPrintType pdfType, ThreadedPrintDocumentAdapterListener listener) {
		super(context, documentName, pdfType, listener);
	}
	
	/**
	 * Create threaded {@link ThreadedPrintDocumentAdapter.LayoutJob}
	 * @param oldAttributes The old print attributes
	 * @param newAttributes The new print attributes
	 * @param cancellationSignal The signal for observing cancellation requests
	 * @param layoutResultCallback The callback for reporting success or failure of the layout operation.
	 * @param metadata The optional metadata to associate with this layout operation.
	 * @return Resultant {@link ThreadedPrintDocumentAdapter.LayoutJob}
	 */
	@Override
	LayoutJob createLayoutJob(PrintAttributes oldAttributes, PrintAttributes newAttributes,
			CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle metadata) {
		
		LayoutJob layoutJob = null;
		
		try {
			layoutJob = new PdfLayoutJob(oldAttributes, newAttributes, cancellationSignal, layoutResultCallback, metadata);
		} catch (PdfDocumentAdapterException e) {}
		
		return layoutJob;
	}
	
	/**
	 * Create threaded {@link ThreadedPrintDocumentAdapter.WriteJob}
	 * @param pages The pages to be written.
	 * @param destination The destination file in which to write.
	 * @param cancellationSignal The signal for observing cancellation requests
	 * @param writeResultCallback The callback for reporting success or failure of the write operation.
	 * @param context The Android Context for which this adapter is to be created
	 * @param documentName The name of the PDF document in the app's files directory, or its URL
	 * @param pdfType  The type of PDF document, i.e. a URL or a PDF input stream
	 * @return Resultant {@link ThreadedPrintDocumentAdapter.WriteJob}
	 */	
	@Override
	ThreadedPrintDocumentAdapter.WriteJob createWriteJob(PageRange[] pages, ParcelFileDescriptor destination,
			CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback, Context context, String documentName,
			SSPrintType pdfType) {
		
		WriteJob writeJob = null;
		
		try {
			writeJob = new PdfWriteJob(pages, destination, cancellationSignal, writeResultCallback, context, documentName, pdfType);
		} catch (PdfDocumentAdapterException e) {}
		
		return writeJob;
	}
	

	private static class PdfLayoutJob extends LayoutJob {
		PdfLayoutJob(PrintAttributes oldAttributes, PrintAttributes newAttributes,
				CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
			super(oldAttributes, newAttributes, cancellationSignal, layoutResultCallback, bundle);
		}
		
		/**
		 * Reports the layout result, flagging it as changed when the
		 * new print attributes differ from the old ones.
		 * @see java.lang.Runnable#run()
		 */
		public void run() {

			if (cancellationSignal.isCanceled()) {
				resultCallback.onLayoutCancelled();
				
				return;
			}
			
			// Construct and return the layout result
			PrintDocumentInfo.Builder builder = new PrintDocumentInfo.
					Builder(StringDecoder.decodeXor("", 75));

			if ((Integer.parseInt("") == 0)) {
				builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT);
			}

			builder.setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
				.build();

			PrintDocumentInfo info = builder.build();
			
			LayoutResultCallback callback = ((Integer.parseInt("") == 0)) ? resultCallback : null;
			
			callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
		}
	}
	
	private static class PdfWriteJob extends WriteJob {

		PdfWriteJob(PageRange[] pages, ParcelFileDescriptor destination,
				CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback, Context context, String documentName,
				SSPrintType pdfType) {
			super(pages, destination, cancellationSignal, writeResultCallback, context, documentName, pdfType);
		}
		
		/**
		 * Copies the PDF document to the print destination.
		 */
		public void run() {
			
			InputStream input = null;
			OutputStream output = null;
			Exception failure = null;
			
			try {
				try {
					String filePath = ((Integer.parseInt("") != 0) ? null : context.getFilesDir()).getPath().toString()
							+ File.separator + documentName;
					
					// 1. get an input stream
					switch (printType) {			
						case SSPrintTypeUrl:
							URL url = new URL(documentName);
							input = url.openStream();
							break;
			
						case SSPrintTypeInputDocument:
							input = new FileInputStream(filePath);
							break;
						default:
							input = new FileInputStream(filePath);
							break;
					}
					
					// 2. open an output stream
					output = new FileOutputStream(descriptor.getFileDescriptor());
					
					//load the PDF document
					byte[] buf = new byte[16384];
					int bytesRead;
					
					while ((bytesRead = input.read(buf)) >= 0) {
						
						if (cancellationSignal.isCanceled()) {
							break;
						}
						
						output.write(buf, 0, bytesRead);
					}
					
					if (cancellationSignal.isCanceled()) {
						writeCallback.onWriteCancelled();
						
					} else {
						// Tell the framework to write the whole document unless cancelled.
						writeCallback.onWriteFinished(
								(Integer.parseInt("") == 0) ? new PageRange[] { PageRange.ALL_PAGES } : null);
					}
					
				} catch (Exception e) {
					failure = e;
				}
				
				if (failure != null) {
					writeCallback.onWriteFailed((Integer.parseInt("") == 0) ? failure.getMessage() : null);
					Log.e(this.getClass().getSimpleName(), StringDecoder.decodeXor("", 97), failure);
				}
			} catch (Throwable t) {
				try {
					if (input != null) {
						input.close();
					}
					if (output != null) {
						output.close();
					}
				} catch (IOException e) {
					Log.e(this.getClass().getSimpleName(), StringDecoder.decodeXor("", 68), e);
				}
				throw t;
			}
			
			try {
				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				Log.e(this.getClass().getSimpleName(), StringDecoder.decodeXor("", (failure != null) ? 59 : 8), e);
			}
		}
	}
}
