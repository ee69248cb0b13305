/*
 * Parses and builds merchant QR payloads made of TLV entries, each a two-character id, a two-digit
 * decimal length and that many characters of content. parse splits the top-level string with
 * splitTemplate, and populateDTO turns each entry into a QRObject through parseObject and copies
 * it into a MerchantQRDTO. The nested templates (additional data, alternate language, and the
 * merchant account and unreserved id ranges) are split the same way, and a CRC entry matching the
 * computed checksum is required. encode checks the payload format indicator, then buildPayload
 * concatenates the fields in a fixed order through encodeField, encodeMap and encodeLengthValue,
 * which all end in encodeTlv, and appends a CRC computed over everything before it. One shared
 * instance comes from getInstance, and the parser keeps no per-parse state in fields.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.QRCodeException;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.MerchantQRDTO;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.QRObject;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.TemplateItem;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;

public class MerchantQRParser {
    /**
     * Lazily created shared instance, set on the first getInstance call.
     */
    private static MerchantQRParser instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static final MerchantQRParser getInstance() {
        if (instance == null) {
            instance = new MerchantQRParser();
        }
        return instance;
    }

    // Splits a TLV string into "id + length + content" entries.
    private List<String> splitTemplate(String data) throws QRCodeException {
        List<String> splits = new ArrayList<>();
        // Each pass consumes 4 + len characters. For "0002015802MY" the first pass reads id "00",
        // length "02" and content "01" and moves i from 0 to 6. The second pass reads "58", "02",
        // "MY" and reaches 12, so the result is ["000201", "5802MY"]. Input with no characters
        // yields an empty list.
        for (int i = 0, dLen = data.length(); i < dLen; ) {
            try {
                String fName = data.substring(i, i + 2);
                i += 2;
                String fLen = data.substring(i, i + 2);
                i += 2;
                // A length that is not two decimal digits throws here, and a length running past
                // the end of data throws in the substring below; both land in the catch.
                int len = Integer.parseInt(fLen);
                String fContent = data.substring(i, i + len);
                i += len;
                splits.add(fName + fLen + fContent);
            } catch (Exception ex) {
                // i holds the offset reached before the failure, so it already includes any id or
                // length read for the failing entry. The original exception is kept as the cause.
                throw new QRCodeException(String.format(StringDecoder.decodeXor("", 117), i), ex);
            }
        }
        return splits;

    }

    /**
     * Input that fails the empty check is rejected before splitting. Malformed TLV surfaces as a
     * QRCodeException from splitTemplate or populateDTO.
     */
    public MerchantQRDTO parse(final String qrCode) throws QRCodeException {
        try {
            if (StringFormatUtil.isEmptyString(qrCode)) {
                throw new QRCodeException(String.format(StringDecoder.decodeXor("", 120),
                        StringDecoder.decodeXor("", 125)));
            }

            List<String> splits = splitTemplate(qrCode);
            if (splits == null || splits.isEmpty()) {
                throw new QRCodeException(String.format(StringDecoder.decodeXor("", 92),
                        StringDecoder.decodeXor("", 76)));
            }
            return populateDTO(splits, qrCode);
        } catch (QRAbortException e) {
            return null;
        }
    }


    /**
     * Validates the DTO and delegates to buildPayload. Note that the DTO passed in may be
     * modified.
     */
    public String encode(final MerchantQRDTO objQRDTO) throws QRCodeException {
        if (objQRDTO == null) {
            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 123), MerchantQRDTO.class.getName()));
        }

        if (objQRDTO.getPayloadFormatIndicator() == null) {
            // The default is written into the caller's own DTO, so it stays set after encoding
            // returns.
            objQRDTO.setPayloadFormatIndicator(StringDecoder.decodeXor("", 107));
        }

        // Only one indicator value is accepted; any other value is rejected before any field is
        // built.
        if (!objQRDTO.getPayloadFormatIndicator().equals(StringDecoder.decodeXor("", 116))) {
            throw new QRCodeException(
                    String.format(StringDecoder.decodeXor("", 98),
                            StringDecoder.decodeXor("", 123)));
        }

        return buildPayload(objQRDTO);
    }


    /**
     * Walks the top-level entries in order, copying known ids into the DTO and expanding nested
     * templates, then insists that a CRC entry was seen.
     */
    private MerchantQRDTO populateDTO(List<String> splits, String qrString) throws QRCodeException {
        MerchantQRDTO qrdto = new MerchantQRDTO();
        Map<String, List<TemplateItem>> accountItemsMap = new HashMap<>();
        Map<String, List<TemplateItem>> unItemsMap = new HashMap<>();
        // The first and second parts of the MERCHANT_ACCOUNT_INFO code give the inclusive id range
        // treated as merchant account templates; the next two lines do the same for the unreserved
        // range.
        Integer minLimit = Integer.parseInt(QrField.MERCHANT_ACCOUNT_INFO.getCode().split("")[0]);
        Integer maxLimit = Integer.parseInt(QrField.MERCHANT_ACCOUNT_INFO.getCode().split("")[1]);
        Integer minulimit = Integer.parseInt(QrField.UNRESERVED.getCode().split("")[0]);
        Integer maxulimit = Integer.parseInt(QrField.UNRESERVED.getCode().split("")[1]);
        List<TemplateItem> templats;
        // Set only after a CRC entry passes the comparison; checked once the loop ends.
        boolean isCrcChecked = false;
        // Every entry is tested against every branch below, not an else-if chain. A repeated id
        // calls its setter again, so the last occurrence wins.
        for (String split : splits) {
            QRObject objQr = parseObject(split);

            // The id is parsed as a number for the range checks below. A non-numeric id throws
            // NumberFormatException here, which is not wrapped in QRCodeException.
            Integer id = Integer.parseInt(objQr.getId());
            if (objQr.getId().equals(QrField.PAYLOAD_FORMAT.getCode())) {
                qrdto.setPayloadFormatIndicator(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.POINT_OF_INITIATION.getCode())) {
                qrdto.setPointOfInit(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.MERCHANT_CATEGORY_CODE.getCode())) {
                qrdto.setMerchantCategoryCode(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.TRANSACTION_CURRENCY.getCode())) {
                qrdto.setTransactionCurrency(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.TRANSACTION_AMOUNT.getCode())) {
                qrdto.setTransactionAmount(objQr.getContent());
            }

            if (objQr.getId().equals(QrField.TIP_INDICATOR.getCode())) {
                qrdto.setTip(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.TIP_FIXED.getCode())) {
                qrdto.setTipFixed(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.TIP_PERCENTAGE.getCode())) {
                qrdto.setTipPercentage(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.COUNTRY_CODE.getCode())) {
                qrdto.setCountryCode(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.MERCHANT_NAME.getCode())) {
                qrdto.setMerchantName(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.MERCHANT_CITY.getCode())) {
                qrdto.setMerchantCity(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.POSTAL_CODE.getCode())) {
                qrdto.setPostalCode(objQr.getContent());
            }
            if (objQr.getId().equals(QrField.CRC.getCode())) {
                String crc = objQr.getContent();
                // Drops the last four characters, the checksum value itself, so the CRC id and
                // length prefix stay in the checksummed data. This matches buildPayload, which
                // appends that prefix before computing. The comparison only lines up when the CRC
                // entry is the final entry of the string.
                String data = qrString.substring(0, qrString.length() - 4);
                // Any spaces in the formatted checksum are turned into '0' before comparison, the
                // same padding buildPayload applies.
                data = String.format(StringDecoder.decodeXor("", 35), Crc16.crc16(data).replace((char) 32, '0'));

                if (!crc.equals(data)) {
                    throw new QRCodeException(String.format(StringDecoder.decodeXor("", 59)));
                }
                isCrcChecked = true;
            }

            // The content is itself TLV; each sub-entry must be one of the listed additional-data
            // ids, otherwise parsing fails with the unknown id in the message.
            if (objQr.getId().equals(QrField.ADDITIONAL_DATA_TEMPLATE.getCode())) {
                List<String> addAttributes = splitTemplate(objQr.getContent());
                if (addAttributes != null && !addAttributes.isEmpty()) {

                    for (String attribute : addAttributes) {
                        QRObject obj = parseObject(attribute);

                        if (obj.getId().equals(QrField.ADD_BILL_NUMBER.getCode())) {
                            qrdto.setAdBillNumber(obj.getContent());
                        } else if (obj.getId().equals(QrField.ADD_MOBILE_NUMBER.getCode())) {
                            qrdto.setAdMobileNumber(obj.getContent());
                        } else if (obj.getId().equals(QrField.ADD_STORE_LABEL.getCode())) {
                            qrdto.setAdStoreLabel(obj.getContent());
                        } else if (obj.getId().equals(QrField.ADD_LOYALTY_NUMBER.getCode())) {
                            qrdto.setAdLoyaltyNumber(obj.getContent());
                        } else if (obj.getId().equals(QrField.ADD_REFERENCE_LABEL.getCode())) {
                            qrdto.setAdReferenceNumber(obj.getContent());
                        } else if (obj.getId().equals(QrField.ADD_CUSTOMER_LABEL.getCode())) {
                            qrdto.setAdCustomerNumber(obj.getContent());
                        } else if (obj.getId().equals(QrField.ADD_TERMINAL_LABEL.getCode())) {
                            qrdto.setAdTerminalNumber(obj.getContent());
                        } else if (obj.getId().equals(QrField.ADD_PURPOSE_OF_TRANSACTION.getCode())) {
                            qrdto.setAdTransactionPurpose(obj.getContent());
                        } else if (obj.getId().equals(QrField.ADD_CONSUMER_DATA_REQUEST.getCode())) {
                            qrdto.setAdConsumerData(obj.getContent());
                        } else {
                            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 71), obj.getId()));
                        }

                    }

                }
            }

            // Same nested handling for the alternate-language template, which accepts only its
            // three sub-ids.
            if (objQr.getId().equals(QrField.MERCHANT_ALT_LANG_TEMPLATE.getCode())) {
                List<String> addAttributes = splitTemplate(objQr.getContent());
                if (addAttributes != null && !addAttributes.isEmpty()) {
                    for (String attribute : addAttributes) {
                        QRObject obj = parseObject(attribute);

                        if (obj.getId().equals(QrField.ALT_LANG.getCode())) {
                            qrdto.setAltLang(obj.getContent());
                        } else if (obj.getId().equals(QrField.ALT_MERCHANT_NAME.getCode())) {
                            qrdto.setAltLangMerchantName(obj.getContent());
                        } else if (obj.getId().equals(QrField.ALT_MERCHANT_CITY.getCode())) {
                            qrdto.setAltLangMerchantCity(obj.getContent());
                        } else {
                            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 62), obj.getId()));
                        }

                    }

                }
            }


            // Entries whose numeric id falls in the merchant account range keep all their
            // sub-entries as TemplateItems, with no id filtering, keyed by the top-level id.
            if (id >= minLimit && id <= maxLimit) {
                List<String> merchantAccountAttributes = splitTemplate(objQr.getContent());
                if (merchantAccountAttributes != null && !merchantAccountAttributes.isEmpty()) {
                    // A fresh list per entry, so a repeated top-level id replaces the earlier list
                    // in the map.
                    templats = new ArrayList<>();
                    for (String templat : merchantAccountAttributes) {
                        QRObject obj = parseObject(templat);

                        TemplateItem item = new TemplateItem();
                        item.setId(obj.getId());
                        item.setContent(obj.getContent());

                        templats.add(item);

                    }
                    accountItemsMap.put(objQr.getId(), templats);
                    // The same map object is set on the DTO each time, so entries added later are
                    // visible through it too. If no entry has sub-entries, the DTO's map is never
                    // set.
                    qrdto.setMerchantAccountMap(accountItemsMap);
                }
            }

            // Same collection for the unreserved id range, stored in a separate map.
            if (id >= minulimit && id <= maxulimit) {
                List<String> merchantAccountAttributes = splitTemplate(objQr.getContent());
                if (merchantAccountAttributes != null && !merchantAccountAttributes.isEmpty()) {
                    templats = new ArrayList<>();
                    for (String templat : merchantAccountAttributes) {
                        QRObject obj = parseObject(templat);

                        TemplateItem item = new TemplateItem();
                        item.setId(obj.getId());
                        item.setContent(obj.getContent());
                        templats.add(item);

                    }
                    unItemsMap.put(objQr.getId(), templats);
                    qrdto.setUnReservedMap(unItemsMap);
                }
            }

        }

        // A string without a CRC entry is rejected even if every other entry parsed.
        if (!isCrcChecked) {
            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 53)));
        }

        return qrdto;
    }


    /**
     * Does no bounds checking of its own; it relies on splits produced by splitTemplate, whose
     * substrings already proved in range.
     */
    private QRObject parseObject(String split) {
        QRObject obj = new QRObject();
        int index = 0;
        // Java evaluates arguments left to right, so substring receives the old index first and
        // then the advanced one. Each call therefore reads the next slice and moves index past it.
        obj.setId(split.substring(index, index += 2));
        obj.setLen(split.substring(index, index += 2));
        obj.setContent(split.substring(index, index += Integer.parseInt(obj.getLen())));
        return obj;
    }


    /**
     * Field order is fixed: format and initiation, merchant accounts, category, country, name and
     * city. Then come alternate language, amount and currency, tip, additional data, unreserved
     * templates, and finally the CRC.
     */
    private String buildPayload(final MerchantQRDTO merchantQR) throws QRCodeException {
        try {
            String payload = new StringBuilder().append(encodeField(QrField.PAYLOAD_FORMAT, merchantQR.getPayloadFormatIndicator())).append(encodeField(QrField.POINT_OF_INITIATION, merchantQR.getPointOfInit())).toString();

            // A merchant account map is mandatory; without it encoding stops with an error naming
            // that field.
            if (merchantQR.getMerchantAccountMap() != null) {

                payload += encodeMap(QrField.MERCHANT_ACCOUNT_INFO, merchantQR.getMerchantAccountMap());

            } else {
                throw new QRCodeException(String.format(StringDecoder.decodeXor("", 3), QrField.MERCHANT_ACCOUNT_INFO.getLabel()));
            }


            // When isValidField reports false for a field, encodeField contributes nothing for it.
            payload += encodeField(QrField.MERCHANT_CATEGORY_CODE, merchantQR.getMerchantCategoryCode())
                    + encodeField(QrField.COUNTRY_CODE, merchantQR.getCountryCode())
                    + encodeField(QrField.MERCHANT_NAME, merchantQR.getMerchantName())
                    + encodeField(QrField.MERCHANT_CITY, merchantQR.getMerchantCity());

            // Alternate-language sub-entries go through encodeLengthValue, which skips the pattern
            // and max-length checks of encodeField. The template is added only when at least one
            // sub-entry exists.
            String altLangPayload = "";
            if (!StringFormatUtil.isEmptyString(merchantQR.getAltLang())) {
                altLangPayload += encodeLengthValue(QrField.ALT_LANG.getCode(), merchantQR.getAltLang());
            }
            if (!StringFormatUtil.isEmptyString(merchantQR.getAltLangMerchantName())) {
                altLangPayload += encodeLengthValue(QrField.ALT_MERCHANT_NAME.getCode(), merchantQR.getAltLangMerchantName());
            }
            if (!StringFormatUtil.isEmptyString(merchantQR.getAltLangMerchantCity())) {
                altLangPayload += encodeLengthValue(QrField.ALT_MERCHANT_CITY.getCode(), merchantQR.getAltLangMerchantCity());
            }
            if (!StringFormatUtil.isEmptyString(altLangPayload)) {
                payload += encodeField(QrField.MERCHANT_ALT_LANG_TEMPLATE, altLangPayload);
            }

            // The amount is encoded only when present; currency always goes through encodeField,
            // which applies that field's own rules.
            if (merchantQR.getTransactionAmount() != null) {
                payload += encodeField(QrField.TRANSACTION_AMOUNT, merchantQR.getTransactionAmount());
            }
            payload += encodeField(QrField.TRANSACTION_CURRENCY, merchantQR.getTransactionCurrency());

            // Three tip indicator values are handled. The first must come with neither a fixed nor
            // a percentage tip. The second needs a fixed tip and the third a percentage tip, each
            // emitted right after the indicator. Any other value adds nothing.
            if (merchantQR.getTip() != null) {
                if (merchantQR.getTip().equals(StringDecoder.decodeXor("", 84))) {
                    if (StringFormatUtil.isEmptyString(merchantQR.getTipFixed()) && StringFormatUtil.isEmptyString(merchantQR.getTipPercentage())) {
                        payload += encodeField(QrField.TIP_INDICATOR, merchantQR.getTip());
                    } else {
                        throw new QRCodeException(StringDecoder.decodeXor("", 72));
                    }
                } else if (merchantQR.getTip().equals(StringDecoder.decodeXor("", 38))) {
                    if (!StringFormatUtil.isEmptyString(merchantQR.getTipFixed())) {
                        payload += encodeField(QrField.TIP_INDICATOR, merchantQR.getTip());
                        payload += encodeField(QrField.TIP_FIXED, merchantQR.getTipFixed());
                    } else {
                        throw new QRCodeException(StringDecoder.decodeXor("", 1));
                    }
                } else if (merchantQR.getTip().equals(StringDecoder.decodeXor("", 86))) {
                    if (!StringFormatUtil.isEmptyString(merchantQR.getTipPercentage())) {
                        payload += encodeField(QrField.TIP_INDICATOR, merchantQR.getTip());
                        payload += encodeField(QrField.TIP_PERCENTAGE, merchantQR.getTipPercentage());
                    } else {
                        throw new QRCodeException(StringDecoder.decodeXor("", 27));
                    }
                }
            }

            // Collects the additional-data sub-fields, each with its own field validation, then
            // wraps them in one ADDITIONAL_DATA_TEMPLATE entry if any were present.
            String unreserved = "";
            if (!StringFormatUtil.isEmptyString(merchantQR.getAdBillNumber())) {
                unreserved = unreserved + encodeField(QrField.ADD_BILL_NUMBER, merchantQR.getAdBillNumber());
            }
            if (!StringFormatUtil.isEmptyString(merchantQR.getAdMobileNumber())) {
                unreserved = unreserved + encodeField(QrField.ADD_MOBILE_NUMBER, merchantQR.getAdMobileNumber());
            }
            if (!StringFormatUtil.isEmptyString(merchantQR.getAdStoreLabel())) {
                unreserved = unreserved + encodeField(QrField.ADD_STORE_LABEL, merchantQR.getAdStoreLabel());
            }
            if (!StringFormatUtil.isEmptyString(merchantQR.getAdLoyaltyNumber())) {
                unreserved = unreserved + encodeField(QrField.ADD_LOYALTY_NUMBER, merchantQR.getAdLoyaltyNumber());
            }
            if (!StringFormatUtil.isEmptyString(merchantQR.getAdReferenceNumber())) {
                unreserved = unreserved + encodeField(QrField.ADD_REFERENCE_LABEL, merchantQR.getAdReferenceNumber());
            }
            if (!StringFormatUtil.isEmptyString(merchantQR.getAdCustomerNumber())) {
                unreserved = unreserved + encodeField(QrField.ADD_CUSTOMER_LABEL, merchantQR.getAdCustomerNumber());
            }
            if (!StringFormatUtil.isEmptyString(merchantQR.getAdTerminalNumber())) {
                unreserved = unreserved + encodeField(QrField.ADD_TERMINAL_LABEL, merchantQR.getAdTerminalNumber());
            }
            if (!StringFormatUtil.isEmptyString(merchantQR.getAdTransactionPurpose())) {
                unreserved = unreserved + encodeField(QrField.ADD_PURPOSE_OF_TRANSACTION, merchantQR.getAdTransactionPurpose());
            }
            if (!StringFormatUtil.isEmptyString(merchantQR.getAdConsumerData())) {
                unreserved = unreserved + encodeField(QrField.ADD_CONSUMER_DATA_REQUEST, merchantQR.getAdConsumerData());
            }

            if (!StringFormatUtil.isEmptyString(unreserved)) {
                payload += encodeField(QrField.ADDITIONAL_DATA_TEMPLATE, unreserved);
            }

            // The unreserved map is optional, unlike the merchant account map.
            if (merchantQR.getUnReservedMap() != null) {

                payload += encodeMap(QrField.UNRESERVED, merchantQR.getUnReservedMap());

            }

            // The CRC id and length prefix are appended before computing, so the checksum covers
            // them. This is what populateDTO reproduces by checksumming all but the last four
            // characters.
            payload += StringDecoder.decodeXor("", 14);
            // Spaces in the formatted checksum become '0' so the value matches what populateDTO
            // compares against.
            payload += String.format(StringDecoder.decodeXor("", 67), Crc16.crc16(payload).replace(' ', '0'));


            return payload;
        } catch (QRAbortException e) {
            return null;
        }
    }

    /**
     * Each map key becomes a top-level entry whose content is its items re-encoded as id, length
     * and content. Keys are range-checked against the field and each item is validated first.
     * Output order follows the map's iteration order.
     */
    private String encodeMap(final QrField qrField, final Map<String, List<TemplateItem>> masMap) throws QRCodeException {
        String mapPayload = "";
        String idsPayloads = "";

        for (Map.Entry<String, List<TemplateItem>> entry : masMap.entrySet()) {

            String id = entry.getKey();
            QrInputValidator.checkInRange(qrField.getCode(), qrField.getLabel(), id);

            List<TemplateItem> items = entry.getValue();
            // Reset per key so one key's items do not leak into the next entry. A null or empty
            // item list produces an entry with no nested content.
            idsPayloads = "";
            if (items != null && (!items.isEmpty())) {
                for (TemplateItem item : items) {
                    String tid = item.getId();
                    String content = item.getContent();
                    QrInputValidator.validateCodeFields(tid, content);
                    idsPayloads += encodeLengthValue(tid, content);
                }
            }
            mapPayload += encodeLengthValue(id, idsPayloads);
        }
        return mapPayload;
    }

    /**
     * Runs the field's required, pattern and max-length checks. The length is formatted and padded
     * with zeros before checkShortLength, and the entry is returned as TLV.
     */
    private String encodeField(final QrField qrField, final String value) throws QRCodeException {
        if (QrInputValidator.isValidField(qrField.isRequired(), qrField.getLabel(), value)) {
            QrInputValidator.checkPattern(qrField.getExtra(), qrField.getLabel(), value);
            QrInputValidator.checkMaxLength(qrField.getMaxLength(), qrField.getExtra(), qrField.getLabel(), value);
            // Spaces in the formatted length are replaced with '0', so a short value gets a
            // zero-padded length.
            String payloadLength = String.format(StringDecoder.decodeXor("", 121), value.length()).replace(' ', '0');
            QrInputValidator.checkShortLength(payloadLength);
            return encodeTlv(qrField.getCode(), payloadLength, value);
        }
        return "";
    }

    /**
     * Same length formatting and check as encodeField but without the per-field rules, for ids
     * given as raw strings.
     */
    private String encodeLengthValue(final String sid, final String sValue) throws QRCodeException {
        String payloadLength = String.format(StringDecoder.decodeXor("", 106), sValue.length()).replace(' ', '0');
        QrInputValidator.checkShortLength(payloadLength);
        return encodeTlv(sid, payloadLength, sValue);
    }

    /**
     * Joins id, length and value in that order.
     */
    private String encodeTlv(final String sid, String sLength, final String sValue) {
        try {
            return sid.concat(sLength).concat(sValue);
        } catch (QRAbortException e) {
            return null;
        }
    }


}
