/*
 * Holds the data for one wallet card as a mutable, serializable value object. Callers can fill it
 * property by property after the no-argument constructor, or in one pass from a WalletCardDAO.
 * Every property has the same setter shape: the incoming value is assigned inside a try, and the
 * catch hands back the field's current value. The DAO constructor copies plain fields across
 * directly and turns numeric type ids into core enum values through their findById lookups. Where
 * ConfigLoader.isReady() is true, it takes image URLs, the optional-field flag and the card form
 * type from different sources.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import java.io.Serializable
import java.util.Calendar
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO

/**
 *
 * This to provide the card related data inside wallet sdk.
 *
 */
open class SSWalletCardVO : Serializable {

    /**
     * The try in this setter, and in every setter below, catches the NullPointerException nested
     * at the bottom of this class, not Kotlin's built-in exception. Inside the class body that
     * simple name resolves to the nested type first, so for a plain assignment the setter acts as
     * a direct store.
     */
    var cardId: String? = null
        get() = field
        set(cardId) {
            // The try is used as an expression, so the value of its block (the incoming argument)
            // becomes the new field value.
            field = try {
                cardId
            } catch (exception: NullPointerException) {
                // On the caught exception the field is assigned its own old value, so a failed set
                // leaves the property as it was rather than clearing it.
                field
            }
        }


    var cardName: String? = null
        get() = field
        set(cardName) {
            field = try {
                cardName
            } catch (exception: NullPointerException) {
                field
            }
        }


    var cardNumber: String? = null
        get() = field
        set(cardNumber) {
            field = try {
                cardNumber
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardBalance: String? = null
        get() = field
        set(cardBalance) {
            field = try {
                cardBalance
            } catch (exception: NullPointerException) {
                field
            }
        }

    /**
     * Nullable, so whatever the DAO constructor's CardAccountType.findById lookup returns, null
     * included, is stored unchanged.
     */
    var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
        get() = field
        set(cardAccountType) {
            field = try {
                cardAccountType
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardHolderName: String? = null
        get() = field
        set(cardHolderName) {
            field = try {
                cardHolderName
            } catch (exception: NullPointerException) {
                field
            }
        }


    var cardImage: String? = null
        get() = field
        set(walletCardImage) {
            field = try {
                walletCardImage
            } catch (exception: NullPointerException) {
                field
            }
        }


    var walletAccountNo: String? = null
        get() = field
        set(walletAccountNo) {
            field = try {
                walletAccountNo
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isPrimaryCard: Boolean = false
        get() = field
        set(primaryCard) {
            field = try {
                primaryCard
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isDefaultCard: Boolean = false
        get() = field
        set(isDefaultCard) {
            field = try {
                isDefaultCard
            } catch (exception: NullPointerException) {
                field
            }
        }

    var profileId: String? = null
        get() = field
        set(walletProfileId) {
            field = try {
                walletProfileId
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardType: SSMobileWalletCoreEnumType.CardType? = null
        get() = field
        set(cardType) {
            field = try {
                cardType
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardStatusType: SSMobileWalletCoreEnumType.CardStatusType? = null
        get() = field
        set(cardStatus) {
            field = try {
                cardStatus
            } catch (exception: NullPointerException) {
                field
            }
        }

    /**
     * Shares the CardStatusType enum with cardStatusType, but the DAO constructor fills it from a
     * separate id, walletAccountStatusTypeId, so the two can differ.
     */
    var walletAccountStatusType: SSMobileWalletCoreEnumType.CardStatusType? = null
        get() = field
        set(walletAccountStatusType) {
            field = try {
                walletAccountStatusType
            } catch (exception: NullPointerException) {
                field
            }
        }

    var actionByUserLevelType: SSMobileWalletCoreEnumType.UserType? = null
        get() = field
        set(actionByUserLevelType) {
            field = try {
                actionByUserLevelType
            } catch (exception: NullPointerException) {
                field
            }
        }

    var expiryDate: String? = null
        get() = field
        set(expiryDate) {
            field = try {
                expiryDate
            } catch (exception: NullPointerException) {
                field
            }
        }

    var creditLimit: String? = null
        get() = field
        set(creditLimit) {
            field = try {
                creditLimit
            } catch (exception: NullPointerException) {
                field
            }
        }

    var issuingBankName: String? = null
        get() = field
        set(issuingBankName) {
            field = try {
                issuingBankName
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardSerialNo: String? = null
        get() = field
        set(cardSerialNo) {
            field = try {
                cardSerialNo
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isSharedBalance: Boolean = false
        get() = field
        set(isSharedBalance) {
            field = try {
                isSharedBalance
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cvv: String? = null
        get() = field
        set(cvv) {
            field = try {
                cvv
            } catch (exception: NullPointerException) {
                field
            }
        }

    /**
     * Starts at 0, and an instance built with the no-argument constructor keeps that value until a
     * caller sets it.
     */
    var bankId = 0
        get() = field
        set(bankId) {
            field = try {
                bankId
            } catch (exception: NullPointerException) {
                field
            }
        }

    var linkedDateTimeFormatted: String? = null
        get() = field
        set(linkedDateTimeFormatted) {
            field = try {
                linkedDateTimeFormatted
            } catch (exception: NullPointerException) {
                field
            }
        }

    /**
     * Unlike the enum properties above, this one is non-null and has a concrete default, which the
     * DAO constructor relies on as its fallback.
     */
    var gatewayType = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88
        get() = field
        set(gatewayType) {
            field = try {
                gatewayType
            } catch (exception: NullPointerException) {
                field
            }
        }


    var cardImgLargeUrl: String? = null
        get() = field
        set(imgLargeUrl) {
            field = try {
                imgLargeUrl
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardImgSmallUrl: String? = null
        get() = field
        set(imgSmallUrl) {
            field = try {
                imgSmallUrl
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardImgVerticalUrl: String? = null
        get() = field
        set(cardImgVerticalUrl) {
            field = try {
                cardImgVerticalUrl
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardImgThumbnailUrl: String? = null
        get() = field
        set(imgThumbnailUrl) {
            field = try {
                imgThumbnailUrl
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardDesc: String? = null
        get() = field
        set(cardDesc) {
            field = try {
                cardDesc
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardCreatedDate: String? = null
        get() = field
        set(cardCreatedDate) {
            field = try {
                cardCreatedDate
            } catch (exception: NullPointerException) {
                field
            }
        }

    var tncURL: String? = null
        get() = field
        set(tncURL) {
            field = try {
                tncURL
            } catch (exception: NullPointerException) {
                field
            }
        }

    var frozenBalance: String? = null
        get() = field
        set(frozenBalance) {
            field = try {
                frozenBalance
            } catch (exception: NullPointerException) {
                field
            }
        }

    var issueCardId = 0
        get() = field
        set(issueCardId) {
            field = try {
                issueCardId
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isPreIssueCard: Boolean = false
        get() = field
        set(isPreIssueCard) {
            field = try {
                isPreIssueCard
            } catch (exception: NullPointerException) {
                field
            }
        }

    /**
     * Epoch milliseconds. The DAO constructor stamps it with the device clock at construction
     * time, so a no-argument instance keeps 0 until a caller assigns it.
     */
    var lastEditedDateTime: Long = 0L
        get() = field
        set(lastEditedDateTime) {
            field = try {
                lastEditedDateTime
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardFormType: SSMobileWalletCoreEnumType.CardFormType? = null
        get() = field
        set(cardFormType) {
            field = try {
                cardFormType
            } catch (exception: NullPointerException) {
                field
            }
        }

    var cardOrientationType: SSMobileWalletCoreEnumType.CardOrientationType? = null
        get() = field
        set(cardOrientationType) {
            field = try {
                cardOrientationType
            } catch (exception: NullPointerException) {
                field
            }
        }

    var maxCardNameCharacters = 0
        get() = field
        set(maxCardNameCharacters) {
            field = try {
                maxCardNameCharacters
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isCompanyNameEnabled: Boolean = false
        get() = field
        set(isCompanyNameEnabled) {
            field = try {
                isCompanyNameEnabled
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isCustomerIdEnabled: Boolean = false
        get() = field
        set(isCustomerIdEnabled) {
            field = try {
                isCustomerIdEnabled
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isCustomerOptionalFieldEnabled: Boolean = false
        get() = field
        set(isCustomerOptionalFieldEnabled) {
            field = try {
                isCustomerOptionalFieldEnabled
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isEnabledP2P: Boolean = false
        get() = field
        set(isEnabledP2P) {
            field = try {
                isEnabledP2P
            } catch (exception: NullPointerException) {
                field
            }
        }


    /**
     * This is the only Boolean flag here that starts as true, so a no-argument instance reports it
     * enabled until it is set to false.
     */
    var isPaywaveEnabled: Boolean = true
        get() = field
        set(isPaywaveEnabled) {
            field = try {
                isPaywaveEnabled
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isNon3DSEnabled: Boolean = false
        get() = field
        set(isNon3DSEnabled) {
            field = try {
                isNon3DSEnabled
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isOverseaEnabled: Boolean = false
        get() = field
        set(isOverseaEnabled) {
            field = try {
                isOverseaEnabled
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isHCESupported: Boolean = false
        get() = field
        set(isHCESupported) {
            field = try {
                isHCESupported
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isHCEEnable: Boolean = false
        get() = field
        set(isHCEEnable) {
            field = try {
                isHCEEnable
            } catch (exception: NullPointerException) {
                field
            }
        }

    var feeCardIssuance: String? = null
        get() = field
        set(feeCardIssuance) {
            field = try {
                feeCardIssuance
            } catch (exception: NullPointerException) {
                field
            }
        }

    var walletAgentCardId: String? = null
        get() = field
        set(walletAgentCardId) {
            field = try {
                walletAgentCardId
            } catch (exception: NullPointerException) {
                field
            }
        }


    /**
     * Can be set in three ways: directly, through the Int overload setHceTokenStatus, or by the
     * DAO constructor. The DAO constructor leaves it null when the stored id is -1.
     */
    var hceTokenStatus: SSMobileWalletCoreEnumType.HCETokenStatus? = null
        get() = field
        set(hceTokenStatus) {
            field = try {
                hceTokenStatus
            } catch (exception: NullPointerException) {
                field
            }
        }

    var walletDigitizedCardPan: String? = null
        get() = field
        set(walletDigitizedCardPan) {
            field = try {
                walletDigitizedCardPan
            } catch (exception: NullPointerException) {
                field
            }
        }

    var tokenReferenceId: String? = null
        get() = field
        set(tokenReferenceId) {
            field = try {
                tokenReferenceId
            } catch (exception: NullPointerException) {
                field
            }
        }

    /**
     * A nullable Boolean, so it has three states. Callers must treat null separately from false,
     * and nothing in this class assigns it.
     */
    var isDarkTone: Boolean? = null
        get() = field
        set(isDarkTone) {
            field = try {
                isDarkTone
            } catch (exception: NullPointerException) {
                field
            }
        }

    /**
     * This property and every one after it are not copied by the DAO constructor, so after
     * construction from a DAO they hold these initial values until a caller assigns them.
     */
    var isBindCardCharge = false
        get() = field
        set(value) {
            field = try {
                value
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isFavouriteCardTopUp = false
        get() = field
        set(value) {
            field = try {
                value
            } catch (exception: NullPointerException) {
                field
            }
        }
    var isSaveAsFavourite = false
        get() = field
        set(value) {
            field = try {
                value
            } catch (exception: NullPointerException) {
                field
            }
        }
    var customerOptionalField: String? = null
        get() = field
        set(value) {
            field = try {
                value
            } catch (exception: NullPointerException) {
                field
            }
        }
    var customerId: String? = null
        get() = field
        set(value) {
            field = try {
                value
            } catch (exception: NullPointerException) {
                field
            }
        }
    var companyName: String? = null
        get() = field
        set(value) {
            field = try {
                value
            } catch (exception: NullPointerException) {
                field
            }
        }

    /**
     * Starts at -1, unlike bankId and issueCardId, which start at 0. Neither constructor changes
     * it.
     */
    var cardOrderId: Int = -1
        get() = field
        set(value) {
            field = try {
                value
            } catch (exception: NullPointerException) {
                field
            }
        }

    var issuedDate: String? = null
        get() = field
        set(value) {
            field = try {
                value
            } catch (exception: NullPointerException) {
                field
            }
        }

    var isCardUpdating = false
        get() = field
        set(value) {
            field = try {
                value
            } catch (exception: NullPointerException) {
                field
            }
        }

    /**
     * Leaves every property at its initializer, for example gatewayType GatewayTypeIPay88,
     * isPaywaveEnabled true, cardOrderId -1 and lastEditedDateTime 0. It is the starting point for
     * callers that fill the card field by field.
     */
    constructor()

    /**
     * Maps a numeric HCE token status id to its enum entry by comparing the id with the id of five
     * entries in turn: ACTIVE, INACTIVE, TERMINATED, SUSPENDED, SUSPENDED_BY_ISS. The first match
     * wins. For example, an id equal to INACTIVE.id fails the first test, passes the second and
     * assigns INACTIVE. An id that matches none of the five leaves hceTokenStatus unchanged rather
     * than setting it to null. This method sits beside the property's own generated setter, which
     * takes the enum, and the Int parameter keeps the two signatures apart.
     */
    fun setHceTokenStatus(id: Int) {
        if (id == SSMobileWalletCoreEnumType.HCETokenStatus.ACTIVE.id) {
            // Assignment goes through the property setter, so the same try/catch rule applies
            // here.
            hceTokenStatus = SSMobileWalletCoreEnumType.HCETokenStatus.ACTIVE
        } else if (id == SSMobileWalletCoreEnumType.HCETokenStatus.INACTIVE.id) {
            hceTokenStatus = SSMobileWalletCoreEnumType.HCETokenStatus.INACTIVE
        } else if (id == SSMobileWalletCoreEnumType.HCETokenStatus.TERMINATED.id) {
            hceTokenStatus = SSMobileWalletCoreEnumType.HCETokenStatus.TERMINATED
        } else if (id == SSMobileWalletCoreEnumType.HCETokenStatus.SUSPENDED.id) {
            hceTokenStatus = SSMobileWalletCoreEnumType.HCETokenStatus.SUSPENDED
        } else if (id == SSMobileWalletCoreEnumType.HCETokenStatus.SUSPENDED_BY_ISS.id) {
            hceTokenStatus = SSMobileWalletCoreEnumType.HCETokenStatus.SUSPENDED_BY_ISS
        }
    }

    /**
     *
     * constructor with the dao file as a parameter
     *
     * @param dao WalletCardDAO instance
     *
     */
    constructor(dao: WalletCardDAO?) {
        // A null DAO skips every assignment, so the result matches an instance built with the
        // no-argument constructor.
        if (dao != null) {
            cardId = dao.cardId
            cardName = dao.cardName
            cardNumber = dao.cardNumber
            cardBalance = dao.cardBalance
            // Ids stored in the DAO become enum values here and in the lookups that follow. Each
            // result is assigned to a nullable property exactly as the lookup returns it.
            cardAccountType = SSMobileWalletCoreEnumType.CardAccountType.findById(dao.cardAccountTypeId)
            cardHolderName = dao.cardHolderName
            cardImage = dao.cardImage
            walletAccountNo = dao.walletAccountNo
            isPrimaryCard = dao.isPrimaryCard
            isDefaultCard = dao.isDefaultCard
            // profileId on the card copies the DAO's profileId unchanged.
            profileId = dao.profileId
            cardType = SSMobileWalletCoreEnumType.CardType.findById(dao.cardTypeId)
            cardStatusType = SSMobileWalletCoreEnumType.CardStatusType.findById(dao.cardStatusTypeId)
            walletAccountStatusType = SSMobileWalletCoreEnumType.CardStatusType.findById(dao.walletAccountStatusTypeId)
            actionByUserLevelType = SSMobileWalletCoreEnumType.UserType.findById(dao.actionByUserLevelId)
            expiryDate = dao.expiryDate
            creditLimit = dao.creditLimit
            issuingBankName = dao.issuingBankName
            cardSerialNo = dao.cardSerialNo
            isSharedBalance = dao.isSharedBalance
            cvv = dao.cvv
            bankId = dao.bankId
            issuingBankName = dao.issuingBankName
            // The DAO's linkedDateTime is stored as is; no formatting happens in this constructor,
            // despite the target property's name.
            linkedDateTimeFormatted = dao.linkedDateTime
            // When the lookup returns null, the elvis operator reads the field's current value.
            // Nothing earlier in this constructor has set it, so it is still GatewayTypeIPay88,
            // and that default is kept. This keeps the non-null property from being given null.
            gatewayType = SSMobileWalletCoreEnumType.GatewayType.findById(dao.gatewayTypeId) ?: gatewayType
            cardImgLargeUrl = dao.cardImgLargeUrl
            // This value can be replaced just below when ConfigLoader is ready, so the order of
            // these two assignments decides which URL survives.
            cardImgSmallUrl = dao.cardImgSmallUrl
            cardImgVerticalUrl = dao.cardImgVerticalUrl

            // Take a DAO with large URL L, small URL S and thumbnail URL T. When ConfigLoader is
            // ready, both small and thumbnail become L, which overwrites the S assigned above.
            // When it is not ready, small stays S and thumbnail becomes T.
            if (ConfigLoader.isReady()) {
                cardImgThumbnailUrl = dao.cardImgLargeUrl  // use the large image for the thumbnail and small image
                cardImgSmallUrl = dao.cardImgLargeUrl
            } else {
                // Only the thumbnail changes on this branch; cardImgSmallUrl keeps the DAO small
                // URL set earlier.
                cardImgThumbnailUrl = dao.cardImgThumbnailUrl
            }


            cardDesc = dao.cardDesc
            cardCreatedDate = dao.cardCreatedDate
            tncURL = dao.tncURL
            frozenBalance = dao.frozenBalance
            // Copied directly from the DAO, which replaces the 0 initializer.
            issueCardId = dao.issueCardId
            isPreIssueCard = dao.isPreIssueCard
            // Records when this object was built, not any edit time held in the DAO. Two objects
            // built from the same DAO at different moments therefore differ here.
            lastEditedDateTime = Calendar.getInstance().timeInMillis
            // This is a provisional value. When ConfigLoader is ready, it is replaced near the end
            // of the constructor by a lookup on the scheme card type id.
            cardFormType = SSMobileWalletCoreEnumType.CardFormType.findById(dao.cardFormTypeId)
            cardOrientationType = SSMobileWalletCoreEnumType.CardOrientationType.findById(dao.cardOrientationTypeId)
            maxCardNameCharacters = dao.maxCardNameCharacters
            isCompanyNameEnabled = dao.isCompanyNameEnabled
            isCustomerIdEnabled = dao.isCustomerIdEnabled
            // The source of the flag depends on the loader state. When ready, the DAO's
            // isCustomerOptionalFieldEnabledV1() method supplies it; otherwise the DAO's
            // isCustomerOptionalFieldEnabled property does.
            isCustomerOptionalFieldEnabled =
                if (ConfigLoader.isReady()) {
                    dao.isCustomerOptionalFieldEnabledV1()
                } else {
                    dao.isCustomerOptionalFieldEnabled
                }
            isEnabledP2P = dao.isEnabledP2P
            // Overwrites the true initializer with whatever the DAO holds, so a DAO value of false
            // turns PayWave off.
            isPaywaveEnabled = dao.isPaywaveEnabled
            isNon3DSEnabled = dao.isNon3DSEnabled
            isOverseaEnabled = dao.isOverseaEnabled
            isHCESupported = dao.isHCESupported
            isHCEEnable = dao.isHCEEnable
            feeCardIssuance = dao.feeCardIssuance
            walletAgentCardId = dao.walletAgentCardId

            // An id of -1 skips the lookup, so hceTokenStatus keeps its null initializer. Any
            // other id goes through HCETokenStatus.findById, and its result is stored as returned.
            if (dao.hceTokenStatusId != -1){
                hceTokenStatus = SSMobileWalletCoreEnumType.HCETokenStatus.findById(dao.hceTokenStatusId)
            }

            // The digitized card PAN and token reference id are copied as is. Neither field is
            // derived from cardNumber or cardId.
            walletDigitizedCardPan = dao.walletDigitizedCardPan
            tokenReferenceId = dao.tokenReferenceId

            // This step comes after the first cardFormType assignment so that, when ConfigLoader
            // is ready, the scheme card type id decides the form type. When it is not ready, the
            // lookup on cardFormTypeId from earlier stays. Moving this block above that lookup
            // would reverse which value survives.
            if (ConfigLoader.isReady()) {
                cardFormType = SSMobileWalletCoreEnumType.CardFormType.findById(dao.schemeCardTypeId)
            }
        }
    }

    /**
     * An open subclass of RuntimeException with no members. It is the type that every setter's
     * catch clause in this class names.
     */
    open class NullPointerException : RuntimeException() {}
}
