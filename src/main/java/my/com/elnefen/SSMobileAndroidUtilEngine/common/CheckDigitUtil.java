/*
 * Account-number check-digit service reached through one lazily created instance: on its first
 * call getInstance builds a CheckDigitValidator under a class lock, and later calls return that
 * same object. Subclasses provide checking plus script loading and syncing that report through a
 * listener.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.CheckDigitValidator;

public abstract class CheckDigitUtil {
	private static CheckDigitUtil instance = null;
	
	public static CheckDigitUtil getInstance() {
		if (instance == null) {
			synchronized (CheckDigitUtil.class) {
				if (instance == null) {
					instance = new CheckDigitValidator();
				}
			}
		}
		
		return instance;
	}

	public abstract CheckDigitResponse check(String accountNo);
	public abstract void loadJS(Context ctx, CheckDigitUtilListener listener, String file);

	public abstract void syncCheckDigitScript(Context ctx, CheckDigitUtilListener listener);
}
