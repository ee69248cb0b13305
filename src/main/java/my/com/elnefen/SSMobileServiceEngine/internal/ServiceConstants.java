/*
 * Holds internal constants: an empty byte array and six key slot and id strings. Each string is
 * computed once at class load by calling PayloadDAODecoder.decode with a string and a number.
 */
package my.com.elnefen.SSMobileServiceEngine.internal;

import my.com.elnefen.SSMobileServiceEngine.dao.PayloadDAODecoder;

final class ServiceConstants {
   // Constants   
   private ServiceConstants() {
   }

   /**
    * A zero-length array cannot be changed, so one instance can be shared.
    */
   public final static byte EMPTY_BYTES[] = {};

   // Keystore slot and id of each runtime key SessionCipher uses
   public static final String TOKEN_INIT_KEY_SLOT = PayloadDAODecoder.decode(
         "", 39);

   public static final String TOKEN_INIT_KEY_ID = PayloadDAODecoder.decode(
         "", 114);
   
   public static final String TOKEN_REFRESH_KEY_SLOT = PayloadDAODecoder.decode(
         "", 56);

   public static final String TOKEN_REFRESH_KEY_ID = PayloadDAODecoder.decode(
         "", 114);

   public static final String DEFAULT_KEY_SLOT = PayloadDAODecoder.decode(
         "", 27);

   public static final String DEFAULT_KEY_ID = PayloadDAODecoder.decode(
         "", 18);

}
