/*
 * Holds the state of a wallet card model as plain fields behind final getters and setters, with no
 * logic besides the constructor's defaults. The constructor passes the WalletCardModel type string
 * from CoreServiceRegistry.ModelType to BaseModelDAO and then sets the card count to -1 through
 * initDefaults. Every setter stores its argument as given, without checks, so lists and nested
 * objects are shared with the caller rather than copied. Eleven fields carry
 * GsonExclusionDeserializer, one carries GsonExclusionSerializer and eleven carry neither.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletAccountSettingsDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO;

public final class WalletCardModelDAO extends BaseModelDAO {

    @GsonExclusionDeserializer
    private String pendingOobId;
    @GsonExclusionDeserializer
    private String mobileNo;
    @GsonExclusionDeserializer
    private UserProfileDAO userProfile;

    private String androidId;
    @GsonExclusionDeserializer
    private boolean isWebCdcvmBlocked;
    /**
     * This is the only field here marked GsonExclusionSerializer. By contrast, isWebCdcvmBlocked
     * just above carries GsonExclusionDeserializer.
     */
    @GsonExclusionSerializer
    private boolean unblockWebCdcvm;

    @GsonExclusionDeserializer
    private List<BillPaymentDetailDAO> billPaymentFavouriteList;
    /**
     * Starts at -1 via initDefaults instead of the int default of 0, so a count that was never set
     * can be told apart from a real count of zero.
     */
    @GsonExclusionDeserializer
    private int totalWalletCardCount;
    private boolean allowIssueCard;
    /**
     * walletCardList and totalWalletCardCount are set separately and the count is never computed
     * from the list size, so the two can disagree.
     */
    @GsonExclusionDeserializer
    private List<WalletCardDAO> walletCardList;
    @GsonExclusionDeserializer
    private String cardReplacementCharges;
    /**
     * Unlike totalWalletCardCount, this count keeps the int default of 0 until setTotalPrepaidCard
     * is called.
     */
    @GsonExclusionDeserializer
    private int totalPrepaidCard;
    private boolean isRefreshAll;
    @GsonExclusionDeserializer
    private List<WalletCardDAO> topUpFavouriteCardList;
    private String supplementWalletId;
    @GsonExclusionDeserializer
    private List<UserProfileDAO> supplementaryProfileList;

    /**
     * The three account settings fields are set independently, and changing one leaves the other
     * two as they were. The id starts at 0 and the value at false.
     */
    private int accountSettingsTypeId;
    private boolean accountSettingsTypeValue;
    private WalletAccountSettingsDAO accountSettings;

    /**
     * Kept apart from selectedWalletCard below, and setting one never updates the other.
     */
    private List<String> selectedWalletCardIdList;

    private WalletCardDAO selectedWalletCard;

    private List<WalletAccountSettingsDAO> accountSettingsList;

    private AddressDAO deliveryAddress;

    /**
     * Default Constructor
     */
    public WalletCardModelDAO() {
        // Passes the WalletCardModel constant's string form to BaseModelDAO before any field of
        // this class is given a value.
        super(CoreServiceRegistry.ModelType.WalletCardModel.toString());
        // Runs after super returns, so the -1 overwrites the field's default of 0. initDefaults is
        // private and called only here, once per instance.
        initDefaults();
    }

    /**
     * Gives totalWalletCardCount its starting value of -1, while every other field keeps its Java
     * default of null, 0 or false.
     */
    private final void initDefaults() {
        try {
            this.totalWalletCardCount = -1;
        } catch (WalletCardModelException e) {
        }
    }

    public final WalletAccountSettingsDAO getAccountSettings() {
        return accountSettings;
    }

    public final List<WalletAccountSettingsDAO> getAccountSettingsList() {
        return accountSettingsList;
    }

    public final int getAccountSettingsTypeId() {
        return accountSettingsTypeId;
    }

    public final boolean getAccountSettingsTypeValue() {
        return accountSettingsTypeValue;
    }

    public final boolean getAllowIssueCard() {
        return allowIssueCard;
    }

    public final List<BillPaymentDetailDAO> getBillPaymentFavouriteList() {
        return billPaymentFavouriteList;
    }

    public final String getCardReplacementCharges() {
        return cardReplacementCharges;
    }

    public final AddressDAO getDeliveryAddress() {
        return deliveryAddress;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final String getPendingOobId() {
        return pendingOobId;
    }

    public final WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final List<String> getSelectedWalletCardIdList() {
        return selectedWalletCardIdList;
    }

    public final String getSupplementWalletId() {
        return supplementWalletId;
    }

    public final List<UserProfileDAO> getSupplementaryProfileList() {
        return supplementaryProfileList;
    }

    public final List<WalletCardDAO> getTopUpFavouriteCardList() {
        return topUpFavouriteCardList;
    }

    public final int getTotalPrepaidCard() {
        return totalPrepaidCard;
    }

    public final int getTotalWalletCardCount() {
        return totalWalletCardCount;
    }

    /**
     * Returns false until setUnblockWebCdcvm is called.
     */
    public final boolean getUnblockWebCdcvm() {
        return unblockWebCdcvm;
    }

    public final UserProfileDAO getUserProfile() {
        return userProfile;
    }

    public final List<WalletCardDAO> getWalletCardList() {
        return walletCardList;
    }

    /**
     * The getter reuses the field's own name isRefreshAll, while its setter drops the prefix and
     * is named setRefreshAll.
     */
    public final boolean isRefreshAll() {
        return isRefreshAll;
    }

    public final boolean isWebCdcvmBlocked() {
        return isWebCdcvmBlocked;
    }

    /**
     * Stores the reference exactly as passed, null included, so later changes the caller makes to
     * that object show up through the getter. Every setter in this class works the same way.
     */
    public final void setAccountSettings(WalletAccountSettingsDAO accountSettings) {
        try {
            this.accountSettings = accountSettings;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setAccountSettingsList(List<WalletAccountSettingsDAO> accountSettingsList) {
        try {
            this.accountSettingsList = accountSettingsList;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setAccountSettingsTypeId(int accountSettingsTypeId) {
        try {
            this.accountSettingsTypeId = accountSettingsTypeId;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setAccountSettingsTypeValue(boolean accountSettingsTypeValue) {
        try {
            this.accountSettingsTypeValue = accountSettingsTypeValue;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setAllowIssueCard(boolean allowIssueCard) {
        try {
            this.allowIssueCard = allowIssueCard;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setAndroidId(String androidId) {
        try {
            this.androidId = androidId;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setBillPaymentFavouriteList(List<BillPaymentDetailDAO> billPaymentFavouriteList) {
        try {
            this.billPaymentFavouriteList = billPaymentFavouriteList;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setCardReplacementCharges(String cardReplacementCharges) {
        try {
            this.cardReplacementCharges = cardReplacementCharges;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setDeliveryAddress(AddressDAO deliveryAddress) {
        try {
            this.deliveryAddress = deliveryAddress;
        } catch (WalletCardModelException e) {
        }
    }

    /**
     * Takes the number under the parameter name msisdn and stores it unchanged in mobileNo, with
     * no format or null check.
     */
    public final void setMobileNo(String msisdn) {
        try {
            this.mobileNo = msisdn;
        } catch (WalletCardModelException e) {
        }
    }

    /**
     * Stores the value passed as webCdcvmId into pendingOobId, and getPendingOobId returns that
     * same string.
     */
    public final void setPendingOobId(String webCdcvmId) {
        try {
            this.pendingOobId = webCdcvmId;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setRefreshAll(boolean isRefreshAll) {
        try {
            this.isRefreshAll = isRefreshAll;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setSelectedWalletCardIdList(List<String> selectedWalletCardIdList) {
        try {
            this.selectedWalletCardIdList = selectedWalletCardIdList;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setSupplementWalletId(String supplementWalletId) {
        try {
            this.supplementWalletId = supplementWalletId;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setSupplementaryProfileList(List<UserProfileDAO> supplementaryProfileList) {
        try {
            this.supplementaryProfileList = supplementaryProfileList;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setTopUpFavouriteCardList(List<WalletCardDAO> topUpFavouriteCardList) {
        try {
            this.topUpFavouriteCardList = topUpFavouriteCardList;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setTotalPrepaidCard(int totalPrepaidCard) {
        try {
            this.totalPrepaidCard = totalPrepaidCard;
        } catch (WalletCardModelException e) {
        }
    }

    /**
     * Overwrites the -1 set by initDefaults with any int, negatives included. Passing -1 puts the
     * field back to its starting value.
     */
    public final void setTotalWalletCardCount(int totalCardsCount) {
        try {
            this.totalWalletCardCount = totalCardsCount;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setUnblockWebCdcvm(boolean unblockCdcvm) {
        try {
            this.unblockWebCdcvm = unblockCdcvm;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setUserProfile(UserProfileDAO userProfile) {
        try {
            this.userProfile = userProfile;
        } catch (WalletCardModelException e) {
        }
    }

    public final void setWalletCardList(List<WalletCardDAO> walletCardList) {
        try {
            this.walletCardList = walletCardList;
        } catch (WalletCardModelException e) {
        }
    }

    /**
     * Writes the field read back by isWebCdcvmBlocked(). unblockWebCdcvm is a separate field and
     * stays as it was.
     */
    public final void setWebCdcvmBlocked(boolean webCdcvmBlocked) {
        try {
            this.isWebCdcvmBlocked = webCdcvmBlocked;
        } catch (WalletCardModelException e) {
        }
    }
}
