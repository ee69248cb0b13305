/*
 * Holds one wallet profile's settings as plain mutable fields: name, identification number, wallet
 * ID, QR and barcode data, amount limits kept as strings, three feature flags, a merchant category
 * list and a supplementary card. Each getter returns one field and each setter stores its argument
 * into one field with no checks, so null and any string are kept exactly as given. The constructor
 * runs resetFlags before any setter can be called, so a new instance starts with all three flags
 * false. The other fields stay null, and walletAccountTypeId stays 0, until their setters run.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import java.util.List;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO;

public final class ProfileSettingsDAO {

    /*-----------------------------------------------------------------------------------------
	 * PRIVATE/PROTECTED PROPERTIES
	 *----------------------------------------------------------------------------------------*/
	private String				fullName;					// Full Name
	private String				identificationNo;			// Identification No
	private String				walletId;					// Wallet ID
	private String				supplementQR;				// Supplement QR
	/**
	 * eMoneyMaxAmount and emoneyMaxAmount are two distinct fields with separate getter and setter
	 * pairs. Writing one leaves the other unchanged, so callers must use the pair for the field
	 * they mean.
	 */
	private String				eMoneyMaxAmount;			// E-Money Maximum Amount
	/**
	 * The limit fields are strings, so no numeric range or format is enforced here; an empty or
	 * non-numeric value is stored as is.
	 */
	private String              maxDailyLimit;
	private String				maxTxnLimit;
	private String				maxMonthlyLimit;
	private String				emoneyMaxAmount;

    /**
     * All three flags start false, set by resetFlags in the constructor, and change only through
     * their setters.
     */
    private boolean				isTopUpEnable;				// Indicate if Wallet Top up is allowable
    private boolean 			isAgentTopUpEnable;
    private boolean				isP2pEnable;				// Indicate if P2P is allowable

    /**
     * The setter stores the caller's list by reference and the getter returns that same list, so
     * changes made through either reference show up in this object.
     */
    private List<MerchantCategoryDAO> supportedMerchantCategoryList;
	/**
	 * Held by reference like the category list; changes to the passed WalletCardDAO are visible
	 * through getSupplementCard.
	 */
	private WalletCardDAO           supplementCard;
	private String					profileBarcodeData;

	@GsonExclusionDeserializer
	private int                 	walletAccountTypeId;
	
	public final String getEMoneyMaxAmount() {
		return eMoneyMaxAmount;
	}
	/**
	 * Returns the lower-case emoneyMaxAmount field, not the value returned by getEMoneyMaxAmount.
	 */
	public final String getEmoneyMaxAmount() {
		return emoneyMaxAmount;
	}
	public final String getFullName() {
		return fullName;
	}
	public final String getIdentificationNo() {
		return identificationNo;
	}
	public final String getMaxDailyLimit() {
		return maxDailyLimit;
	}
	public final String getMaxMonthlyLimit() {
		return maxMonthlyLimit;
	}
	public final String getMaxTxnLimit() {
		return maxTxnLimit;
	}
	public final String getProfileBarcodeData() {
		return profileBarcodeData;
	}
	public final WalletCardDAO getSupplementCard() {
		return supplementCard;
	}
	public final String getSupplementQR() {
		return supplementQR;
	}
	public final List<MerchantCategoryDAO> getSupportedMerchantCategoryList() {
		return supportedMerchantCategoryList;
	}
	public final int getWalletAccountTypeId() {
		return walletAccountTypeId;
	}
	public final String getWalletId() {
		return walletId;
	}
	public final boolean isAgentTopUpEnable() {
		return isAgentTopUpEnable;
	}
	public final boolean isP2pEnable() {
		return isP2pEnable;
	}
	public final boolean isTopUpEnable() {
		return isTopUpEnable;
	}
	public final void setAgentTopUpEnable(boolean isAgentTopUpEnable) {
		try {
			this.isAgentTopUpEnable = isAgentTopUpEnable;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setEMoneyMaxAmount(String eMoneyMaxAmount) {
		try {
			this.eMoneyMaxAmount = eMoneyMaxAmount;
		}
		catch(ProfileSettingsException pse){}
	}
	/**
	 * Writes only emoneyMaxAmount; a value stored by setEMoneyMaxAmount is not affected.
	 */
	public final void setEmoneyMaxAmount(String emoneyMaxAmount) {
		try {
			this.emoneyMaxAmount = emoneyMaxAmount;
		}
		catch(ProfileSettingsException pse){}
	}


	public final void setFullName(String fullName) {
		try {
			this.fullName = fullName;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setIdentificationNo(String identificationNo) {
		try {
			this.identificationNo = identificationNo;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setMaxDailyLimit(String maxDailyLimit) {
		try {
			this.maxDailyLimit = maxDailyLimit;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setMaxMonthlyLimit(String maxMonthlyLimit) {
		try {
			this.maxMonthlyLimit = maxMonthlyLimit;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setMaxTxnLimit(String maxTxnLimit) {
		try {
			this.maxTxnLimit = maxTxnLimit;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setP2pEnable(boolean isP2pEnable) {
		try {
			this.isP2pEnable = isP2pEnable;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setProfileBarcodeData(String profileBarcodeData) {
		try {
			this.profileBarcodeData = profileBarcodeData;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setSupplementCard(WalletCardDAO supplementCard) {
		try {
			this.supplementCard = supplementCard;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setSupplementQR(String supplementQR) {
		try {
			this.supplementQR = supplementQR;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setSupportedMerchantCategoryList(
			List<MerchantCategoryDAO> supportedMerchantCategoryList) {
		try {
			this.supportedMerchantCategoryList = supportedMerchantCategoryList;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setTopUpEnable(boolean isTopUpEnable) {
		try {
			this.isTopUpEnable = isTopUpEnable;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setWalletAccountTypeId(int walletAccountTypeId) {
		try {
			this.walletAccountTypeId = walletAccountTypeId;
		}
		catch(ProfileSettingsException pse){}
	}
	public final void setWalletId(String walletId) {
		try {
			this.walletId = walletId;
		}
		catch(ProfileSettingsException pse){}
	}

    
	/*-----------------------------------------------------------------------------------------
	 * CONSTRUCTOR
	 *----------------------------------------------------------------------------------------*/
	public ProfileSettingsDAO(){
		// Runs before any setter, so after construction isAgentTopUpEnable, isTopUpEnable and
		// isP2pEnable all read false.
		resetFlags();
	}
	//--------------------------------------------------------------------------
	/*
	 * Reset the flags to default value
	 */
	private final void resetFlags(){
		try {
			isAgentTopUpEnable = false;
			isTopUpEnable = false;
			isP2pEnable = false;
		}
		catch(ProfileSettingsException pse){
			
		}
	}
}
