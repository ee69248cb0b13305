/*
 * Groups the SDK's internal enumerations as nested types of one holder class, covering
 * address-edit entry points, acknowledgement kinds, card-binding views, list-row trailing
 * controls, card settings, CDCVM and card PIN screens, eKYC steps and close phases, and eKYC tip
 * dialogs. Most are plain constant sets; BindCardViewType derives a flag from a companion list,
 * and EkycTipsDialogType maps integer ids back to its constants.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkRuntimeFault20

class WalletSdkEnum {

    //region internal

    enum class ChangeEditAddressEntryMode {
        FromRegister,
        FromEditProfile,
        FromCardReplace
    }

    enum class AcknowledgementType {
        Spending,
        TopUp,
        Withdraw,
        ApplyCard,
        Order
    }

    enum class BindCardViewType {
        BindCardTopUpSubsequentCharge,
        BindCardSpendingSubsequentCharge,
        BindCardNewEntry,
        VisaCardEntry;

        /**
         * True only for constants listed in subsequentChargeIds, so BindCardTopUpSubsequentCharge
         * gives true while BindCardNewEntry or VisaCardEntry gives false.
         */
        val isSubsequentCharge: Boolean get() = subsequentChargeIds.contains(this)

        companion object {
            // Being private, it can be reassigned only inside this companion; its order does not
            // matter because it is used only for a membership check.
            private var subsequentChargeIds: List<BindCardViewType> = listOf(
                BindCardTopUpSubsequentCharge,
                BindCardSpendingSubsequentCharge
            )
        }
    }

    enum class RecyclerViewSingleRowShowButton {
        NoButton,
        RightArrowButton,
        RightDownArrowButton,
        SmallRightArrowButton,
        ToggleButton,
        DeleteButton,
        RightLabel,
        RightUnderlineLabel,
        RadioButton,
        SelectedButton,
        RoundButton,
        RightCustomIcon
    }

    enum class CardSettings {
        TransactionSettings,
        SecuritySettings
    }

    enum class CDCVMViewType {
        CDCVMViewTypeCreate,
        CDCVMViewTypeConfirm,
        CDCVMViewTypeVerify,
        CDCVMViewTypeChange,
        CDCVMViewTypeReturnFromBG,
        CDCVMViewTypeRelaunchApp
    }

    enum class CardPinEntryType {
        CardPinEntryTypeCreate,
        CardPinEntryTypeConfirm,
        CardPinEntryTypeVerify,
        CardPinEntryTypeChange
    }

    enum class EkycStepType {
        EkycStepTypeInstructions,
        EkycStepTypeIdScanner,
        EkycStepTypeFaceScanner,
        EkycStepTypeAdditionalInfo,
        EkycStepTypeAdditionalInfoEdd
    }

    enum class CloseValidateProfilePhase {
        CloseValidateProfilePhaseEkycIntro,
        CloseValidateProfilePhaseTextScanner,
        CloseValidateProfilePhaseFaceScanner,
        CloseValidateProfilePhaseApplicationForm
    }

    /**
     * The ids 0 to 3 are distinct, so fromId finds at most one matching constant.
     */
    enum class EkycTipsDialogType(@JvmField val id: Int) {
        EkycTipsDialogTypeNone(0),
        EkycTipsDialogTypeNRIC(1),
        EkycTipsDialogTypePassport(2),
        EkycTipsDialogTypeSelfie(3);

        companion object {
            // Unknown ids fall back to EkycTipsDialogTypeNone
            @JvmStatic
            fun fromId(id: Int): WalletSdkEnum.EkycTipsDialogType? {
                try {
                    // Scans in declaration order and returns the first match, so fromId(2) gives
                    // EkycTipsDialogTypePassport, while fromId(7) matches nothing and falls
                    // through.
                    for(value in EkycTipsDialogType.values()) {
                        if(value.id == id) {
                            return value
                        }
                    }
                    return EkycTipsDialogTypeNone
                } catch (e: WalletSdkRuntimeFault20) {
                    // Because of this branch the return type is nullable, and callers must handle
                    // null even though unknown ids never produce it.
                    return null
                }
            }
        }
    }

    //endregion

}
