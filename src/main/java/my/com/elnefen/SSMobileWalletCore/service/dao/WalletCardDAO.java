/*
 * Holds one wallet card's data as a flat, mutable bean that Gson turns into and out of JSON, with
 * no logic beyond storing and returning values. The no-argument constructor runs the field
 * initializers and then initDefaults, so five type ids start at -1 and the issuance fee starts at
 * "0". Gson builds objects through a no-argument constructor when one exists, so keys missing from
 * incoming JSON leave these defaults in place. Each getter returns its field as stored, and each
 * setter assigns its argument inside a try block that catches WalletCardDAOException. Many fields
 * carry the utility engine's exclusion annotations, and one boolean is tied to a fixed JSON key
 * through SerializedName.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import com.google.gson.annotations.SerializedName;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;

/**************************************************************************************************
 *  Wallet card data object, serialized and de-serialized with GSON.
 **************************************************************************************************/
public final class WalletCardDAO
{

/**********************************************************
 *							Class Variables
 **********************************************************/

	private String cardId							= null;
	/**
	 * The cipher data, key, certificate id and PIN key id are kept as opaque strings. Nothing in
	 * this class encrypts, decrypts or matches them, so keeping them consistent with each other is
	 * up to whoever fills them.
	 */
	private String cipherCardData					= null;
	private String cipherKey						= null;
	private String certId							= null;
	private String pinKeyId							= null;
	/**
	 * Like the other identifiers here, it is a plain string with null as its starting value; no
	 * format or length rule is applied.
	 */
	private String customerId						= null;

	/**
	 * Card number and expiry are held as text exactly as supplied, so a value such as "0123" keeps
	 * its leading zero and no date parsing takes place.
	 */
	private String cardNumber						= null;
	private String expiryDate						= null;
	private String profileId						= null;
	/**
	 * Profile and wallet ids are plain strings that are never compared or validated inside this
	 * class.
	 */
	private String walletId							= null;

	private String cardName							= null;
	private String cardDesc							= null;
	private String cardHolderName					= null;
	/**
	 * The class has three separate PAN-like fields: pan, cardPAN and walletDigitizedCardPan.
	 * Setting one never changes the others, so callers must fill whichever one the receiving side
	 * reads.
	 */
	private String pan								= null;
	/**
	 * Starts at 0, unlike the type ids that start at -1, so a fresh object reports bank 0 until it
	 * is set.
	 */
	private int bankId								= 0;

	/**
	 * An annotation has no effect by itself, so what this exclusion marker changes depends on the
	 * Gson configuration in the utility engine that reads it. The -1 start value is assigned again
	 * in initDefaults.
	 */
	@GsonExclusionDeserializer
	private int cardAccountTypeId					= -1;

	/**
	 * Amounts are kept as strings, so no rounding or numeric conversion happens here; "12.50"
	 * comes back as "12.50".
	 */
	@GsonExclusionDeserializer
	private String cardBalance						= null;

	/**
	 * Dates here and below are unparsed strings, and their format is whatever the caller or the
	 * JSON supplied.
	 */
	private String cardCreatedDate					= null;

	@GsonExclusionDeserializer
	private int cardFormTypeId						= -1;

	@GsonExclusionDeserializer
	private String cardImage						= null;

	/**
	 * The image URLs are independent strings, so setting one size leaves the other sizes null
	 * until they are set.
	 */
	private String cardImgSmallUrl					= null;
	private String cardImgLargeUrl					= null;

    private String cardImgVerticalUrl               = null;
    private String cardImgThumbnailUrl              = null;

	@GsonExclusionDeserializer
	private int cardTypeId							= -1;

	@GsonExclusionDeserializer
	private int cardOrientationTypeId				= -1;

	@GsonExclusionDeserializer
	private int cardStatusTypeId					= -1;

	/**
	 * Stored and returned as given; this class adds no masking.
	 */
	private String cvv								= null;
	private String lastUpdatedDate					= null;

	/**
	 * The maximum and minimum limits are separate strings, and nothing here checks that the
	 * minimum is at most the maximum.
	 */
	@GsonExclusionDeserializer
	private String maxAmountLimit					= null;

	@GsonExclusionDeserializer
	private String minAmountLimit					= null;

	/**
	 * Uses the serializer-side exclusion annotation, where most other annotated fields use the
	 * deserializer-side one.
	 */
	@GsonExclusionSerializer
	private String issuedDate						= null;

	@GsonExclusionDeserializer
	private String currentLimit						= null;

	private String walletAgentCardId				= null;

	/**
	 * Plain int with 0 as its start value, and setActionByUserLevelId accepts any value, including
	 * negatives.
	 */
	private int actionByUserLevelId					= 0;

	private int walletAccountStatusTypeId			= 0;
	private String walletAccountNo					= null;
	private String creditLimit						= null;

	@GsonExclusionDeserializer
	private String frozenBalance					= null;

	/**
	 * The terms link is kept as a string, with no URL syntax check.
	 */
	private String tncURL							= null;
	private int issueCardId							= 0;

	/**
	 * Boolean flags start at false, the Java default, so an unset flag cannot be told apart from
	 * one set to false.
	 */
	@GsonExclusionDeserializer
	private boolean isDefaultCard					= false;

	@GsonExclusionDeserializer
	private boolean isCustomerIdEnabled				= false;

	@GsonExclusionDeserializer
	private boolean isSharedBalance					= false;

    private String customerOptionalField            = null;

	/**
	 * These two flags carry no exclusion annotation, unlike most neighbouring booleans.
	 */
	private boolean isPrimaryCard                   = false;
	private boolean isPreIssueCard                  = false;

    @GsonExclusionDeserializer
    private boolean isCompanyNameEnabled            = false;

    @GsonExclusionDeserializer
    private boolean isCustomerOptionalFieldEnabled  = false;

    /**
     * Separate from pan; see the note on pan.
     */
    private String cardPAN                          = null;

    /**
     * SerializedName fixes this field's JSON key to "customerOptionalFieldEnabled" whatever naming
     * policy Gson uses. It is stored apart from isCustomerOptionalFieldEnabled, so the two flags
     * can disagree.
     */
    @SerializedName("customerOptionalFieldEnabled")
    private boolean isCustomerOptionalFieldEnabledV1  = false;

	/**
	 * Starts at 0; no list of valid scheme ids is enforced here.
	 */
	private int schemeCardTypeId                    = 0;

	/**
	 * The old PIN and the new spending limit are request values held as plain strings. The limit
	 * is not checked against the min and max limit fields.
	 */
	private String oldCardPIN                       = null;
	private String newSpendingLimit                 = null;
    private String walletDigitizedCardPan           = null;
    private String tokenReferenceId                 = null;

	/**
	 * Held as a plain string with no masking or length check.
	 */
	private String cardPIN                          = null;

	private String companyName                      = null;

	/**
	 * Another serializer-side exclusion annotation.
	 */
	@GsonExclusionSerializer
	private boolean isSaveAsFavourite               = false;

	@GsonExclusionDeserializer
	private String issuingBankName                  = null;

    @GsonExclusionSerializer
	private boolean isBindCardCharge                = false;

	@GsonExclusionDeserializer
	private boolean isNon3DSEnabled                 = false;

	@GsonExclusionDeserializer
	private boolean isPaywaveEnabled                = false;

	@GsonExclusionDeserializer
	private boolean isOverseaEnabled                = false;

	/**
	 * Starts at -1 like the type ids, but initDefaults does not reset it, so only the initializer
	 * sets that value.
	 */
	private int cardOrderId                         = -1;

	@GsonExclusionDeserializer
	private int gatewayTypeId                       = 0;

	private String cardSerialNo                     = null;

	@GsonExclusionDeserializer
	private int maxCardNameCharacters               = 0;

	@GsonExclusionDeserializer
	private boolean isEnabledP2P                    = false;

	@GsonExclusionDeserializer
	private boolean isHCESupported                  = false;

	@GsonExclusionDeserializer
	private boolean isHCEEnable                     = false;

	// token status type
	private int hceTokenStatusId                    = -1;

	/**
	 * Kept as text; no date or time parsing.
	 */
	@GsonExclusionDeserializer
	private String linkedDateTime                   = null;

	/**
	 * The null initializer is replaced by "0" in the constructor, so a new object reports "0", not
	 * null.
	 */
	private String feeCardIssuance                  = null;

/**************************************************************************************************
 *	Constructors for the object.
 **************************************************************************************************/
	public WalletCardDAO()
	{
		// Object's constructor runs first, then the field initializers, and only after that the
		// body. That order lets initDefaults overwrite the initializer values.
		super();
		// Must stay after the initializers. Without this call getFeeCardIssuance on a fresh object
		// would return null instead of "0".
		this.initDefaults();
	}


/**************************************************************************************************
 *							getters and setter for the object.
 **************************************************************************************************/
	public final int getActionByUserLevelId()
	{
		// Returns 0 on a new object, the field's start value.
		return this.actionByUserLevelId;
	}

	public final int getBankId()
	{
		return this.bankId;
	}

	public final int getCardAccountTypeId()
	{
		// Returns -1 on a new object until a setter or a JSON value replaces it.
		return this.cardAccountTypeId;
	}

	public final String getCardBalance()
	{
		// Returns the stored text without conversion, or null if it was never set.
		return this.cardBalance;
	}

	public final String getCardCreatedDate()
	{
		return this.cardCreatedDate;
	}

	public final String getCardDesc()
	{
		return this.cardDesc;
	}

	public final int getCardFormTypeId()
	{
		return this.cardFormTypeId;
	}

	public final String getCardHolderName()
	{
		return this.cardHolderName;
	}

	public final String getCardId()
	{
		// Returns whatever string was last assigned; there is no fallback to cardNumber or any
		// other field.
		return this.cardId;
	}

	public final String getCardImage()
	{
		return this.cardImage;
	}

	public final String getCardImgLargeUrl()
	{
		return this.cardImgLargeUrl;
	}

	public final String getCardImgSmallUrl()
	{
		return this.cardImgSmallUrl;
	}

    public final String getCardImgVerticalUrl()
    {
        return this.cardImgVerticalUrl;
    }

    public final String getCardImgThumbnailUrl()
    {
        return this.cardImgThumbnailUrl;
    }

	public final String getCardName()
	{
		return this.cardName;
	}

	public final String getCardNumber()
	{
		return this.cardNumber;
	}

	public final int getCardOrderId()
	{
		// -1 on a fresh object, from the field initializer alone.
		return this.cardOrderId;
	}

	public final int getCardOrientationTypeId()
	{
		return this.cardOrientationTypeId;
	}

	public final String getCardPAN()
	{
		// Reads cardPAN only; pan and walletDigitizedCardPan have their own getters.
		return this.cardPAN;
	}

	public final String getCardPIN()
	{
		return this.cardPIN;
	}

	public final String getCardSerialNo()
	{
		return this.cardSerialNo;
	}

	public final int getCardStatusTypeId()
	{
		return this.cardStatusTypeId;
	}

	public final int getCardTypeId()
	{
		return this.cardTypeId;
	}

	public final String getCertId()
	{
		return this.certId;
	}

	public final String getCipherCardData()
	{
		return this.cipherCardData;
	}

	public final String getCipherKey()
	{
		return this.cipherKey;
	}

	public final String getCompanyName()
	{
		return this.companyName;
	}

	public final String getCreditLimit()
	{
		return this.creditLimit;
	}

	public final String getCurrentLimit()
	{
		return this.currentLimit;
	}

	public final String getCustomerId()
	{
		return this.customerId;
	}

	public final String getCustomerOptionalField()
	{
		return this.customerOptionalField;
	}

	public final String getCvv()
	{
		return this.cvv;
	}

	public final String getExpiryDate()
	{
		return this.expiryDate;
	}

	public final String getFeeCardIssuance()
	{
		// On a new object this returns "0" from initDefaults. It returns null only if
		// setFeeCardIssuance(null) was called or JSON assigned null.
		return this.feeCardIssuance;
	}

	public final String getFrozenBalance()
	{
		return this.frozenBalance;
	}

	public final int getGatewayTypeId()
	{
		return this.gatewayTypeId;
	}

	public final int getHceTokenStatusId()
	{
		// -1 until set, from the field initializer.
		return this.hceTokenStatusId;
	}

	public final int getIssueCardId()
	{
		return this.issueCardId;
	}

	public final String getIssuedDate()
	{
		return this.issuedDate;
	}

	public final String getIssuingBankName()
	{
		return this.issuingBankName;
	}

	public final String getLastUpdatedDate()
	{
		return this.lastUpdatedDate;
	}

	public final String getLinkedDateTime()
	{
		return this.linkedDateTime;
	}

	public final String getMaxAmountLimit()
	{
		return this.maxAmountLimit;
	}

	public final int getMaxCardNameCharacters()
	{
		return this.maxCardNameCharacters;
	}

	public final String getMinAmountLimit()
	{
		return this.minAmountLimit;
	}

	public final String getNewSpendingLimit()
	{
		return this.newSpendingLimit;
	}

	public final String getOldCardPIN()
	{
		return this.oldCardPIN;
	}

	public final String getPan()
	{
		return this.pan;
	}

	public final String getPinKeyId() {
		return this.pinKeyId;
	}

	public final String getProfileId()
	{
		return this.profileId;
	}

	public final int getSchemeCardTypeId()
	{
		return this.schemeCardTypeId;
	}

	public final String getTncURL()
	{
		return this.tncURL;
	}

	public final String getTokenReferenceId()
	{
		return this.tokenReferenceId;
	}

	public final String getWalletAccountNo()
	{
		return this.walletAccountNo;
	}

	public final int getWalletAccountStatusTypeId()
	{
		return this.walletAccountStatusTypeId;
	}

	public final String getWalletAgentCardId()
	{
		return this.walletAgentCardId;
	}

	public final String getWalletDigitizedCardPan()
	{
		return this.walletDigitizedCardPan;
	}

	public final String getWalletId()
	{
		return this.walletId;
	}

	/**
	 * The getter name drops nothing; it returns the isBindCardCharge field directly.
	 */
	public final boolean isBindCardCharge()
	{
		return this.isBindCardCharge;
	}

	public final boolean isCompanyNameEnabled()
	{
		return this.isCompanyNameEnabled;
	}

	public final boolean isCustomerIdEnabled()
	{
		return this.isCustomerIdEnabled;
	}

	public final boolean isCustomerOptionalFieldEnabled()
	{
		// Reads the unannotated-key flag; its V1 twin below is read separately.
		return this.isCustomerOptionalFieldEnabled;
	}
	/**
	 * Returns the flag bound to the JSON key "customerOptionalFieldEnabled". For example, JSON
	 * {"customerOptionalFieldEnabled":true} makes this true while isCustomerOptionalFieldEnabled
	 * keeps its own value.
	 */
	public final boolean isCustomerOptionalFieldEnabledV1()
	{
		return this.isCustomerOptionalFieldEnabledV1;
	}

	public final boolean isDefaultCard()
	{
		return this.isDefaultCard;
	}

	public final boolean isEnabledP2P()
	{
		return this.isEnabledP2P;
	}

	public final boolean isHCEEnable()
	{
		return this.isHCEEnable;
	}

	public final boolean isHCESupported()
	{
		return this.isHCESupported;
	}

	public final boolean isNon3DSEnabled()
	{
		return this.isNon3DSEnabled;
	}

	public final boolean isOverseaEnabled()
	{
		return this.isOverseaEnabled;
	}

	public final boolean isPaywaveEnabled()
	{
		return this.isPaywaveEnabled;
	}

	public final boolean isPreIssueCard()
	{
		return this.isPreIssueCard;
	}

	public final boolean isPrimaryCard()
	{
		return this.isPrimaryCard;
	}

	public final boolean isSaveAsFavourite()
	{
		return this.isSaveAsFavourite;
	}

	public final boolean isSharedBalance()
	{
		return this.isSharedBalance;
	}

	public final void setActionByUserLevelId(int input)
	{
		try
		{
			// Stores the argument as given, with no range check.
			this.actionByUserLevelId = input;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setBankId(int input)
	{
		try
		{
			// Any int is accepted, including 0 and negatives, and the last call wins.
			this.bankId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setBindCardCharge(boolean isBindCardCharge)
	{
		try
		{
			this.isBindCardCharge = isBindCardCharge;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardAccountTypeId(int input)
	{
		try
		{
			// Passing -1 returns the field to its start value.
			this.cardAccountTypeId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardBalance(String input)
	{
		try
		{
			// null is stored as is, and no numeric format is checked.
			this.cardBalance = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardCreatedDate(String input)
	{
		try
		{
			this.cardCreatedDate = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardDesc(String input)
	{
		try
		{
			this.cardDesc = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardFormTypeId(int input)
	{
		try
		{
			this.cardFormTypeId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardHolderName(String input)
	{
		try
		{
			this.cardHolderName = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardId(String input)
	{
		try
		{
			// Does not touch cardNumber or the other id fields.
			this.cardId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardImage(String input)
	{
		try
		{
			this.cardImage = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardImgLargeUrl(String input)
	{
		try
		{
			this.cardImgLargeUrl = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardImgSmallUrl(String input)
	{
		try
		{
			this.cardImgSmallUrl = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

    public final void setCardImgVerticalUrl(String input)
    {
        try
        {
            this.cardImgVerticalUrl = input;
        } catch (WalletCardDAOException ex)
        {
        }
    }

    public final void setCardImgThumbnailUrl(String input)
    {
        try
        {
            this.cardImgThumbnailUrl = input;
        } catch (WalletCardDAOException ex)
        {
        }
    }

    public final void setCardName(String input)
	{
		try
		{
			// The length is not compared with maxCardNameCharacters; a 40-character name is stored
			// even when that field says 20.
			this.cardName = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardNumber(String input)
	{
		try
		{
			this.cardNumber = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardOrderId(int input)
	{
		try
		{
			this.cardOrderId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardOrientationTypeId(int input)
	{
		try
		{
			this.cardOrientationTypeId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardPAN(String input)
	{
		try
		{
			// Sets cardPAN only; pan and walletDigitizedCardPan stay as they were.
			this.cardPAN = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardPIN(String input)
	{
		try
		{
			// Stored verbatim; there is no length or digit check.
			this.cardPIN = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardSerialNo(String input)
	{
		try
		{
			this.cardSerialNo = input;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setCardStatusTypeId(int input)
	{
		try
		{
			// No list of valid status ids is enforced; any int, including -1, is kept.
			this.cardStatusTypeId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCardTypeId(int input)
	{
		try
		{
			this.cardTypeId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCertId(String input)
	{
		try
		{
			this.certId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCipherCardData(String input)
	{
		try
		{
			// The cipher data is stored without any link to cipherKey; each must be set on its
			// own.
			this.cipherCardData = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCipherKey(String input)
	{
		try
		{
			this.cipherKey = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCompanyName(String input)
	{
		try
		{
			this.companyName = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCompanyNameEnabled(boolean isCompanyNameEnabled)
	{
		try
		{
			this.isCompanyNameEnabled = isCompanyNameEnabled;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCreditLimit(String input)
	{
		try
		{
			this.creditLimit = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCurrentLimit(String input)
	{
		try
		{
			this.currentLimit = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCustomerId(String input)
	{
		try
		{
			// The id is stored whether or not isCustomerIdEnabled is true; the flag and the value
			// are independent.
			this.customerId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

    public final void setCustomerIdEnabled(boolean isCustomerIdEnabled){
        try {
            this.isCustomerIdEnabled = isCustomerIdEnabled;
        } catch (WalletCardDAOException ex) {
		}
    }

	public final void setCustomerOptionalField(String input)
	{
		try
		{
			this.customerOptionalField = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCustomerOptionalFieldEnabled(boolean isCustomerOptionalFieldEnabled)
	{
		try
		{
			// Sets only the field without a fixed JSON key; the V1 flag is left alone.
			this.isCustomerOptionalFieldEnabled = isCustomerOptionalFieldEnabled;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCustomerOptionalFieldEnabledV1(boolean isCustomerOptionalFieldEnabledV1)
	{
		try
		{
			// Sets only the V1 flag tied to the JSON key "customerOptionalFieldEnabled".
			this.isCustomerOptionalFieldEnabledV1 = isCustomerOptionalFieldEnabledV1;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setCvv(String input)
	{
		try
		{
			this.cvv = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setDefaultCard(boolean isDefaultCard)
	{
		try
		{
			this.isDefaultCard = isDefaultCard;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setEnabledP2P(boolean isEnabledP2P)
	{
		try
		{
			this.isEnabledP2P = isEnabledP2P;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setExpiryDate(String input)
	{
		try
		{
			this.expiryDate = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setFeeCardIssuance(String input)
	{
		try
		{
			// Passing null replaces the "0" default with null.
			this.feeCardIssuance = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setFrozenBalance(String input)
	{
		try
		{
			this.frozenBalance = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setGatewayTypeId(int input)
	{
		try
		{
			this.gatewayTypeId = input;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setHCEEnable(boolean isHCEEnable)
	{
		try
		{
			this.isHCEEnable = isHCEEnable;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setHCESupported(boolean isHCESupported)
	{
		try
		{
			this.isHCESupported = isHCESupported;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setHceTokenStatusId(int input)
	{
		try
		{
			// Any int is accepted; -1 restores the start value.
			this.hceTokenStatusId = input;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setIssueCardId(int input)
	{
		try
		{
			this.issueCardId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setIssuedDate(String input)
	{
		try
		{
			// Stored as text, with no date parsing.
			this.issuedDate = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setIssuingBankName(String input)
	{
		try
		{
			this.issuingBankName = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setLastUpdatedDate(String input)
	{
		try
		{
			this.lastUpdatedDate = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setLinkedDateTime(String input)
	{
		try
		{
			this.linkedDateTime = input;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setMaxAmountLimit(String input)
	{
		try
		{
			this.maxAmountLimit = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setMaxCardNameCharacters(int input)
	{
		try
		{
			// Only stored; setCardName does not read it.
			this.maxCardNameCharacters = input;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setMinAmountLimit(String input)
	{
		try
		{
			this.minAmountLimit = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setNewSpendingLimit(String input)
	{
		try
		{
			// Stored as text; it is not checked against maxAmountLimit or minAmountLimit.
			this.newSpendingLimit = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setNon3DSEnabled(boolean isNon3DSEnabled)
	{
		try
		{
			this.isNon3DSEnabled = isNon3DSEnabled;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setOldCardPIN(String input)
	{
		try
		{
			this.oldCardPIN = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setOverseaEnabled(boolean isOverseaEnabled)
	{
		try
		{
			this.isOverseaEnabled = isOverseaEnabled;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setPan(String input)
	{
		try
		{
			// Sets pan only; see setCardPAN for the separate field.
			this.pan = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setPaywaveEnabled(boolean isPaywaveEnabled)
	{
		try
		{
			this.isPaywaveEnabled = isPaywaveEnabled;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setPinKeyId(String input)
	{
		try
		{
			this.pinKeyId = input;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setPreIssueCard(boolean isPreIssueCard)
	{
		try
		{
			this.isPreIssueCard = isPreIssueCard;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setPrimaryCard(boolean isPrimaryCard)
	{
		try
		{
			this.isPrimaryCard = isPrimaryCard;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setProfileId(String input)
	{
		try
		{
			this.profileId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setSaveAsFavourite(boolean isSaveAsFavourite)
	{
		try
		{
			this.isSaveAsFavourite = isSaveAsFavourite;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setSchemeCardTypeId(int input)
	{
		try
		{
			this.schemeCardTypeId = input;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setSharedBalance(boolean input)
	{
		try
		{
			// The parameter is named input rather than after the field, but it assigns
			// isSharedBalance directly.
			this.isSharedBalance = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setTncURL(String input)
	{
		try
		{
			this.tncURL = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setTokenReferenceId(String input)
	{
		try
		{
			this.tokenReferenceId = input;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setWalletAccountNo(String input)
	{
		try
		{
			// Stored as given, with no format check.
			this.walletAccountNo = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setWalletAccountStatusTypeId(int input)
	{
		try
		{
			this.walletAccountStatusTypeId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setWalletAgentCardId(String input)
	{
		try
		{
			this.walletAgentCardId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}

	public final void setWalletDigitizedCardPan(String input)
	{
		try
		{
			this.walletDigitizedCardPan = input;
		} catch (WalletCardDAOException e)
		{
		}
	}

	public final void setWalletId(String input)
	{
		try
		{
			// Overwrites walletId; profileId and customerId are not changed.
			this.walletId = input;
		} catch (WalletCardDAOException ex)
		{
		}
	}



/**************************************************************************************************
 *							Class based utility functions for the class.
 **************************************************************************************************/

        /**************************************************************************
         *  Method used to initialize the class member variables for the object
         *            with default (junk) values
         **************************************************************************/
	private final void initDefaults()
	{
		// Called only from the constructor, after the field initializers. The values it sets are
		// what Gson leaves in place when those keys are absent from the JSON.
		try
		{
			//Initialize values to default
			this.cardAccountTypeId 		= -1;
			// These -1 assignments repeat the field initializers, so the ids read -1 on a fresh
			// object either way.
			this.cardTypeId 			= -1;
			this.cardStatusTypeId   	= -1;
			this.cardFormTypeId 		= -1;
			this.cardOrientationTypeId 	= -1;
			// The only default that differs from its initializer: null becomes "0".
			this.feeCardIssuance        = "0";
		}
		catch (WalletCardDAOException ex)
		{
			//Ignore
		}
	}

}
