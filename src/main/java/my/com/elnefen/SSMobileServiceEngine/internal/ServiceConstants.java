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
}
