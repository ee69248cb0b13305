/*
 * Holds the string keys and content-type names used to read bundle data, plus key arrays for
 * phones, SMS, emails and contacts. The arrays are built from decoded strings in a static
 * initializer.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

final public class BundleKeys {
    public static final String URL_KEY_NAME = "URL_KEY";

    public static final String NOTE_KEY_NAME = "NOTE_KEY";

    public static final class ContentTypes {
        public static final String TEXT = "TEXT_TYPE";

        public static final String EMAIL = "EMAIL_TYPE";

        public static final String PHONE = "PHONE_TYPE";

        public static final String SMS = "SMS_TYPE";

        public static final String CONTACT = "CONTACT_TYPE";

        public static final String LOCATION = "LOCATION_TYPE";

        private ContentTypes() {
        }
    }

    private BundleKeys() {
    }

    /**
     * BarcodeGenerator walks phoneKeys and emailKeys, looking up each entry in the bundle and
     * collecting every non-blank value.
     */
    public static final String[] phoneKeys;
    public static final String[] smsKeys;
    public static final String[] emailKeys;
    public static final String[] contactKeys;
    
    static {
        // Locals are filled first, and each final field is assigned exactly once after the try. If
        // a StorageException interrupts decoding, the arrays built before it keep their values and
        // the rest stay null.
        String[] phones = null;
        String[] sms = null;
        String[] emails = null;
        String[] contacts = null;
        try {
            phones = new String[] { StringDecoder.decodeXor("", 79),
                    StringDecoder.decodeXor("", 119),
                    StringDecoder.decodeXor("", 18) };
            sms = new String[] { StringDecoder.decodeXor("", 79),
                    StringDecoder.decodeXor("", 88),
                    StringDecoder.decodeXor("", 85) };
            emails = new String[] { StringDecoder.decodeXor("", 59),
                    StringDecoder.decodeXor("", 93),
                    StringDecoder.decodeXor("", 81) };
            contacts = new String[] { StringDecoder.decodeXor("", 96),
                    StringDecoder.decodeXor("", 32),
                    StringDecoder.decodeXor("", 36) };
        } catch (StorageException ignore) {
        }
        phoneKeys = phones;
        smsKeys = sms;
        emailKeys = emails;
        contactKeys = contacts;
    }

}
