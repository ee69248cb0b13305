/*
 * Carries the fields of one merchant QR payload as plain properties. A reader fills it one setter
 * at a time, and a builder reads it back through the getters; no logic runs between them. Two
 * fields are maps from a String key to lists of TemplateItem, one for merchant account entries and
 * one for unreserved entries. Every other field is a String kept exactly as set. The class and all
 * its accessors are final, and nothing here synchronizes access, so sharing one instance across
 * threads needs outside coordination.
 */
package my.com.elnefen.SSMobileWalletCore.qrcode.dto;

import java.util.List;
import java.util.Map;

/**
 * Mutable holder for merchant QR fields (MerchantQRParser reads a payload into it and builds one from it).
 * Every field starts null and changes only through its setter, and no value is validated.
 */
public final class MerchantQRDTO {
    /**
     * Like every scalar field here this is a String, so codes and amounts keep their exact
     * characters, such as leading zeros or a decimal point, and nothing parses them.
     */
    private String payloadFormatIndicator;

    private String pointOfInit;

    /**
     * The wildcard value type lets a caller pass, say, a Map<String, ArrayList<TemplateItem>>
     * directly, with no copy into a List-typed map.
     */
    private Map<String, ? extends List<TemplateItem>> merchantAccountMap;

    private String merchantCategoryCode;

    private String transactionCurrency;

    /**
     * Kept as text rather than a number, so the digits and separator come back unchanged when the
     * payload is rebuilt from this object.
     */
    private String transactionAmount;

    /**
     * tip, tipFixed and tipPercentage are three independent fields; nothing keeps them consistent,
     * so setting one leaves the other two as they were, null or not.
     */
    private String tip;

    private String tipFixed;

    private String tipPercentage;

    private String countryCode;

    private String merchantName;

    private String merchantCity;

    private String postalCode;

    /**
     * altLang, altLangMerchantName and altLangMerchantCity have no link enforced between them; an
     * alternate name can be set while altLang stays null.
     */
    private String altLang;

    private String altLangMerchantName;

    private String altLangMerchantCity;

    /**
     * The ad-prefixed fields from here through adConsumerData are independent strings, each null
     * until its own setter runs.
     */
    private String adBillNumber;

    private String adMobileNumber;

    private String adStoreLabel;

    private String adLoyaltyNumber;

    private String adReferenceNumber;

    private String adCustomerNumber;

    private String adTerminalNumber;

    private String adTransactionPurpose;

    private String adConsumerData;

    /**
     * Same shape as merchantAccountMap but held separately; the two maps are never merged or
     * cross-checked here.
     */
    private Map<String, ? extends List<TemplateItem>> unReservedMap;

    /**
     * Set on its own; nothing here derives it from merchantAccountMap or the other way round, so a
     * caller needing both must set both.
     */
    private String merchantID;

    public final String getPayloadFormatIndicator() {
        return this.payloadFormatIndicator;
    }

    public final void setPayloadFormatIndicator(String payloadFormatIndicator) {
        this.payloadFormatIndicator = payloadFormatIndicator;
    }

    public final String getPointOfInit() {
        return this.pointOfInit;
    }

    public final void setPointOfInit(String pointOfInit) {
        this.pointOfInit = pointOfInit;
    }

    /**
     * Returns the stored map itself through a raw cast that widens the wildcard value type to
     * List<TemplateItem>. The cast is unchecked and copies nothing, and the result is null if the
     * setter never ran.
     */
    public final Map<String, List<TemplateItem>> getMerchantAccountMap() {
        return (Map) this.merchantAccountMap;
    }

    /**
     * Stores the caller's reference without copying, so later changes to that map are visible
     * through the getter and the other way round.
     */
    public final void setMerchantAccountMap(Map<String, ? extends List<TemplateItem>> merchantAccountMap) {
        this.merchantAccountMap = merchantAccountMap;
    }

    public final String getMerchantCategoryCode() {
        return this.merchantCategoryCode;
    }

    public final void setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public final String getTransactionCurrency() {
        return this.transactionCurrency;
    }

    public final void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public final String getTransactionAmount() {
        return this.transactionAmount;
    }

    public final void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public final String getTip() {
        return this.tip;
    }

    public final void setTip(String tip) {
        this.tip = tip;
    }

    public final String getTipFixed() {
        return this.tipFixed;
    }

    public final void setTipFixed(String tipFixed) {
        this.tipFixed = tipFixed;
    }

    public final String getTipPercentage() {
        return this.tipPercentage;
    }

    public final void setTipPercentage(String tipPercentage) {
        this.tipPercentage = tipPercentage;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getMerchantCity() {
        return this.merchantCity;
    }

    public final void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final String getAltLang() {
        return this.altLang;
    }

    public final void setAltLang(String altLang) {
        this.altLang = altLang;
    }

    public final String getAltLangMerchantName() {
        return this.altLangMerchantName;
    }

    public final void setAltLangMerchantName(String altLangMerchantName) {
        this.altLangMerchantName = altLangMerchantName;
    }

    public final String getAltLangMerchantCity() {
        return this.altLangMerchantCity;
    }

    public final void setAltLangMerchantCity(String altLangMerchantCity) {
        this.altLangMerchantCity = altLangMerchantCity;
    }

    public final String getAdBillNumber() {
        return this.adBillNumber;
    }

    public final void setAdBillNumber(String adBillNumber) {
        this.adBillNumber = adBillNumber;
    }

    public final String getAdMobileNumber() {
        return this.adMobileNumber;
    }

    public final void setAdMobileNumber(String adMobileNumber) {
        this.adMobileNumber = adMobileNumber;
    }

    public final String getAdStoreLabel() {
        return this.adStoreLabel;
    }

    public final void setAdStoreLabel(String adStoreLabel) {
        this.adStoreLabel = adStoreLabel;
    }

    public final String getAdLoyaltyNumber() {
        return this.adLoyaltyNumber;
    }

    public final void setAdLoyaltyNumber(String adLoyaltyNumber) {
        this.adLoyaltyNumber = adLoyaltyNumber;
    }

    public final String getAdReferenceNumber() {
        return this.adReferenceNumber;
    }

    public final void setAdReferenceNumber(String adReferenceNumber) {
        this.adReferenceNumber = adReferenceNumber;
    }

    public final String getAdCustomerNumber() {
        return this.adCustomerNumber;
    }

    public final void setAdCustomerNumber(String adCustomerNumber) {
        this.adCustomerNumber = adCustomerNumber;
    }

    public final String getAdTerminalNumber() {
        return this.adTerminalNumber;
    }

    public final void setAdTerminalNumber(String adTerminalNumber) {
        this.adTerminalNumber = adTerminalNumber;
    }

    public final String getAdTransactionPurpose() {
        return this.adTransactionPurpose;
    }

    public final void setAdTransactionPurpose(String adTransactionPurpose) {
        this.adTransactionPurpose = adTransactionPurpose;
    }

    public final String getAdConsumerData() {
        return this.adConsumerData;
    }

    public final void setAdConsumerData(String adConsumerData) {
        this.adConsumerData = adConsumerData;
    }

    /**
     * Same raw-cast view as getMerchantAccountMap, returning the shared unreserved map itself, or
     * null.
     */
    public final Map<String, List<TemplateItem>> getUnReservedMap() {
        return (Map) this.unReservedMap;
    }

    /**
     * Keeps the reference as passed; no defensive copy is made.
     */
    public final void setUnReservedMap(Map<String, ? extends List<TemplateItem>> unReservedMap) {
        this.unReservedMap = unReservedMap;
    }

    public final String getMerchantID() {
        return this.merchantID;
    }

    public final void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }
}
