/*
 * Holds wallet configuration taken from a WalletConfigDAO and converted into SDK value objects.
 * The DAO constructor copies the scalar strings, resolves the bill payment method, and wraps the
 * three feature configurations and the PIN certificate. It converts each of the eight DAO lists
 * into an ArrayList of VOs. For each list it first assigns a new list to the field. It then passes
 * every record to a private static add helper that reads that field back and appends to it.
 * Getters return the stored references and setters replace them, so the holder stays mutable after
 * construction.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.util.ArrayList;
import java.util.List;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomMethodDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.GatewayTypeConfigDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletSizeLimitDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBankVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEcomMethodVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSGatewayTypeConfigVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserCertificateVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletSizeLimitVO;

public class WalletConfigData {
    /**
     * These three feature wrappers are built by the DAO constructor from the DAO's nested
     * configurations. Nothing checks those nested values first, so a wrapper is created even when
     * the DAO returns null for it.
     */
    private TrxFeatureFlags partnerTrxFeatureConfig;
    private PartnerWalletFeatures partnerWalletAccFeatureConfig;
    private UserPermissionFeatures userPermissionFeatureConfig;
    /**
     * Each list field stays null when the DAO returned no list for it. Otherwise it holds one
     * converted VO per DAO record, in the DAO's order. An empty DAO list therefore gives an empty
     * ArrayList, not null, so callers must tell those two cases apart.
     */
    private List<SSParameterVO>  p2pNoteList;
    private List<SSParameterVO>  accUpgradeContentList;
    private List<SSEcomMethodVO> ecomMethodList;
    private List<SSGatewayTypeConfigVO> gatewayTypeConfigList;
    private List<SSWalletCardVO> issueNewCardList;
    private List<SSBankVO> gatewayBankList;
    private List<SSBillPaymentDetailVO> billPaymentList;
    private List<SSWalletSizeLimitVO> walletSizeLimitList;
    /**
     * Amounts and limits are kept exactly as the strings the DAO returns. Nothing here parses
     * them, range-checks them or compares minimum with maximum, so conversion and validation are
     * left to whoever reads them.
     */
    private String emoneyMaxAmt;
    private String emoneyMinAmt;
    private String topupCreditLimit;
    private String withdrawalMinAmt;
    private String billpayWebUrlResponse;
    /**
     * Resolved from the DAO's id through BillPaymentMethod.Companion.fromId. The result for an id
     * that matches no constant is decided by that companion, not by this class.
     */
    private SSMobileWalletCoreEnumType.BillPaymentMethod billPaymentMethod;
    private String hceTimeoutDuration;
    private String cardIssuanceProfileThreshold;
    private String duitNowBankCode;
    /**
     * Whenever the DAO is non-null, the DAO constructor assigns a new SSUserCertificateVO here,
     * whether or not the DAO's own certificate is null.
     */
    private SSUserCertificateVO userPinCertificate;

    /**
     * Leaves every field null, so each getter returns null until the matching setter is called.
     */
    public WalletConfigData() {
    }

    /**
     * Converts the DAO field by field. Order matters only for the lists: each field must hold a
     * list before its records are fed in, because the add helpers append to the field and quietly
     * drop records while it is null.
     */
    public WalletConfigData(WalletConfigDAO result) {
        // A null DAO gives the same all-null state as the no-argument constructor, with no
        // exception thrown.
        if (result == null) {
            return;
        }


        // Built without conditions, so after a non-null DAO these three fields are non-null even
        // if the nested configurations were missing.
        partnerTrxFeatureConfig = new TrxFeatureFlags(result.getPartnerTrxFeatureConfig());
        partnerWalletAccFeatureConfig = new PartnerWalletFeatures(result.getPartnerWalletAccFeatureConfig());
        userPermissionFeatureConfig = new UserPermissionFeatures(result.getUserPermissionFeatureConfig());

        emoneyMaxAmt = result.getEmoneyMaxAmt();
        emoneyMinAmt = result.getEmoneyMinAmt();
        topupCreditLimit = result.getTopupCreditLimit();
        withdrawalMinAmt = result.getWithdrawalMinAmt();
        billpayWebUrlResponse = result.getBillpayWebUrlResponse();
        // The id is looked up once, here, and the enum constant is stored. Later changes to the
        // DAO therefore do not reach this field.
        billPaymentMethod = SSMobileWalletCoreEnumType.BillPaymentMethod.Companion.fromId(result.getBillPaymentMethodId());

        // Example: a DAO list of two ParameterDAO records yields a p2pNoteList of two
        // SSParameterVO in the same order. A null DAO list leaves the field null, and an empty one
        // yields an empty list.
        if (result.getP2pNoteList() != null) {
            // The list must be assigned before forEach runs. addP2pNote reads it back from this
            // object and would discard every record if it were still null.
            p2pNoteList = new ArrayList<>();
            List<ParameterDAO> p2pNoteDaos = result.getP2pNoteList();
            if(p2pNoteDaos != null) {
                p2pNoteDaos.forEach(rec -> {
                    addP2pNote(this, rec);
                });
            }
        }

        if (result.getAccUpgradeContentList() != null) {
            accUpgradeContentList = new ArrayList<>();
            List<ParameterDAO> accUpgradeContentDaos = result.getAccUpgradeContentList();
            if (accUpgradeContentDaos != null) {
                accUpgradeContentDaos.forEach(rec -> {
                    addAccUpgradeContent(this, rec);
                });
            }
        }

        // A WalletConfigRuntimeError thrown while converting an ecom method is not caught in
        // addEcomMethod. It escapes forEach and this constructor, and the remaining fields are
        // never set.
        if (result.getEcomMethodList() != null) {
            ecomMethodList = new ArrayList<>();
            List<EcomMethodDAO> ecomMethodDaos = result.getEcomMethodList();
            if (ecomMethodDaos != null) {
                ecomMethodDaos.forEach(rec -> {
                    addEcomMethod(this, rec);
                });
            }
        }

        if (result.getGatewayTypeConfigList() != null) {
            gatewayTypeConfigList = new ArrayList<>();
            List<GatewayTypeConfigDAO> gatewayTypeConfigDaos = result.getGatewayTypeConfigList();
            if (gatewayTypeConfigDaos != null) {
                gatewayTypeConfigDaos.forEach(rec -> {
                    addGatewayTypeConfig(this, rec);
                });
            }
        }

        if (result.getIssueNewCardList() != null) {
            issueNewCardList = new ArrayList<>();
            List<WalletCardDAO> issueNewCardDaos = result.getIssueNewCardList();
            if (issueNewCardDaos != null) {
                issueNewCardDaos.forEach(rec -> {
                    addIssueNewCard(this, rec);
                });
            }
        }

        // As with ecom methods, a failure while converting a gateway bank propagates out of this
        // constructor instead of skipping the record.
        if (result.getGatewayBankList() != null) {
            gatewayBankList = new ArrayList<>();
            List<BankDAO> gatewayBankDaos = result.getGatewayBankList();
            if (gatewayBankDaos != null) {
                gatewayBankDaos.forEach(rec -> {
                    addGatewayBank(this, rec);
                });
            }
        }

        // Bill payment conversion has no catch either, so one bad record aborts the whole
        // construction.
        if (result.getBillPaymentList() != null) {
            billPaymentList = new ArrayList<>();
            List<BillPaymentDetailDAO> billPaymentDaos = result.getBillPaymentList();
            if (billPaymentDaos != null) {
                billPaymentDaos.forEach(rec -> {
                    addBillPayment(this, rec);
                });
            }
        }

        if (result.getWalletSizeLimitList() != null) {
            walletSizeLimitList = new ArrayList<>();
            List<WalletSizeLimitDAO> walletSizeLimitDaos = result.getWalletSizeLimitList();
            if (walletSizeLimitDaos != null) {
                walletSizeLimitDaos.forEach(rec -> {
                    addWalletSizeLimit(this, rec);
                });
            }
        }

        // Copied as the DAO returns them, with no default applied for null.
        hceTimeoutDuration = result.getHceTimeoutDuration();
        cardIssuanceProfileThreshold = result.getCardIssuanceProfileThreshold();
        duitNowBankCode = result.getDuitNowBankCode();
        // Wrapped without a null check, so a certificate holder exists even when the DAO has no
        // certificate.
        userPinCertificate = new SSUserCertificateVO(result.getUserPinCertificate());
    }

    /**
     * Each getter returns the stored reference itself. A list obtained here is the same object
     * this holder keeps, so adding to it or clearing it changes what later getter calls return.
     */
    public final List<SSParameterVO> getAccUpgradeContentList() {
        return accUpgradeContentList;
    }

    public final List<SSBillPaymentDetailVO> getBillPaymentList() {
        return billPaymentList;
    }

    public final SSMobileWalletCoreEnumType.BillPaymentMethod getBillPaymentMethod() {
        return billPaymentMethod;
    }

    public final String getBillpayWebUrlResponse() {
        return billpayWebUrlResponse;
    }

    public final String getCardIssuanceProfileThreshold() {
        return cardIssuanceProfileThreshold;
    }

    public final String getDuitNowBankCode() {
        return duitNowBankCode;
    }

    public final List<SSEcomMethodVO> getEcomMethodList() {
        return ecomMethodList;
    }

    public final String getEmoneyMaxAmt() {
        return emoneyMaxAmt;
    }

    public final String getEmoneyMinAmt() {
        return emoneyMinAmt;
    }

    public final List<SSBankVO> getGatewayBankList() {
        return gatewayBankList;
    }

    public final List<SSGatewayTypeConfigVO> getGatewayTypeConfigList() {
        return gatewayTypeConfigList;
    }

    public final String getHceTimeoutDuration() {
        return hceTimeoutDuration;
    }

    public final List<SSWalletCardVO> getIssueNewCardList() {
        return issueNewCardList;
    }

    public final List<SSParameterVO>  getP2pNoteList() {
        return p2pNoteList;
    }

    public final TrxFeatureFlags getPartnerTrxFeatureConfig() {
        return partnerTrxFeatureConfig;
    }

    public final PartnerWalletFeatures getPartnerWalletAccFeatureConfig() {
        return partnerWalletAccFeatureConfig;
    }

    public final String getTopupCreditLimit() {
        return topupCreditLimit;
    }

    public final UserPermissionFeatures getUserPermissionFeatureConfig() {
        return userPermissionFeatureConfig;
    }

    public final SSUserCertificateVO getUserPinCertificate() {
        return userPinCertificate;
    }

    public final List<SSWalletSizeLimitVO> getWalletSizeLimitList() {
        return walletSizeLimitList;
    }

    public final String getWithdrawalMinAmt() {
        return withdrawalMinAmt;
    }

    /**
     * Each setter stores the given reference as is, without copying or validation. Null is
     * accepted, and a passed list stays shared with the caller, replacing any list the DAO
     * constructor built.
     */
    public final void setAccUpgradeContentList(List<SSParameterVO> accUpgradeContentList) {
        try {
            this.accUpgradeContentList = accUpgradeContentList;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setBillPaymentList(List<SSBillPaymentDetailVO> billPaymentList) {
        try {
            this.billPaymentList = billPaymentList;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setBillPaymentMethod(SSMobileWalletCoreEnumType.BillPaymentMethod billPaymentMethod) {
        try {
            this.billPaymentMethod = billPaymentMethod;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setBillpayWebUrlResponse(String billpayWebUrlResponse) {
        try {
            this.billpayWebUrlResponse = billpayWebUrlResponse;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setCardIssuanceProfileThreshold(String cardIssuanceProfileThreshold) {
        try {
            this.cardIssuanceProfileThreshold = cardIssuanceProfileThreshold;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setDuitNowBankCode(String duitNowBankCode) {
        try {
            this.duitNowBankCode = duitNowBankCode;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setEcomMethodList(List<SSEcomMethodVO> ecomMethodList) {
        try {
            this.ecomMethodList = ecomMethodList;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setEmoneyMaxAmt(String emoneyMaxAmt) {
        try {
            this.emoneyMaxAmt = emoneyMaxAmt;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setEmoneyMinAmt(String emoneyMinAmt) {
        try {
            this.emoneyMinAmt = emoneyMinAmt;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setGatewayBankList(List<SSBankVO> gatewayBankList) {
        try {
            this.gatewayBankList = gatewayBankList;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setGatewayTypeConfigList(List<SSGatewayTypeConfigVO> gatewayTypeConfigList) {
        try {
            this.gatewayTypeConfigList = gatewayTypeConfigList;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setHceTimeoutDuration(String hceTimeoutDuration) {
        try {
            this.hceTimeoutDuration = hceTimeoutDuration;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setIssueNewCardList(List<SSWalletCardVO> issueNewCardList) {
        try {
            this.issueNewCardList = issueNewCardList;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setP2pNoteList(List<SSParameterVO> p2pNoteList) {
        try {
            this.p2pNoteList = p2pNoteList;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setPartnerTrxFeatureConfig(TrxFeatureFlags partnerTrxFeatureConfig) {
        try {
            this.partnerTrxFeatureConfig = partnerTrxFeatureConfig;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setPartnerWalletAccFeatureConfig(PartnerWalletFeatures partnerWalletAccFeatureConfig) {
        try {
            this.partnerWalletAccFeatureConfig = partnerWalletAccFeatureConfig;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setTopupCreditLimit(String topupCreditLimit) {
        try {
            this.topupCreditLimit = topupCreditLimit;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setUserPermissionFeatureConfig(UserPermissionFeatures userPermissionFeatureConfig) {
        try {
            this.userPermissionFeatureConfig = userPermissionFeatureConfig;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setUserPinCertificate(SSUserCertificateVO userPinCertificate) {
        try {
            this.userPinCertificate = userPinCertificate;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setWalletSizeLimitList(List<SSWalletSizeLimitVO> walletSizeLimitList) {
        try {
            this.walletSizeLimitList = walletSizeLimitList;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    public final void setWithdrawalMinAmt(String withdrawalMinAmt) {
        try {
            this.withdrawalMinAmt = withdrawalMinAmt;
        } catch (WalletConfigRuntimeError ignored) {
        }
    }

    /**
     * Appends one converted record to accUpgradeContentList, or drops it while that list is null.
     * If building the VO throws WalletConfigRuntimeError, that one record is skipped and forEach
     * goes on with the next.
     */
    private static final void addAccUpgradeContent(WalletConfigData configData, ParameterDAO dao) {
        try {
            List<SSParameterVO> list = configData.accUpgradeContentList;
            if (list != null) {
                list.add(new SSParameterVO(dao));
            }
        } catch (WalletConfigRuntimeError ignored) {
        }

    }

    /**
     * Appends one SSBillPaymentDetailVO to billPaymentList, skipping it while the list is null.
     * There is no catch, so an exception from the VO constructor leaves forEach and the DAO
     * constructor.
     */
    private static final void addBillPayment(WalletConfigData configData, BillPaymentDetailDAO dao) {
        List<SSBillPaymentDetailVO> list = configData.billPaymentList;
        if (list != null) {
            list.add(new SSBillPaymentDetailVO(dao));
        }

    }

    /**
     * Appends one SSEcomMethodVO to ecomMethodList, or drops it while the list is null. Exceptions
     * from the VO constructor propagate to the caller, unlike the helpers that catch
     * WalletConfigRuntimeError.
     */
    private static final void addEcomMethod(WalletConfigData configData, EcomMethodDAO dao) {
        List<SSEcomMethodVO> list = configData.ecomMethodList;
        if (list != null) {
            list.add(new SSEcomMethodVO(dao));
        }

    }

    /**
     * Appends one SSBankVO to gatewayBankList, or drops it while the list is null. Any exception
     * while building the VO propagates out of the DAO constructor.
     */
    private static final void addGatewayBank(WalletConfigData configData, BankDAO dao) {
        List<SSBankVO> list = configData.gatewayBankList;
        if (list != null) {
            list.add(new SSBankVO(dao));
        }

    }

    /**
     * Appends one SSGatewayTypeConfigVO to gatewayTypeConfigList when the list exists. A
     * WalletConfigRuntimeError from the VO constructor is swallowed, so the resulting list can be
     * shorter than the DAO list.
     */
    private static final void addGatewayTypeConfig(WalletConfigData configData, GatewayTypeConfigDAO dao) {
        try {
            List<SSGatewayTypeConfigVO> list = configData.gatewayTypeConfigList;
            if (list != null) {
                list.add(new SSGatewayTypeConfigVO(dao));
            }
        } catch (WalletConfigRuntimeError ignored) {
        }

    }

    /**
     * Appends one SSWalletCardVO to issueNewCardList when the list exists. A record whose
     * conversion throws WalletConfigRuntimeError is left out, and later records are still added in
     * order.
     */
    private static final void addIssueNewCard(WalletConfigData configData, WalletCardDAO dao) {
        try {
            List<SSWalletCardVO> list = configData.issueNewCardList;
            if (list != null) {
                list.add(new SSWalletCardVO(dao));
            }
        } catch (WalletConfigRuntimeError ignored) {
        }

    }

    /**
     * Appends one SSParameterVO to p2pNoteList, built the same way as the account-upgrade entries.
     * A WalletConfigRuntimeError from that conversion skips only this record.
     */
    private static final void addP2pNote(WalletConfigData configData, ParameterDAO dao) {
        try {
            List<SSParameterVO>  list = configData.p2pNoteList;
            if (list != null) {
                list.add(new SSParameterVO(dao));
            }
        } catch (WalletConfigRuntimeError ignored) {
        }

    }

    /**
     * Appends one SSWalletSizeLimitVO to walletSizeLimitList when the list exists. A
     * WalletConfigRuntimeError while converting drops just this record. Example: three DAO records
     * with the second failing leave a two-element list holding the first and third.
     */
    private static final void addWalletSizeLimit(WalletConfigData configData, WalletSizeLimitDAO dao) {
        try {
            List<SSWalletSizeLimitVO> list = configData.walletSizeLimitList;
            if (list != null) {
                list.add(new SSWalletSizeLimitVO(dao));
            }
        } catch (WalletConfigRuntimeError ignored) {
        }

    }
}
