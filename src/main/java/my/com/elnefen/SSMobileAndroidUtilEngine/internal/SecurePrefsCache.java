/*
 * Stores strings, string lists and Gson-serialized objects in named SharedPreferences files, with
 * each entry's name and value encrypted by CryptoUtil.AES. The typed put and get methods turn
 * their data into one string, a JSON array for lists and Gson JSON for objects. That string passes
 * through putValue and getValue, which do the encryption. When no crypto key is given, a key from
 * CryptoUtil.AES.getRuntimeKey is used instead. Calls that reach storage reopen the file by name
 * into the shared static prefs and editor fields.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;

import org.json.JSONArray;
import org.json.JSONException;

public final class SecurePrefsCache {

	private static SharedPreferences	prefs	= null;
	private static SharedPreferences.Editor		editor	= null;

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private SecurePrefsCache()
	{
		super();
	}

	public static final List<String> getList(String prefsCacheName, String key, String cryptoKey) {
		if(key==null) {
			return null;
		}

		String jsonList = getValue(prefsCacheName, key, cryptoKey);
		// A missing or empty stored value yields null, never an empty list, which matches putList
		// handing empty lists to putValue as null.
		if(jsonList == null || jsonList.length()<=0) {
			return null;
		}

		try {
			JSONArray jsonArray = new JSONArray(jsonList);

			List<String> result = new ArrayList<String>();

			for (int i=0; i<jsonArray.length(); i++) {
				// Each element is cast to String, so the array is expected to hold only strings,
				// as putList writes it.
				result.add((String)jsonArray.get(i));
			}

			return result;
		} catch (JSONException e) {
			if(AndroidUtilAPI.getLogger()!=null && AndroidUtilAPI.getLogger().isDebugEnabled()) {
				AndroidUtilAPI.getLogger().debug(StringDecoder.decode("", 124)+key);
			}
			return null;
		}
	}

	public static final void putList(String prefsCacheName, String key, List<String> dataList, String cryptoKey) {
		if(key==null) {
			return;
		}

		JSONArray jsonArray = null;

		if(dataList!=null) {
			jsonArray = new JSONArray();
			for (int i=0; i<dataList.size(); i++) {
				jsonArray.put(dataList.get(i));
			}
		}

		// Null and empty lists both reach putValue as null instead of as the text of an empty
		// array.
		putValue(prefsCacheName, key, jsonArray!=null && jsonArray.length()>0 ? jsonArray.toString() : null, cryptoKey);
	}

	public static final void putObjectList(String prefsCacheName, String key, List<?> objectList, String cryptoKey) {
		if(key==null) {
			return;
		}

		List<String> dataList = null;

		if(objectList!=null) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			Gson gson = gsonBuilder.create();

			dataList = new ArrayList<String>();

			// Each object becomes its own JSON string, so the stored array holds strings, not
			// nested objects: a list with one object {"a":1} is saved as the array ["{\"a\":1}"].
			for (Object obj : objectList) {
				dataList.add(gson.toJson(obj));
			}
		}

		putList(prefsCacheName, key, dataList, cryptoKey);
	}

	public static final List<Object> getObjectList(String prefsCacheName, String key, String className, String cryptoKey) {
		if(key==null || className==null) {
			return null;
		}

		List<String> stringList = getList(prefsCacheName, key, cryptoKey);
		if(stringList != null) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			Gson gson = gsonBuilder.create();

			List<Object> objectList = new ArrayList<Object>();

			try {
				for (String stringObj : stringList) {
					// Class.forName resolves className by its fully qualified name for each
					// element, and a name that cannot be found drops the whole list to null.
					objectList.add(gson.fromJson(stringObj, Class.forName(className)));
				}

				if(objectList.size()>0) {
					return objectList;
				}

			} catch (ClassNotFoundException e) {
				if(AndroidUtilAPI.getLogger()!=null && AndroidUtilAPI.getLogger().isDebugEnabled()) {
					AndroidUtilAPI.getLogger().debug(StringDecoder.decode("", 95)+key);
				}
			}
		}

		return null;
	}

	public static final void putObject(String prefsCacheName, String key, Object object, String cryptoKey) {
		if(key==null) {
			return;
		}

		GsonBuilder gsonBuilder = new GsonBuilder();
		Gson gson = gsonBuilder.create();

		// Gson turns a null object into the text null, which getObject later reads back as null.
		putValue(prefsCacheName, key, gson.toJson(object), cryptoKey);
	}

	public static final Object getObject(String prefsCacheName, String key, String className, String cryptoKey) {
		if(key==null) {
			return null;
		}

		String stringObj = getValue(prefsCacheName, key, cryptoKey);
		if(stringObj != null && stringObj.length()>0) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			Gson gson = gsonBuilder.create();

			try {
				// Both bad JSON and an unknown class name end in a debug log and a null return.
				return gson.fromJson(stringObj, Class.forName(className));
			} catch (JsonSyntaxException e) {
				if(AndroidUtilAPI.getLogger()!=null && AndroidUtilAPI.getLogger().isDebugEnabled()) {
					AndroidUtilAPI.getLogger().debug(StringDecoder.decode("", 44)+key);
				}
			} catch (ClassNotFoundException e) {
				if(AndroidUtilAPI.getLogger()!=null && AndroidUtilAPI.getLogger().isDebugEnabled()) {
					AndroidUtilAPI.getLogger().debug(StringDecoder.decode("", 91)+key);
				}
			}
		}

		return null;
	}

	public static final void clearPrefs(String prefsCacheName) {
		// Clears every entry of the named file, whatever crypto key wrote it; commit writes
		// synchronously before returning.
		prefs = AndroidUtilAPI.getAppContext().getSharedPreferences(prefsCacheName, Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.clear();
		editor.commit();
	}

	public static final void removeValue(String prefsCacheName, String key, String cryptoKey) {
		if(key==null) {
			return;
		}

		if(StringFormatUtil.isEmptyString(cryptoKey)) {
			cryptoKey = CryptoUtil.AES.getRuntimeKey(StringDecoder.decode("", 26), StringDecoder.decode("", 78));
		}
		// The key name is encrypted the same way putValue stores it, so the entry removed is the
		// one written under that name.
		key = CryptoUtil.AES.encrypt(cryptoKey, key, CryptoUtil.EncodingMode.EncodingModeHexKeyHexData);

		prefs = AndroidUtilAPI.getAppContext().getSharedPreferences(prefsCacheName, Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.remove(key);
		editor.commit();
	}

	public static final List<String> getAllValues(String prefsCacheName, String cryptoKey) {
		prefs = AndroidUtilAPI.getAppContext().getSharedPreferences(prefsCacheName, Context.MODE_PRIVATE);
		Map<String, ?> allValues = prefs.getAll();

		// An empty file returns null, as does one where no stored name decrypts to non-empty text.
		if(allValues==null || allValues.size()<=0) {
			return null;
		}

		List<String> valueList = new ArrayList<String>();

		Set<String> keyList = allValues.keySet();

		for(String keyStr : keyList) {
			String runtimeKey = cryptoKey;
			if(StringFormatUtil.isEmptyString(cryptoKey)) {
				runtimeKey = CryptoUtil.AES.getRuntimeKey(StringDecoder.decode("", 89), StringDecoder.decode("", 91));
			}

			// Stored keys are encrypted, so decrypting them yields the plain key names.
			String valueEntry= CryptoUtil.AES.decrypt(runtimeKey, keyStr, CryptoUtil.EncodingMode.EncodingModeHexKeyHexData);

			if(!StringFormatUtil.isEmptyString(valueEntry)) {
				valueList.add(valueEntry);
			}
		}

		if(valueList.isEmpty()) {
			return null;
		} else {
			return valueList;
		}
	}

	/**
	 * Static and synchronized, so calls to putValue and getValue run one at a time.
	 */
	public static synchronized void putValue(String prefsCacheName, String key, String value, String cryptoKey)
	{
		if(key==null) {
			return;
		}


		try {
			String runtimeKey = cryptoKey;
			if(StringFormatUtil.isEmptyString(cryptoKey)) {
				runtimeKey = CryptoUtil.AES.getRuntimeKey(StringDecoder.decode("", 38), StringDecoder.decode("", 122));
			}

			String keyEnc = CryptoUtil.AES.encrypt(runtimeKey, key, CryptoUtil.EncodingMode.EncodingModeHexKeyHexData);

			// Only the key name and a masked placeholder go to the log, never the value.
			AndroidDeviceUtil.addLog(StringDecoder.decode("", 68), String.format(Locale.ENGLISH, StringDecoder.decode("", 30), key, "***"));

			// The key name and the value are encrypted with runtime keys derived separately when
			// no crypto key is given.
			if(StringFormatUtil.isEmptyString(cryptoKey)) {
				cryptoKey = CryptoUtil.AES.getRuntimeKey(StringDecoder.decode("", 36), StringDecoder.decode("", 74));
			}

			String valueEnc = CryptoUtil.AES.encrypt(cryptoKey, value, CryptoUtil.EncodingMode.EncodingModeHexKeyHexData);
			prefs = AndroidUtilAPI.getAppContext().getSharedPreferences(prefsCacheName, Context.MODE_PRIVATE);

			editor = prefs.edit();
			editor.putString(keyEnc, valueEnc);
			editor.commit();
		} catch(FingerprintStateException e) {
			// When FingerprintStateException is thrown, nothing is stored and the caller gets no
			// signal.
			return;
		}
	}

	/**
	 * Lookup works only if encrypting the same key name with the same crypto key yields the same
	 * text that putValue stored.
	 */
	public static synchronized String getValue(String prefsCacheName, String key, String cryptoKey)
	{
		if(key==null) {
			return null;
		}

		prefs = AndroidUtilAPI.getAppContext().getSharedPreferences(prefsCacheName, Context.MODE_PRIVATE);

		String runtimeKey = cryptoKey;
		if(StringFormatUtil.isEmptyString(cryptoKey)) {
			runtimeKey = CryptoUtil.AES.getRuntimeKey(StringDecoder.decode("", 74), StringDecoder.decode("", 40));
		}
		key = CryptoUtil.AES.encrypt(runtimeKey, key, CryptoUtil.EncodingMode.EncodingModeHexKeyHexData);

		// The key variable now holds the stored ciphertext, or null when no entry has that name.
		key = prefs.getString(key, null);

		if(StringFormatUtil.isEmptyString(cryptoKey)) {
			cryptoKey = CryptoUtil.AES.getRuntimeKey(StringDecoder.decode("", 34), StringDecoder.decode("", 84));
		}
		// The value is decrypted with the crypto key or a separately derived runtime key, as
		// putValue encrypted it.
		return CryptoUtil.AES.decrypt(cryptoKey, key, CryptoUtil.EncodingMode.EncodingModeHexKeyHexData);
	}

}
