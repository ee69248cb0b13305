/*
 * Pairing callbacks that add CDCVM type selection and PIN setup to the base listener.
 */
package my.com.elnefen.SSMobileWalletHce.util.listener;

public interface SSWalletHcePairingListener extends SSWalletHceListener{

     void onSetupPin(String cdcvmType);
     void onSelectCdcvmType();
}
