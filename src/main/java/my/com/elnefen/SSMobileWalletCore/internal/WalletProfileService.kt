/*
 * Builds request payloads from the SDK's value objects, sends them through ServiceDispatcher, and
 * maps each response back into value objects for the caller's ResultListener. Every public method
 * follows the same order: setContext, build the DAO payload, dispatch it with a URL resolver and a
 * response callback, then either call the base onResult before notifySuccess or run
 * showErrorDialog, setError and notifyFailure. The shared state is the cached user profile and
 * wallet config in SessionStore. The updateProfile callback merges responses into them, as does
 * toUpdateProfileVO, which validateProfile and resubmitProfile use. Both then persist the result
 * through saveProfileLocally.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BiometricType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCValidityStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.BaseServiceHandler.ResultListener
import my.com.elnefen.SSMobileWalletCore.service.dao.AnalyticDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EkycOcrDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.BiometricIdentificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OccupationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OccupationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBiometricIdentificationVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEkycOcrVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSIndustryVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOccupationVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProfileSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOccupationModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import org.junit.Assert

/**
 * Callers are expected to obtain the object through getInstance. Constructing it directly once the
 * companion instance is set fails the assertion in init.
 */
class WalletProfileService : BaseServiceHandler() {

    init {
        // Runs on every construction. When getInstance builds the first object, instance is still
        // null because the assignment happens only after the constructor returns. Any later
        // construction finds it set and throws an AssertionError, whose message comes from
        // StringDecoder.
        Assert.assertTrue(StringDecoder.copyValueOf("", 124), instance == null)
    }

    companion object {

        /**
         * Lazily assigned by getInstance and never reset in this class, so it stays null only
         * until the first call.
         */
        private var instance: WalletProfileService? = null

        @JvmStatic
        fun getInstance(): WalletProfileService {
            // The unlocked check skips synchronization once the object exists. The second check
            // inside the lock stops two threads that both saw null from each constructing one,
            // because the second construction would trip the assertion in init.
            if (instance == null) {
                synchronized(WalletProfileService::class.java) {
                    if (instance == null) {
                        instance = WalletProfileService()
                    }
                }
            }
            // The branch above has assigned instance by this point, so the !! does not hit null
            // here.
            return instance!!
        }
    }

    /** Requests the user's QR-code data from the backend. */
    fun requestUserQr(context: Context?, request: SSUpdateProfileModelVO, listener: ResultListener) {
        // Only ProfileServiceException is caught here. Other exceptions, including the
        // NullPointerException from context!! when context is null, propagate to the caller.
        try {
            this.setContext(context)
            val serviceType = ServiceType.ServiceTypeUserQrRequest
            // The payload is a fresh, empty UpdateProfileModelDAO, and the request's fields are
            // not copied into it.
            val dao = UpdateProfileModelDAO()
            ServiceDispatcher.dispatchWithListener(
                context!!, serviceType, dao,
                object : ServiceUrlResolver {
                    // Delegates to the base resolveServiceUrl and passes along the listener. If
                    // that call throws UserQrUrlException, the resolver hands the dispatcher null
                    // instead of a URL.
                    override fun resolveServiceUrl(
                        service: ServiceType?,
                        requestType: String?,
                        clientType: String?
                    ): String? = try {
                        this@WalletProfileService.resolveServiceUrl(service, requestType, clientType, listener)
                    } catch (e: UserQrUrlException) {
                        null
                    }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, response: Any?) {
                        try {
                            // The base onResult runs before the response is mapped. If it throws
                            // UserQrResponseException, the catch below swallows it and the
                            // listener gets neither success nor failure.
                            this@WalletProfileService.onResult(serviceType, response)
                            // The response must be an UpdateProfileModelDAO, because the unchecked
                            // cast throws for any other type.
                            val data = response as UpdateProfileModelDAO
                            val mapped = SSUpdateProfileModelVO()
                            // Only the QR barcode data and its expiry are carried over. When the
                            // response has no userProfile, success is still reported, with an
                            // SSUpdateProfileModelVO whose userProfile is unset.
                            data.userProfile?.let { userProfile ->
                                val profileVo = SSUserProfileVO()
                                profileVo.userQRBarcodeData = userProfile.userQRBarcodeData
                                profileVo.barcodeExpiryDateTime = userProfile.barcodeExpiryDateTime
                                mapped.userProfile = profileVo
                            }
                            notifySuccess(serviceType, mapped, listener)
                        } catch (e: UserQrResponseException) {
                        }
                    }

                    override fun onError(serviceType: ServiceType, error: SSError) {
                        try {
                            // The order matters. showErrorDialog yields the resolved error,
                            // setError stores it, and notifyFailure receives that stored value
                            // back through getError rather than the raw error.
                            val resolvedError = showErrorDialog(serviceType, error, listener)
                            setError(resolvedError)
                            notifyFailure(serviceType, getError(), listener)
                        } catch (e: UserQrResponseException) {
                        }
                    }
                }
            )
        } catch (e: ProfileServiceException) {
        }
    }

    /** Validates an e-KYC profile submission. */
    fun validateProfile(context: Context?, request: SSUpdateProfileModelVO, listener: ResultListener) {
        // Nothing in this method catches exceptions around the mapping or the dispatch. A null
        // context fails at context!! only after the whole payload has been built.
        this.setContext(context)
        val payload = UpdateProfileModelDAO()
        // When the request has no userProfile, the payload goes out empty, without a profile, OCR
        // data or analytics.
        val userProfile = request.userProfile
        if (userProfile != null) {
            val profileDao = UserProfileDAO()
            // Missing enums fall back to fixed ids. A null profileType or identificationType sends
            // 0, while a null localEkycStatus and, below, a null biometricType send -1.
            profileDao.profileTypeId = userProfile.profileType?.id ?: 0
            profileDao.fullName = userProfile.fullName
            profileDao.identificationTypeId = userProfile.identificationType?.id ?: 0
            profileDao.identificationNo = userProfile.identificationNo
            profileDao.identificationImage = userProfile.identificationImage
            profileDao.dateOfBirth = userProfile.dateOfBirth
            profileDao.identificationIssuedDate = userProfile.identificationIssuedDate
            profileDao.localEkycStatusId = userProfile.localEkycStatus?.id ?: -1
            profileDao.passportCountryCode = userProfile.passportCountryCode
            // Only a non-empty expiry date is reformatted. It is parsed with
            // DatePatterns.parsePattern and re-rendered with DatePatterns.formatPattern, and a
            // DateTimeParseException keeps the caller's string unchanged.
            if (StringFormatUtil.isEmptyString(userProfile.passportExpiryDate).not()) {
                val formatter = DateTimeFormatter.ofPattern(DatePatterns.parsePattern())
                val resultFormatter = DateTimeFormatter.ofPattern(DatePatterns.formatPattern())
                profileDao.passportExpiryDate = try {
                    LocalDate.parse(userProfile.passportExpiryDate, formatter).format(resultFormatter)
                } catch (e: DateTimeParseException) {
                    userProfile.passportExpiryDate
                }
            }
            // The address is copied field by field into a new AddressDAO, so later changes to the
            // request VO do not reach the payload through this object.
            userProfile.residentialAddressObj?.let { address ->
                profileDao.residentialAddressObj = AddressDAO().apply {
                    addressLine1 = address.addressLine1
                    addressLine2 = address.addressLine2
                    postalCode = address.postalCode
                    state = address.state
                    city = address.city
                }
            }
            userProfile.biometricIdentification?.let { bio ->
                profileDao.biometricIdentification = BiometricIdentificationDAO().apply {
                    biometricTypeId = bio.biometricType?.id ?: -1
                    biometricValue = bio.biometricValue
                }
            }
            // Occupation and purpose-of-usage are sent only for ProfileTypePersonalPremium. For
            // any other profile type these fields are left out even when the request carries them.
            if (userProfile.profileType == ProfileType.ProfileTypePersonalPremium) {
                userProfile.occupation?.let { occ ->
                    profileDao.occupation = OccupationDAO().apply {
                        // An explicit industryTypeId takes precedence. Otherwise the industryType
                        // enum's stringId is used, and the field stays null when both are absent.
                        // occupationTypeId follows the same rule.
                        industryTypeId = occ.industryTypeId ?: occ.industryType?.stringId
                        industryValue = occ.industryValue
                        occupationTypeId = occ.occupationTypeId ?: occ.occupationType?.stringId
                        occupationValue = occ.occupationValue
                    }
                }
                // purposeOfUsageTypeId keeps the DAO default when no type is given, but
                // purposeOfUsageValue is copied even when it is null.
                userProfile.purposeOfUsageType?.let { profileDao.purposeOfUsageTypeId = it.id }
                profileDao.purposeOfUsageValue = userProfile.purposeOfUsageValue
            }
            // Reformats the passport expiry date, keeping the original value when it cannot be parsed
            val passportExpiryDate = userProfile.passportExpiryDate
            if (passportExpiryDate != null) {
                try {
                    val formatter = DateTimeFormatter.ofPattern(StringDecoder.copyValueOf("", 81))
                    val resultFormatter = DateTimeFormatter.ofPattern(StringDecoder.copyValueOf("", 97))
                    profileDao.passportExpiryDate = LocalDate.parse(passportExpiryDate, formatter).format(resultFormatter)
                } catch (e: DateTimeParseException) {
                    profileDao.passportExpiryDate = passportExpiryDate
                }
            }
            payload.userProfile = profileDao
            // The raw OCR value is copied as is. The OCR VO is converted through toEkycOcrDAO and
            // is null when the request has none.
            payload.ocrValue = request.ocrValue
            payload.ekycOcr = request.ekycOcrVO?.toEkycOcrDAO()
            payload.analytic = AnalyticDAO().apply {
                // Stamped with the epoch milliseconds at the moment the payload is built, as a
                // decimal string, for example "1700000000000".
                loadingTimeStamp = Calendar.getInstance().timeInMillis.toString()
            }
        }
        ServiceDispatcher.dispatchWithListener(
            context!!, ServiceType.ServiceTypeValidateProfile, payload,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    service: ServiceType?,
                    requestType: String?,
                    clientType: String?
                ): String? = try {
                    this@WalletProfileService.resolveServiceUrl(service, requestType, clientType, listener)
                } catch (e: ValidateProfileUrlException) {
                    null
                }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, result: Any?) {
                    try {
                        this@WalletProfileService.onResult(serviceType, result)
                        // toUpdateProfileVO does more than map the response. It also rewrites the
                        // cached session profile and wallet config and persists them, so success
                        // is reported only after the cache has been updated.
                        val mapped = (result as UpdateProfileModelDAO).toUpdateProfileVO()
                        notifySuccess(serviceType, mapped, listener)
                    } catch (e: ValidateProfileResponseException) {
                    }
                }

                override fun onError(serviceType: ServiceType, error: SSError) {
                    try {
                        val resolvedError = showErrorDialog(serviceType, error, listener)
                        setError(resolvedError)
                        notifyFailure(serviceType, getError(), listener)
                    } catch (e: ValidateProfileResponseException) {
                    }
                }
            }
        )
    }

    /** Updates the user's profile on the backend. */
    fun updateProfile(context: Context?, request: SSUpdateProfileModelVO, listener: ResultListener) {
        // No try surrounds this method, so a null context throws at context!! after the payload
        // has been built.
        this.setContext(context)
        val ser = ServiceType.ServiceTypeUpdateProfile
        val dao = UpdateProfileModelDAO()
        // When isRefreshAll is true, the payload carries only that flag with no profile fields,
        // and the response handler below replaces the cached profile with the server's copy.
        dao.isRefreshAll = request.isRefreshAll
        if (dao.isRefreshAll.not()) {
            val profileDao = UserProfileDAO()
            // Every field is read through request.userProfile?., so a request without a
            // userProfile sends a UserProfileDAO whose copied fields are all null.
            profileDao.profilePicture = request.userProfile?.profilePicture
            profileDao.fullName = request.userProfile?.fullName
            profileDao.nickName = request.userProfile?.nickName
            profileDao.nationalityCountryCode = request.userProfile?.nationalityCountryCode
            // The gender and identification type ids are set only when the enum is present, so an
            // absent enum keeps the DAO default rather than sending a fallback id.
            request.userProfile?.genderType?.let { profileDao.genderTypeId = it.id }
            request.userProfile?.identificationType?.let { profileDao.identificationTypeId = it.id }
            profileDao.identificationNo = request.userProfile?.identificationNo
            profileDao.identificationIssuedDate = request.userProfile?.identificationIssuedDate
            profileDao.dateOfBirth = request.userProfile?.dateOfBirth
            profileDao.email = request.userProfile?.email
            // Address fields
            if (StringFormatUtil.isEmptyString(request.userProfile?.residentialAddressObj?.addressLine1).not()) {
                // Reached only when addressLine1 is non-empty. An address that has only its other
                // lines filled is not sent at all.
                profileDao.residentialAddressObj = request.userProfile?.residentialAddressObj?.let { address ->
                    AddressDAO().apply {
                        addressLine1 = address.addressLine1
                        addressLine2 = address.addressLine2
                        postalCode = address.postalCode
                        state = address.state
                        city = address.city
                    }
                }
            }
            // When the caller supplies wallet profiles, each one is mapped to a WalletProfileDAO
            // carrying its address, id, name and email.
            val walletProfiles = request.userProfile?.walletProfileList
            if (walletProfiles != null) {
                profileDao.walletProfileList = walletProfiles.map { vo ->
                    WalletProfileDAO().apply {
                        vo.addressObj?.let { address ->
                            addressObj = AddressDAO().apply {
                                addressLine1 = address.addressLine1
                                addressLine2 = address.addressLine2
                                postalCode = address.postalCode
                                state = address.state
                                city = address.city
                            }
                        }
                        profileId = vo.profileId
                        profileName = vo.profileName
                        // A non-empty top-level email overrides each wallet's own email. With a
                        // user email "a@x" and a wallet email "b@x", "a@x" is sent. With an empty
                        // user email, "b@x" is kept.
                        email = if (request.userProfile?.email.isNullOrEmpty()) vo.email else request.userProfile?.email
                    }
                }.toMutableList()
            } else if (request.userProfile?.email.isNullOrEmpty().not()) {
                // Used when there is no wallet list but an email is given. It sends a one-entry
                // list that pairs the first cached wallet profile's id with the new email. first()
                // requires the cached list to be non-empty, and with no cached profile no list is
                // sent.
                SessionStore.getInstance().getUserProfile()?.walletProfileList?.first()?.let { wp ->
                    val newProfile = WalletProfileDAO()
                    newProfile.profileId = wp.profileId
                    newProfile.email = request.userProfile?.email
                    profileDao.walletProfileList = arrayListOf(newProfile).toMutableList()
                }
            }
            dao.userProfile = profileDao
        }
        ServiceDispatcher.dispatchWithListener(
            context!!, ser, dao,
            object : ServiceUrlResolver {
                // The parameter named ser shadows the outer ser, but both hold the service type,
                // so the lookup receives the value the dispatcher passes.
                override fun resolveServiceUrl(ser: ServiceType?, requestType: String?, clientType: String?): String? =
                    try {
                        this@WalletProfileService.resolveServiceUrl(ser, requestType, clientType, listener)
                    } catch (e: UpdateProfileUrlException) {
                        null
                    }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, response: Any?) {
                    try {
                        this@WalletProfileService.onResult(serviceType, response)
                        val data = response as UpdateProfileModelDAO
                        val ret = SSUpdateProfileModelVO()
                        ret.isRefreshAll = data.isRefreshAll
                        // For a full refresh, the server's profile is stored as the session
                        // profile and returned directly, with no merging.
                        if (ret.isRefreshAll) {
                            saveProfileLocally(data.userProfile)
                            ret.userProfile = SSUserProfileVO(data.userProfile)
                        } else {
                            // For a partial update, the response is merged into the cached session
                            // profile, which is mutated in place and then persisted.
                            val cachedProfile: UserProfileDAO? = SessionStore.getInstance().getUserProfile()
                            // Only the first wallet profile in the response is merged. It is
                            // matched against the cached list by profileId, and with no match only
                            // the cached user-level fields can change.
                            val walletProfile = data.userProfile?.walletProfileList?.first()
                            if (walletProfile != null) {
                                val cached = cachedProfile?.walletProfileList?.firstOrNull { it.profileId == walletProfile.profileId }
                                // The profile name is copied whenever a matching cached wallet
                                // exists. It is not gated on ConfigLoader and may be null.
                                cached?.profileName = walletProfile.profileName
                                if (ConfigLoader.isReady()) {
                                    // Address, email and e-KYC values are merged only when
                                    // ConfigLoader.isReady(). Empty address or email values never
                                    // overwrite what is cached.
                                    if (!walletProfile.address.isNullOrEmpty() && cached != null) {
                                        cached.address = walletProfile.address
                                    }
                                    if (!walletProfile.email.isNullOrEmpty() && cached != null) {
                                        cached.email = walletProfile.email
                                    }
                                    // An ekycStatusId of 0 counts as absent. Any other value is
                                    // written to the cached user profile itself, not to the
                                    // matched wallet entry.
                                    if (walletProfile.ekycStatusId != 0 && cachedProfile != null) {
                                        cachedProfile.ekycStatusId = walletProfile.ekycStatusId
                                    }
                                    // Unlike the fields above, the validity status is copied
                                    // unconditionally, so a null or 0 from the server replaces the
                                    // cached value.
                                    cached?.ekycValidityStatusId = walletProfile.ekycValidityStatusId
                                }
                            }
                            // Apply updates to cached session
                            data.userProfile?.profilePicture?.let { cachedProfile?.profilePicture = it }
                            // Each non-null user-level field in the response overwrites its cached
                            // counterpart, and a null leaves the cached value as it was.
                            data.userProfile?.nickName?.let { cachedProfile?.nickName = it }
                            data.userProfile?.fullName?.let { cachedProfile?.fullName = it }
                            data.userProfile?.genderTypeId?.let { cachedProfile?.genderTypeId = it }
                            data.userProfile?.dateOfBirth?.let { cachedProfile?.dateOfBirth = it }
                            // A new email is also written to the first cached wallet profile,
                            // whichever wallet the response referred to.
                            data.userProfile?.email?.let {
                                cachedProfile?.email = it
                                cachedProfile?.walletProfileList?.first()?.email = data.userProfile?.email
                            }
                            data.userProfile?.residentialAddressObj?.let { cachedProfile?.residentialAddressObj = it }
                            data.userProfile?.nationalityCountryCode?.let { cachedProfile?.nationalityCountryCode = it }
                            // Persists the merged profile. With no cached profile,
                            // saveProfileLocally leaves SessionStore unchanged but still clears
                            // the WalletSdkHolder profile.
                            saveProfileLocally(cachedProfile)
                            ret.userProfile = SSUserProfileVO(cachedProfile)
                        }
                        notifySuccess(serviceType, ret, listener)
                    } catch (e: SSError) {
                    }
                }

                // Nothing here catches exceptions, so anything thrown by showErrorDialog or
                // notifyFailure escapes the callback.
                override fun onError(serviceType: ServiceType, error: SSError) {
                    val resolvedError = showErrorDialog(serviceType, error, listener)
                    setError(resolvedError)
                    notifyFailure(serviceType, getError(), listener)
                }
            })
    }

    /** Re-submits the user's profile. */
    fun resubmitProfile(context: Context?, request: SSUpdateProfileModelVO, listener: ResultListener) {
        // This builds the same kind of payload as validateProfile but sends less. It omits
        // dateOfBirth, the issued date, the local e-KYC status, purpose of usage, OCR data and
        // analytics.
        this.setContext(context)
        val ser = ServiceType.ServiceTypeResubmitProfile
        val dao = UpdateProfileModelDAO()
        request.userProfile?.let { src ->
            val profileDao = UserProfileDAO()
            // The fallback ids match validateProfile: 0 for a missing profile or identification
            // type, and -1 for a missing biometric type.
            profileDao.profileTypeId = src.profileType?.id ?: 0
            profileDao.fullName = src.fullName
            profileDao.identificationTypeId = src.identificationType?.id ?: 0
            profileDao.identificationNo = src.identificationNo
            profileDao.identificationImage = src.identificationImage
            profileDao.passportCountryCode = src.passportCountryCode
            // The passport expiry date is converted the same way as in validateProfile, and text
            // that does not parse is sent unchanged.
            if (StringFormatUtil.isEmptyString(src.passportExpiryDate).not()) {
                val formatter = DateTimeFormatter.ofPattern(DatePatterns.parsePattern())
                val resultFormatter = DateTimeFormatter.ofPattern(DatePatterns.formatPattern())
                profileDao.passportExpiryDate = try {
                    LocalDate.parse(src.passportExpiryDate, formatter).format(resultFormatter)
                } catch (e: DateTimeParseException) {
                    src.passportExpiryDate
                }
            }
            src.residentialAddressObj?.let { vo ->
                profileDao.residentialAddressObj = AddressDAO().apply {
                    addressLine1 = vo.addressLine1
                    addressLine2 = vo.addressLine2
                    postalCode = vo.postalCode
                    state = vo.state
                    city = vo.city
                }
            }
            src.biometricIdentification?.let { bio ->
                profileDao.biometricIdentification = BiometricIdentificationDAO().apply {
                    biometricTypeId = bio.biometricType?.id ?: -1
                    biometricValue = bio.biometricValue
                }
            }
            // Only premium profiles send an occupation.
            if (src.profileType == ProfileType.ProfileTypePersonalPremium) {
                src.occupation?.let { occ ->
                    profileDao.occupation = OccupationDAO().apply {
                        // Only the two type ids are copied, with no fallback to the enums'
                        // stringId and without the free-text industry or occupation values.
                        industryTypeId = occ.industryTypeId
                        occupationTypeId = occ.occupationTypeId
                    }
                }
            }
            dao.userProfile = profileDao
        }
        ServiceDispatcher.dispatchWithListener(
            context!!, ser, dao,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(ser: ServiceType?, requestType: String?, clientType: String?): String? =
                    try {
                        this@WalletProfileService.resolveServiceUrl(ser, requestType, clientType, listener)
                    } catch (e: ResubmitProfileUrlException) {
                        null
                    }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, response: Any?) {
                    try {
                        this@WalletProfileService.onResult(serviceType, response)
                        // Shares the mapping in toUpdateProfileVO, which also updates and persists
                        // the cached profile and wallet config.
                        val mapped = (response as UpdateProfileModelDAO).toUpdateProfileVO()
                        notifySuccess(serviceType, mapped, listener)
                    } catch (e: ResubmitProfileResponseException) {
                    }
                }

                override fun onError(serviceType: ServiceType, error: SSError) {
                    try {
                        val resolvedError = showErrorDialog(serviceType, error, listener)
                        setError(resolvedError)
                        notifyFailure(serviceType, getError(), listener)
                    } catch (e: ResubmitProfileResponseException) {
                    }
                }
            }
        )
    }

    /** Retrieves the identification and biometric images of the validated profile. */
    fun retrieveProfileImages(context: Context?, requestId: String, listener: ResultListener) {
        // The outer catch handles only ProfileServiceException. Exceptions raised later inside the
        // callbacks are not covered by it.
        try {
            this.setContext(context)
            val ser = ServiceType.ServiceTypeRetrieveValidateProfileImages
            // The payload is an empty UpdateProfileModelDAO. The requestId parameter is not placed
            // into it.
            val dao = UpdateProfileModelDAO()
            ServiceDispatcher.dispatchWithListener(
                context!!, ser, dao,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(ser: ServiceType?, requestType: String?, clientType: String?): String? =
                        try {
                            this@WalletProfileService.resolveServiceUrl(ser, requestType, clientType, listener)
                        } catch (e: ProfileImagesUrlException) {
                            null
                        }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, response: Any?) {
                        // This callback has no try, so a failed cast or a base onResult exception
                        // propagates out of the callback.
                        this@WalletProfileService.onResult(serviceType, response)
                        val data = response as UpdateProfileModelDAO
                        val ret = SSUpdateProfileModelVO()
                        ret.userProfile = SSUserProfileVO().apply {
                            // When the response has no identification type,
                            // IdentificationType.findById is called with 0. A missing biometric
                            // type is looked up with -1.
                            identificationType = IdentificationType.findById(data.userProfile?.identificationTypeId ?: 0)
                            identificationImage = data.userProfile?.identificationImage
                            // A biometric VO is attached only when the response carries biometric
                            // identification, so callers must handle a null
                            // biometricIdentification.
                            if (data.userProfile?.biometricIdentification != null) {
                                val biometricVo = SSBiometricIdentificationVO()
                                biometricVo.biometricType = BiometricType.findById(
                                    data.userProfile?.biometricIdentification?.biometricTypeId ?: -1
                                )
                                biometricVo.biometricValue = data.userProfile?.biometricIdentification?.biometricValue
                                biometricIdentification = biometricVo
                            }
                        }
                        notifySuccess(serviceType, ret, listener)
                    }

                    override fun onError(serviceType: ServiceType, error: SSError) {
                        val resolvedError = showErrorDialog(serviceType, error, listener)
                        setError(resolvedError)
                        notifyFailure(serviceType, getError(), listener)
                    }
                })
        } catch (e: ProfileServiceException) {
        }
    }

    /** Fetches the list of supported occupations and industries. */
    fun getOccupationList(context: Context?, listener: ResultListener) {
        // A null context throws at context!!, and that exception is not the
        // ProfileServiceException caught below.
        try {
            this.setContext(context)
            val ser = ServiceType.ServiceTypeGetOccupationList
            val dao = OccupationModelDAO()
            ServiceDispatcher.dispatchWithListener(
                context!!, ser, dao,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(ser: ServiceType?, requestType: String?, clientType: String?): String? =
                        try {
                            this@WalletProfileService.resolveServiceUrl(ser, requestType, clientType, listener)
                        } catch (e: OccupationListUrlException) {
                            null
                        }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, response: Any?) {
                        try {
                            this@WalletProfileService.onResult(serviceType, response)
                            val data = response as OccupationModelDAO
                            val ret = SSOccupationModelVO().apply {
                                // Each list is converted only when it is non-null and non-empty.
                                // An empty or missing list leaves the corresponding VO field at
                                // its default rather than setting an empty list.
                                data.occupationList?.takeIf { it.isNotEmpty() }?.let { occList ->
                                    occupationList = occList.map { SSOccupationVO(it) }
                                }
                                data.industryList?.takeIf { it.isNotEmpty() }?.let { indList ->
                                    industryList = indList.map { SSIndustryVO(it) }
                                }
                            }
                            notifySuccess(serviceType, ret, listener)
                        } catch (e: OccupationListResponseException) {
                        }
                    }

                    override fun onError(serviceType: ServiceType, error: SSError) {
                        // The failure path is the same as elsewhere: the dialog resolves the
                        // error, the error is stored, and the stored value is reported.
                        val resolvedError = showErrorDialog(serviceType, error, listener)
                        setError(resolvedError)
                        notifyFailure(serviceType, getError(), listener)
                    }
                })
        } catch (e: ProfileServiceException) {
        }
    }

    /**
     * Declares SSError, which is why the updateProfile callback and toUpdateProfileVO catch
     * SSError around their calls to this method.
     */
    @Throws(SSError::class)
    private fun saveProfileLocally(userProfile: UserProfileDAO?) {
        // A null profile leaves the stored session profile as it was. The WalletSdkHolder profile
        // is cleared in both cases, so it must be rebuilt from SessionStore afterwards.
        if (userProfile != null) {
            SessionStore.getInstance().setUserProfile(userProfile)
        }
        WalletSdkHolder.getInstance().clearUserProfile()
    }

    /**
     * The three OCR text fields are assigned only when non-null, so the DAO's defaults survive for
     * missing values. The flags, retry counter, scores and debug data are copied as they are. If
     * ProfileServiceException is thrown, null is returned and the payload carries no OCR object.
     */
    private fun SSEkycOcrVO.toEkycOcrDAO(): EkycOcrDAO? = try {
        EkycOcrDAO().apply {
            this@toEkycOcrDAO.ocrIdentificationNoFront?.let { this.ocrIdentificationNoFront = it }
            this@toEkycOcrDAO.ocrFullName?.let { this.ocrFullName = it }
            this@toEkycOcrDAO.ocrAddress?.let { this.ocrAddress = it }
            isOcrFrontFaceDetected = this@toEkycOcrDAO.isOcrFrontFaceDetected
            ocrRetryCounter = this@toEkycOcrDAO.ocrRetryCounter
            idMatchingScore = this@toEkycOcrDAO.idMatchingScore
            nameMatchingScore = this@toEkycOcrDAO.nameMatchingScore
            ocrDebug = this@toEkycOcrDAO.ocrDebug
        }
    } catch (e: ProfileServiceException) {
        null
    }

    /**
     * Maps a validate or resubmit response for the caller and, as a side effect, writes the
     * response's e-KYC and risk status into the cached session profile and its settings into the
     * cached wallet config, then persists both.
     */
    private fun UpdateProfileModelDAO.toUpdateProfileVO(): SSUpdateProfileModelVO {
        val ret = SSUpdateProfileModelVO()
        // The two risk-assessment URLs are always copied, even when the response has no user
        // profile.
        ret.riskProfileAssessmentRequestUrl = this.riskProfileAssessmentRequestUrl
        ret.riskProfileAssessmentResponseUrl = this.riskProfileAssessmentResponseUrl

        try {
            // The first wallet profile supplies the e-KYC values when ConfigLoader is ready. It is
            // null when the response has no wallet profiles.
            val walletProfile = this.userProfile?.walletProfileList?.firstOrNull()
            val cachedProfile = SessionStore.getInstance().getUserProfile()
            val cachedWalletConfig = SessionStore.getInstance().getWalletConfig()

            this.userProfile?.walletProfileList?.let { list ->
                ret.userProfile = SSUserProfileVO().apply {
                    // ret.userProfile is created only when the response includes a wallet profile
                    // list, and every entry is converted.
                    walletProfileList = list.map { SSWalletProfileVO(it) }.toMutableList()

                    // Only the cached profile is changed, and only when one exists.
                    // saveProfileLocally runs inside this block, after these assignments, and runs
                    // even without a cached profile, in which case it only clears the
                    // WalletSdkHolder profile.
                    cachedProfile?.let {
                        // When ready, the e-KYC values come from the first wallet profile, so a
                        // missing status becomes null. Otherwise they come from the top-level user
                        // profile, where a missing status becomes -1. The retry counter and
                        // validity status default to 0 in both branches.
                        if (ConfigLoader.isReady()) {
                            it.ekycStatusId = walletProfile?.ekycStatusId
                            it.ekycRetryCounter = walletProfile?.ekycRetryCounter ?: 0
                            it.ekycReason = walletProfile?.ekycReason
                            it.ekycValidityStatusId = walletProfile?.ekycValidityStatusId ?: 0
                        } else {
                            it.ekycStatusId = this@toUpdateProfileVO.userProfile?.ekycStatusId ?: -1
                            it.ekycRetryCounter = this@toUpdateProfileVO.userProfile?.ekycRetryCounter ?: 0
                            it.ekycReason = this@toUpdateProfileVO.userProfile?.ekycReason
                            it.ekycValidityStatusId = this@toUpdateProfileVO.userProfile?.ekycValidityStatusId ?: 0
                        }
                        // The risk-assessment status and rejection reason always come from the
                        // top-level user profile and overwrite the cached values, even with null.
                        it.riskProfileAssessmentStatusId = this@toUpdateProfileVO.userProfile?.riskProfileAssessmentStatusId
                        it.riskProfileAssessmentRejectionReason = this@toUpdateProfileVO.userProfile?.riskProfileAssessmentRejectionReason
                    }
                    // Persist updated profile
                    saveProfileLocally(cachedProfile)
                }.also { vo ->
                    vo.ekycStatus = cachedProfile?.ekycStatusId?.let { EKYCStatus.findById(it.toInt()) }
                    // The returned e-KYC status, validity, retry counter and reason are read back
                    // from the cache just updated, so they match what was persisted. Without a
                    // cached profile the statuses are null, the counter is 0 and the reason is
                    // null.
                    vo.ekycValidityStatus = cachedProfile?.run { EKYCValidityStatus.findById(ekycValidityStatusId) }
                    vo.ekycRetryCounter = cachedProfile?.ekycRetryCounter ?: 0
                    vo.ekycReason = cachedProfile?.ekycReason
                    // The risk status is mapped straight from the response instead of the cache,
                    // and it stays null when the response has none.
                    vo.riskProfileAssessmentStatusType = this@toUpdateProfileVO.userProfile?.riskProfileAssessmentStatusId?.let {
                        RiskProfileAssessmentStatusType.findById(it.toInt())
                    }
                    vo.riskProfileAssessmentRejectionReason = this@toUpdateProfileVO.userProfile?.riskProfileAssessmentRejectionReason
                }
            }

            // Profile settings
            this.userProfile?.profileSettings?.let { settings ->
                val vo = SSProfileSettingsVO(settings)
                // If the response had no wallet list, ret.userProfile is null and the settings are
                // not returned. A non-empty emoneyMaxAmount still replaces the cached
                // emoneyMaxAmt.
                ret.userProfile?.profileSettings = vo
                vo.emoneyMaxAmount?.takeIf { it.isNotEmpty() }?.let {
                    cachedWalletConfig?.emoneyMaxAmt = it
                }
            }

            // The permission feature config is replaced only when the response carries one.
            this.userPermissionFeatureConfig?.let { cachedWalletConfig?.userPermissionFeatureConfig = it }
            // The cached wallet config is written back whether or not anything changed, including
            // when SessionStore had none.
            SessionStore.getInstance().setWalletConfig(cachedWalletConfig)
        } catch (e: SSError) {
        }

        // If an SSError was caught above, the VO is returned with whatever had been filled in
        // before the error.
        return ret
    }
}
