/*
 * Single-method callback interface that receives a clicked button's index and title.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public interface AlertDialogListener {
    void alertDialogHandlerButtonDidClicked(int clickedIndex, String buttonTitle);
}
