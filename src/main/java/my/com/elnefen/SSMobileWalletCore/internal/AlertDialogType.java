/*
 * Four kinds of alert dialog, from one with no action to one with two buttons and two actions.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlertDialogType {
   AlertDialogTypeNoAction,
   AlertDialogTypeSingleAction,
   AlertDialogTypeTwoButtonsSingleAction,
   AlertDialogTypeTwoButtonsTwoActions;

   /**
    * Built once from values(), so every getEntries call returns this same shared list.
    */
   private static final EnumEntries<AlertDialogType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<AlertDialogType> getEntries() {
      return $ENTRIES;
   }
}
