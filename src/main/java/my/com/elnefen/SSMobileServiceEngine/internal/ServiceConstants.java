package my.com.elnefen.SSMobileServiceEngine.internal;

import my.com.elnefen.SSMobileServiceEngine.dao.PayloadDAODecoder;

final class ServiceConstants {
   // Constants   
   private ServiceConstants() {
   }

   public final static byte EMPTY_BYTES[] = {};

   public static final String lookupString1 = PayloadDAODecoder.decode(
         "", 39);

   public static final String lookupString2 = PayloadDAODecoder.decode(
         "", 114);
   
   public static final String lookupString3 = PayloadDAODecoder.decode(
         "", 56);

   public static final String lookupString4 = PayloadDAODecoder.decode(
         "", 114);

   public static final String lookupString5 = PayloadDAODecoder.decode(
         "", 27);

   public static final String lookupString6 = PayloadDAODecoder.decode(
         "", 18);

   // Keystore slot and id of each runtime key SessionCipher uses, in the order of the lookups above
   public static final String TOKEN_INIT_KEY_SLOT = lookupString1;
   public static final String TOKEN_INIT_KEY_ID = lookupString2;
   public static final String TOKEN_REFRESH_KEY_SLOT = lookupString3;
   public static final String TOKEN_REFRESH_KEY_ID = lookupString4;
   public static final String DEFAULT_KEY_SLOT = lookupString5;
   public static final String DEFAULT_KEY_ID = lookupString6;
}
