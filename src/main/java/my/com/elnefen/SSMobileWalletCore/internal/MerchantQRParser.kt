/*
 * Converts merchant QR payloads between a flat text form and a MerchantQRDTO, in both directions.
 * Each element is a two-character ID, a two-digit length and that many characters of content
 * (TLV). Parsing runs parseMerchantQR, then splitTemplates, then mapMerchantFields, which calls
 * parseTlvObject on each element and splits nested templates again into sub-elements. Building
 * runs buildMerchantQR, then buildPayload, which writes fields in a fixed order through
 * buildTlvField, buildLengthPrefixed and buildTemplateMap, then appends a CRC computed over
 * everything before it. The class has no instance fields, so the one shared instance from
 * getInstance can serve any caller.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.QrField
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.MerchantQRDTO
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.QRObject
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.TemplateItem
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import kotlin.text.Regex

/**
 * Holds no per-call state; every method works only on its arguments and local variables.
 */
class MerchantQRParser {
    companion object {
        private const val emptyValueB = ""
        private const val emptyValueC = ""
        private const val emptyValueD = ""
        private const val emptyValueE = ""
        private const val emptyValueF = ""

        /**
         * Lazily created shared instance, filled on the first getInstance call.
         */
        private var instance:MerchantQRParser? = null

        /**
         * Checks instance once without the lock and again inside the class lock, so two threads
         * that both see null on the first check still create only one parser; the final !! relies
         * on one of the two branches having assigned it.
         */
        @JvmStatic
        fun getInstance(): MerchantQRParser {
            instance?: kotlin.run {
                kotlin.synchronized(MerchantQRParser::class.java){
                    instance?: kotlin.run {
                        instance = MerchantQRParser()
                    }
                }
            }

            return instance!!
        }
    }

    /**
     * Cuts a concatenated TLV string into its top-level elements, each kept whole as ID + LEN +
     * CONTENT. For example "0102AB0203XYZ" gives "0102AB", then pos moves to 6, giving "0203XYZ"
     * and ending at 13. Nested content is not split here; callers pass template content back in
     * for that.
     */
    private fun splitTemplates(payload: String?): MutableList<String> {
        var pos = 0
        // A null payload throws here, outside the try, so it is not turned into a
        // QRParseException.
        val end: Int = payload!!.length
        val list = mutableListOf<String>()
        while (pos < end) {
            // Offset reached so far, reported when the template is malformed
            var offset = pos
            try {
                // substring throws when fewer than two or four characters remain, which the catch
                // reports as malformed at the last offset reached.
                val id = payload.substring(pos, pos + 2)
                offset = pos + 2
                val lenStr = payload.substring(pos + 2, pos + 4)
                offset = pos + 4

                // The length is always exactly two characters, so no element can carry more than
                // 99 characters; a non-numeric length throws NumberFormatException, caught below.
                val len = lenStr.toInt()
                val contentStart = pos + 4
                val contentEnd = contentStart + len
                // Throws when the declared length runs past the end of the payload, for example
                // "0105AB" needs content up to index 9 but the string ends at 6.
                val content = payload.substring(contentStart, contentEnd)
                offset = contentEnd

                list.add(id + lenStr + content)
                pos = contentEnd

            } catch (ex: Exception) {
                // Any failure inside one element stops the whole split; the message is formatted
                // with offset, which points at the ID, length or content position where reading
                // stopped.
                throw QRParseException(
                    String.format(
                        StringDecoder.copyValueOf("", 31),
                        offset
                    ),
                    ex
                )
            }
        }
        return list
    }

    /** Parse a single TLV (ID+LEN+CONTENT) string */
    private fun parseTlvObject(payload: String): QRObject? {
        // Reads one element produced by splitTemplates into a QRObject. The length is read back
        // through getLen() after setLen, so the object's stored value decides how far content
        // reaches, and characters past that length are ignored.
        try {
            val obj = QRObject()

            val id = payload.substring(0, 2)
            obj.setId(id)

            val lenStr = payload.substring(2, 4)
            obj.setLen(lenStr)

            // A non-numeric length or content shorter than declared throws from toInt or
            // substring; only WalletKycException2 is caught here, and then the method returns
            // null, which callers dereference with !!.
            val len = obj.getLen()!!.toInt()
            val contentStart = 4
            val contentEnd = contentStart + len
            val content = payload.substring(contentStart, contentEnd)
            obj.setContent(content)

            return obj
        } catch (e: WalletKycException2) {
        }
        return null
    }
    /**
     * Parses a payload string that follows the TLV structure into a [MerchantQRDTO].
     *
     * Extraction rules:
     *  - Parses each TAG in sequence, using the LENGTH field to identify the VALUE.
     *  - Stores values according to QrField definitions.
     *  - Supports nested templates for Merchant Account Info and Unreserved Info.
     *  - Maps the Additional Data and Alternate Language templates onto their fields.
     *  - The CRC tag is verified against the CRC computed over the QR string before it.
     *
     * Throws:
     *  - QRParseException: For an empty payload, malformed TLV, invalid CRC, missing CRC
     *    or unknown sub-tags in the Additional Data or Alternate Language templates.
     *
     * @param payload A string that contains the QR data.
     * @return A fully populated MerchantQRDTO if the payload is valid.
     */
    fun parseMerchantQR(payload: String?): MerchantQRDTO? {
        // Rejects an empty payload before splitting, then hands both the split elements and the
        // untouched full payload to mapMerchantFields, which needs the full text for the CRC
        // comparison.
        try {
            if (StringFormatUtil.isEmptyString(payload)) {
                throw QRParseException(String.format(StringDecoder.copyValueOf("", 120), StringDecoder.copyValueOf("", 103)))
            }

            // splitTemplates returns a new list rather than null, so only the empty case can reach
            // the check below; an empty list here still throws.
            val tlvTags = splitTemplates(payload)
            if (tlvTags == null || tlvTags.isEmpty()) {
                throw QRParseException(String.format(StringDecoder.copyValueOf("", 44), StringDecoder.copyValueOf("", 5)))
            }

            // Map all tags onto the DTO
            return mapMerchantFields(tlvTags, payload!!)
        }catch (e: WalletKycException2){

            // Only WalletKycException2 becomes a null result; QRParseException and other
            // exceptions from splitting or mapping go on to the caller.
            return null
        }
    }

    /**
     * Converts an existing [MerchantQRDTO] object into a TLV payload string.
     *
     * The method performs:
     *  - Validation of the payload format indicator.
     *  - Dynamic building of nested templates for Merchant Account Information and
     *    Unreserved Template Data.
     *  - TLV encoding of each field, validated by FieldValidator.
     *  - Final CRC generation over the full payload up to the CRC's TLV value.
     *
     * Exceptions:
     *  - Throws QRParseException when the DTO is missing, the payload format indicator
     *    is invalid, the merchant account map is missing or the tip fields do not
     *    match the tip indicator.
     *
     * @param qrdto The Merchant QR DTO to serialize into a TLV string.
     * @return A fully built QR payload string with its CRC.
     */
    fun buildMerchantQR(qrdto: MerchantQRDTO?): String? {
        try {
            // 0. validate qr dto
            if (qrdto == null) {
                // A null DTO throws, with the DTO class name filled into the message.
                throw QRParseException(
                    String.format(StringDecoder.copyValueOf("", 118), MerchantQRDTO::class.java.name)
                )
            }

            // 1. payload format indicator
            if (qrdto.getPayloadFormatIndicator() == null) {
                // A missing payload format indicator is filled in on the caller's DTO itself, so
                // the object passed in is changed by this call.
                qrdto.setPayloadFormatIndicator(StringDecoder.copyValueOf("", 67))
            }
            // After defaulting, the indicator must equal one required constant; any other value
            // throws before anything is built.
            if (qrdto.getPayloadFormatIndicator() != StringDecoder.copyValueOf("", 105)) {
                throw QRParseException(
                    String.format(
                        StringDecoder.copyValueOf("", 52), StringDecoder.copyValueOf("", 27)
                    )
                )
            }

            // All field-level validation and the CRC happen in buildPayload; this method only
            // guards the DTO and its format indicator.
            return buildPayload(qrdto)
        }catch (e: WalletKycException2){
            // As in parseMerchantQR, only WalletKycException2 yields null; validation errors
            // surface as thrown QRParseException.
            return null
        }
    }

    /**
     * Writes fields in a fixed order, and the order matters because the CRC appended last is
     * computed over exactly this text. Everything after the point of initiation is written only
     * when a merchant account map is present; without one the else branch throws.
     */
    private fun buildPayload(qrdto: MerchantQRDTO): String? {
        val payload = StringBuilder()

        // The payload format and point of initiation are written before the merchant account
        // check, but that check throws without a map, so no partial payload is returned.
        payload.append(
            buildTlvField(
                QrField.PAYLOAD_FORMAT,
                qrdto.getPayloadFormatIndicator()
            )
        )
        payload.append(
            buildTlvField(
                QrField.POINT_OF_INITIATION,
                qrdto.getPointOfInit()
            )
        )

        // Both tag-range templates are written through buildTemplateMap, which validates each key
        // against the field's tag range; the map's iteration order decides template order, and a
        // HashMap from parsing does not keep the order the QR had.
        if (qrdto.getMerchantAccountMap() != null) {
            payload.append(
                buildTemplateMap(QrField.MERCHANT_ACCOUNT_INFO, qrdto.getMerchantAccountMap()!!)
            )

            payload.append(
                buildTlvField(
                    QrField.MERCHANT_CATEGORY_CODE,
                    qrdto.getMerchantCategoryCode()
                )
            )
            payload.append(
                buildTlvField(
                    QrField.COUNTRY_CODE,
                    qrdto.getCountryCode()
                )
            )
            payload.append(
                buildTlvField(
                    QrField.MERCHANT_NAME,
                    qrdto.getMerchantName()
                )
            )
            payload.append(
                buildTlvField(
                    QrField.MERCHANT_CITY,
                    qrdto.getMerchantCity()
                )
            )

            // merchant alt lang building
            var altLangTemplate = ""
            // Alternate-language sub-fields use buildLengthPrefixed with the bare tag, so unlike
            // the additional-data sub-fields they skip the QrField pattern and length checks; each
            // one is added only when it is non-empty.
            if (!StringFormatUtil.isEmptyString(qrdto.getAltLang())) {
                altLangTemplate += buildLengthPrefixed(
                    QrField.ALT_LANG.tag,
                    qrdto.getAltLang()
                )
            }

            if (!StringFormatUtil.isEmptyString(qrdto.getAltLangMerchantName())) {
                altLangTemplate += buildLengthPrefixed(
                    QrField.ALT_MERCHANT_NAME.tag,
                    qrdto.getAltLangMerchantName()
                )
            }

            if (!StringFormatUtil.isEmptyString(qrdto.getAltLangMerchantCity())) {
                altLangTemplate += buildLengthPrefixed(
                    QrField.ALT_MERCHANT_CITY.tag,
                    qrdto.getAltLangMerchantCity()
                )
            }

            // The outer template is written only when at least one sub-field was present, so a DTO
            // with no alternate-language data adds nothing.
            if (!StringFormatUtil.isEmptyString(altLangTemplate)) {
                payload.append(
                    buildTlvField(
                        QrField.MERCHANT_ALT_LANG_TEMPLATE,
                        altLangTemplate
                    )
                )
            }

            // Amount is written only when not null; currency goes through buildTlvField
            // unconditionally, so whether its absence fails is up to
            // FieldValidator.validateRequired.
            if (qrdto.getTransactionAmount() != null) {
                payload.append(
                    buildTlvField(
                        QrField.TRANSACTION_AMOUNT,
                        qrdto.getTransactionAmount()
                    )
                )
            }
            payload.append(
                buildTlvField(
                    QrField.TRANSACTION_CURRENCY,
                    qrdto.getTransactionCurrency()
                )
            )

            // Each tip indicator value fixes which companion fields may appear. The first value
            // forbids both fixed amount and percentage. The second requires a fixed amount and the
            // third a percentage, and each writes the indicator and then that field. Any other
            // indicator value writes no tip data at all.
            if (qrdto.getTip() != null) {
                // Both companion fields are checked here, so a DTO carrying a leftover fixed
                // amount or percentage with this indicator is rejected rather than silently
                // dropped.
                if (qrdto.getTip() == StringDecoder.copyValueOf("", 83)) {
                    if (!StringFormatUtil.isEmptyString(qrdto.getTipFixed()) || !StringFormatUtil.isEmptyString(
                            qrdto.getTipPercentage()
                        )
                    ) {
                        throw QRParseException(
                            StringDecoder.copyValueOf("", 96)
                        )
                    }

                    payload.append(
                        buildTlvField(
                            QrField.TIP_INDICATOR,
                            qrdto.getTip()
                        )
                    )
                } else if (qrdto.getTip() == StringDecoder.copyValueOf("", 21)) {
                    // Only the fixed amount is required here; a percentage also set on the DTO is
                    // not written.
                    if (StringFormatUtil.isEmptyString(qrdto.getTipFixed())) {
                        throw QRParseException(
                            StringDecoder.copyValueOf("", 68)
                        )
                    }

                    payload.append(
                        buildTlvField(
                            QrField.TIP_INDICATOR,
                            qrdto.getTip()
                        )
                    )
                    payload.append(
                        buildTlvField(
                            QrField.TIP_FIXED,
                            qrdto.getTipFixed()
                        )
                    )
                } else if (qrdto.getTip() == StringDecoder.copyValueOf("", 36)) {
                    // Only the percentage is required here; a fixed amount also set on the DTO is
                    // not written.
                    if (StringFormatUtil.isEmptyString(qrdto.getTipPercentage())) {
                        throw QRParseException(
                            StringDecoder.copyValueOf("", 93)
                        )
                    }

                    payload.append(
                        buildTlvField(
                            QrField.TIP_INDICATOR,
                            qrdto.getTip()
                        )
                    )
                    payload.append(
                        buildTlvField(
                            QrField.TIP_PERCENTAGE,
                            qrdto.getTipPercentage()
                        )
                    )
                }
            }

            // Building ADDITIONAL_DATA_TEMPLATE optional field
            var additionalDataTemplate = ""
            // Each additional-data sub-field goes through buildTlvField, so it is checked against
            // its QrField pattern and maximum length; sub-fields are added in this fixed order,
            // whatever order they had when parsed.
            if (!StringFormatUtil.isEmptyString(qrdto.getAdBillNumber())) {
                additionalDataTemplate += buildTlvField(
                    QrField.ADD_BILL_NUMBER,
                    qrdto.getAdBillNumber()
                )
            }
            if (!StringFormatUtil.isEmptyString(qrdto.getAdMobileNumber())) {
                additionalDataTemplate += buildTlvField(
                    QrField.ADD_MOBILE_NUMBER,
                    qrdto.getAdMobileNumber()
                )
            }
            if (!StringFormatUtil.isEmptyString(qrdto.getAdStoreLabel())) {
                additionalDataTemplate += buildTlvField(
                    QrField.ADD_STORE_LABEL,
                    qrdto.getAdStoreLabel()
                )
            }
            if (!StringFormatUtil.isEmptyString(qrdto.getAdLoyaltyNumber())) {
                additionalDataTemplate += buildTlvField(
                    QrField.ADD_LOYALTY_NUMBER,
                    qrdto.getAdLoyaltyNumber()
                )
            }
            if (!StringFormatUtil.isEmptyString(qrdto.getAdReferenceNumber())) {
                additionalDataTemplate += buildTlvField(
                    QrField.ADD_REFERENCE_LABEL,
                    qrdto.getAdReferenceNumber()
                )
            }
            if (!StringFormatUtil.isEmptyString(qrdto.getAdCustomerNumber())) {
                additionalDataTemplate += buildTlvField(
                    QrField.ADD_CUSTOMER_LABEL,
                    qrdto.getAdCustomerNumber()
                )
            }
            if (!StringFormatUtil.isEmptyString(qrdto.getAdTerminalNumber())) {
                additionalDataTemplate += buildTlvField(
                    QrField.ADD_TERMINAL_LABEL,
                    qrdto.getAdTerminalNumber()
                )
            }
            if (!StringFormatUtil.isEmptyString(qrdto.getAdTransactionPurpose())) {
                additionalDataTemplate += buildTlvField(
                    QrField.ADD_PURPOSE_OF_TRANSACTION,
                    qrdto.getAdTransactionPurpose()
                )
            }
            if (!StringFormatUtil.isEmptyString(qrdto.getAdConsumerData())) {
                additionalDataTemplate += buildTlvField(
                    QrField.ADD_CONSUMER_DATA_REQUEST,
                    qrdto.getAdConsumerData()
                )
            }
            // As with the alternate-language template, the outer additional-data element is
            // written only when it has at least one sub-field.
            if (!StringFormatUtil.isEmptyString(additionalDataTemplate)) {
                payload.append(
                    buildTlvField(
                        QrField.ADDITIONAL_DATA_TEMPLATE,
                        additionalDataTemplate
                    )
                )
            }

            // The postal code set by mapMerchantFields is not written anywhere in this builder.
            if (qrdto.getUnReservedMap() != null) {
                payload.append(
                    buildTemplateMap(QrField.UNRESERVED, qrdto.getUnReservedMap()!!)
                )
            }

            // This constant is appended before crcPayload is captured, so it is part of the text
            // the checksum covers.
            payload.append(StringDecoder.copyValueOf("", 63))

            // The checksum is formatted with a pattern and any spaces in it are replaced by '0' so
            // the value keeps a fixed width.
            val crcPayload = payload.toString()
            payload.append(
                String.format(
                    StringDecoder.copyValueOf("", 11), Crc16.crc16CcittHex(
                        crcPayload
                    )?.replace(' ', '0')
                )
            )

            return payload.toString()
        } else {
            // Reached when the DTO has no merchant account map; the message names the merchant
            // account info field by its label.
            throw QRParseException(
                String.format(
                    StringDecoder.copyValueOf("", 70),
                    QrField.MERCHANT_ACCOUNT_INFO.label
                )
            )
        }
    }

    /**
     * Walks every top-level element and sets the matching DTO field. The tag checks are separate
     * ifs rather than else-ifs, so a tag that equals a named field and also falls in one of the
     * two ranges is handled by both. A repeated tag overwrites the earlier value, and a repeated
     * template ID replaces that template's item list.
     */
    private fun mapMerchantFields(
        tlvTags: List<String>,
        fullQrPayloadForCrc: String
    ): MerchantQRDTO {
        // Set only when a CRC element with content is found and passes the check; checked after
        // the loop.
        var isCrcCalculated = false
        //Map to hold all the respective fields and values
        val merchant = MerchantQRDTO()
        // Both maps are shared across the loop and passed to the DTO by reference; each new
        // template is put into the same map and the same map is set again.
        val mapMerchantAccount: MutableMap<String, List<TemplateItem>> =
            HashMap()
        val mapUnreserved: MutableMap<String, List<TemplateItem>> =
            HashMap()

        // Merchant account info tag range
        val tmpMerchantAccInfoTags = QrField.MERCHANT_ACCOUNT_INFO.tag.split(Regex("")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The range tag is split and its first two pieces are parsed as the inclusive lower and
        // upper template IDs; a piece that is not a number throws NumberFormatException here.
        val tmpMerchantAccountTagStart = tmpMerchantAccInfoTags[0].toInt()
        val tmpMerchantAccountTagEnd = tmpMerchantAccInfoTags[1].toInt()

        // Unreserved tag range
        val tmpUnreservedTags = QrField.UNRESERVED.tag.split(Regex("")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The unreserved range is read the same way from the UNRESERVED tag.
        val tmpUnreservedTagStart = tmpUnreservedTags[0].toInt()
        val tmpUnreservedTagEnd = tmpUnreservedTags[1].toInt()

        for (templateStr in tlvTags) {
            // The !! assumes parseTlvObject succeeded, which holds for text that already got
            // through splitTemplates in the same form.
            val qrObj = parseTlvObject(templateStr)!!

            // Payload Format
            if (qrObj.getId() == QrField.PAYLOAD_FORMAT.tag) {
                // Simple fields are copied as raw content with no format or length checks;
                // validation applies only when building.
                merchant.setPayloadFormatIndicator(qrObj.getContent())
            }

            // Point of Initiation
            if (qrObj.getId() == QrField.POINT_OF_INITIATION.tag) {
                merchant.setPointOfInit(qrObj.getContent())
            }

            // Merchant Category Code
            if (qrObj.getId() == QrField.MERCHANT_CATEGORY_CODE.tag) {
                merchant.setMerchantCategoryCode(qrObj.getContent())
            }

            // Transaction currency
            if (qrObj.getId() == QrField.TRANSACTION_CURRENCY.tag) {
                merchant.setTransactionCurrency(qrObj.getContent())
            }

            // Transaction amount
            if (qrObj.getId() == QrField.TRANSACTION_AMOUNT.tag) {
                merchant.setTransactionAmount(qrObj.getContent())
            }

            // Tip Indicator
            if (qrObj.getId() == QrField.TIP_INDICATOR.tag) {
                merchant.setTip(qrObj.getContent())
            }

            // Tip Fixed
            if (qrObj.getId() == QrField.TIP_FIXED.tag) {
                merchant.setTipFixed(qrObj.getContent())
            }

            // Tip Percentage
            if (qrObj.getId() == QrField.TIP_PERCENTAGE.tag) {
                merchant.setTipPercentage(qrObj.getContent())
            }

            // Country Code
            if (qrObj.getId() == QrField.COUNTRY_CODE.tag) {
                merchant.setCountryCode(qrObj.getContent())
            }

            // Merchant Name
            if (qrObj.getId() == QrField.MERCHANT_NAME.tag) {
                merchant.setMerchantName(qrObj.getContent())
            }

            // Merchant City
            if (qrObj.getId() == QrField.MERCHANT_CITY.tag) {
                merchant.setMerchantCity(qrObj.getContent())
            }

            // Postal Code
            if (qrObj.getId() == QrField.POSTAL_CODE.tag) {
                merchant.setPostalCode(qrObj.getContent())
            }

            // Additional Data
            if (qrObj.getId() == QrField.ADDITIONAL_DATA_TEMPLATE.tag) {
                // The template's content is split again into sub-elements; a malformed sub-element
                // throws the same malformed-TLV QRParseException as the top level.
                val mAdditionalDataTlv = splitTemplates(qrObj.getContent())

                if (mAdditionalDataTlv != null && !mAdditionalDataTlv.isEmpty()) {
                    for (elementStr in mAdditionalDataTlv) {
                        var subQrObj = parseTlvObject(elementStr)!!

                        if (subQrObj.getId() == QrField.ADD_BILL_NUMBER.tag) {
                            merchant.setAdBillNumber(subQrObj.getContent())
                        } else if (subQrObj.getId() == QrField.ADD_MOBILE_NUMBER.tag) {
                            merchant.setAdMobileNumber(subQrObj.getContent())
                        } else if (subQrObj.getId() == QrField.ADD_STORE_LABEL.tag) {
                            merchant.setAdStoreLabel(subQrObj.getContent())
                        } else if (subQrObj.getId() == QrField.ADD_LOYALTY_NUMBER.tag) {
                            merchant.setAdLoyaltyNumber(subQrObj.getContent())
                        } else if (subQrObj.getId() == QrField.ADD_REFERENCE_LABEL.tag) {
                            merchant.setAdReferenceNumber(subQrObj.getContent())
                        } else if (subQrObj.getId() == QrField.ADD_CUSTOMER_LABEL.tag) {
                            merchant.setAdCustomerNumber(subQrObj.getContent())
                        } else if (subQrObj.getId() == QrField.ADD_TERMINAL_LABEL.tag) {
                            merchant.setAdTerminalNumber(subQrObj.getContent())
                        } else if (subQrObj.getId() == QrField.ADD_PURPOSE_OF_TRANSACTION.tag) {
                            merchant.setAdTransactionPurpose(subQrObj.getContent())
                        } else if (subQrObj.getId() == QrField.ADD_CONSUMER_DATA_REQUEST.tag) {
                            merchant.setAdConsumerData(subQrObj.getContent())
                        } else {
                            // Unlike the account and unreserved templates, this template accepts
                            // only the listed sub-tags; any other ID throws with that ID in the
                            // message.
                            throw QRParseException(
                                String.format(
                                    StringDecoder.copyValueOf(
                                        "",
                                        101
                                    ), subQrObj.getId()
                                )
                            )
                        }
                    }
                }
            }

            // CRC checking
            if (qrObj.getId() == QrField.CRC.tag) {
                // The CRC is checked two ways, and the payload is rejected only when both checks
                // disagree with the received value.
                val receivedCrcHex: String? = qrObj.getContent()

                if (receivedCrcHex != null) {
                    // The first check assumes the CRC value is the last four characters of the
                    // whole payload and hashes everything before them, so the CRC element's own ID
                    // and length are covered.
                    val dataWithoutTag = fullQrPayloadForCrc.substring(0, fullQrPayloadForCrc.length - 4)
                    val finalCrcHex = String.format(
                        StringDecoder.copyValueOf("", 39), Crc16.crc16CcittHex(
                            dataWithoutTag
                        )?.replace(' ', '0')
                    )
                    // The second check drops the whole CRC element (ID + LEN + CONTENT) from the
                    // end, for example 8 characters for a four-character value, and hashes what
                    // remains with a different CRC-16 variant.
                    val crcEnd = (qrObj.getId() + qrObj.getLen() + qrObj.getContent()).length
                    val payloadNoCrc = fullQrPayloadForCrc.substring(0, fullQrPayloadForCrc.length - crcEnd)
                    val crc = Crc16.crc16Arc(payloadNoCrc)
                    // The received value is parsed as base-16 for the integer comparison; content
                    // that is not hex throws NumberFormatException here.
                    val crcFromQr = receivedCrcHex.toInt(16)

                    // The check passes when either the formatted hex string matches exactly or the
                    // parsed integer matches the second checksum.
                    if (receivedCrcHex != finalCrcHex && crcFromQr != crc) {
                        throw QRParseException(
                            String.format(
                                StringDecoder.copyValueOf("", 111)
                            )
                        )
                    }

                    // Only a CRC element with content counts; one whose content is null leaves the
                    // flag false and fails after the loop.
                    isCrcCalculated = true
                }
            }

            // Merchant account information tag range
            if (qrObj.getId()!!.toInt() >= tmpMerchantAccountTagStart && qrObj.getId()!!.toInt() <= tmpMerchantAccountTagEnd) {
                // Every template ID inside the inclusive range is kept as a list of raw ID and
                // content pairs, in the order they appear inside the template; sub-tags are not
                // checked against any known set.
                val merchantItemsTlv = splitTemplates(qrObj.getContent())

                if (merchantItemsTlv != null && !merchantItemsTlv.isEmpty()) {
                    val items: MutableList<TemplateItem> = ArrayList()

                    for (elementStr in merchantItemsTlv) {
                        var subQrObj = parseTlvObject(elementStr)!!

                        val temlpItem = TemplateItem()
                        temlpItem.setId(subQrObj.getId())
                        temlpItem.setContent(subQrObj.getContent())

                        items.add(temlpItem)
                    }

                    // A template whose content splits to nothing is never added, so an empty
                    // template leaves no entry in the map.
                    mapMerchantAccount.put(qrObj.getId()!!, items)
                    merchant.setMerchantAccountMap(mapMerchantAccount)
                }
            }

            // Unreserved tag range
            if (qrObj.getId()!!.toInt() >= tmpUnreservedTagStart && qrObj.getId()!!.toInt() <= tmpUnreservedTagEnd) {
                // Unreserved templates are stored the same way in their own map, keyed by their
                // template ID.
                val merchantItemsTlv = splitTemplates(qrObj.getContent())

                if (merchantItemsTlv != null && !merchantItemsTlv.isEmpty()) {
                    val items: MutableList<TemplateItem> = ArrayList()

                    for (elementStr in merchantItemsTlv) {
                        var subQrObj = parseTlvObject(elementStr)!!

                        val temlpItem = TemplateItem()
                        temlpItem.setId(subQrObj.getId())
                        temlpItem.setContent(subQrObj.getContent())

                        items.add(temlpItem)
                    }

                    mapUnreserved.put(qrObj.getId()!!, items)
                    merchant.setUnReservedMap(mapUnreserved)
                }
            }

            // Sub-elements are split and checked like the additional-data template, setting the
            // three alternate-language fields.
            if(qrObj.getId() == QrField.MERCHANT_ALT_LANG_TEMPLATE.tag) {
                val merchantItemsTlv = splitTemplates(qrObj.getContent())

                if (merchantItemsTlv != null && !merchantItemsTlv.isEmpty()) {
                    for (elementStr in merchantItemsTlv) {
                        var subQrObj = parseTlvObject(elementStr)!!

                        if (subQrObj.getId() == QrField.ALT_LANG.tag) {
                            merchant.setAltLang(subQrObj.getContent())
                        } else if (subQrObj.getId() == QrField.ALT_MERCHANT_NAME.tag) {
                            merchant.setAltLangMerchantName(subQrObj.getContent())
                        } else if (subQrObj.getId() == QrField.ALT_MERCHANT_CITY.tag) {
                            merchant.setAltLangMerchantCity(subQrObj.getContent())
                        } else {
                            // Any sub-tag other than the three alternate-language ones throws with
                            // that ID in the message.
                            throw QRParseException(
                                String.format(
                                    StringDecoder.copyValueOf(
                                        "",
                                        4
                                    ), subQrObj.getId()
                                )
                            )
                        }
                    }
                }
            }
        }


        // The CRC tag is mandatory
        if (isCrcCalculated == false) {
            // A payload with no CRC element fails here, after all other fields have been read, so
            // no DTO is returned without one.
            throw QRParseException(
                String.format(
                    StringDecoder.copyValueOf("", 4)
                )
            )
        }


        // Fields whose tags never appeared stay at whatever MerchantQRDTO's constructor sets.
        return merchant
    }

    /**
     * Build Template Container: each template and each of its items is
     * written as ID + LEN + DATA.
     */
    private fun buildTemplateMap(e: QrField, map: Map<String, List<TemplateItem>>): String {
        // Builds one TLV element per map key, each holding that template's items as nested TLV
        // elements.
        val template = StringBuilder()

        for (key: String in map.keys) {
            // Each key must fall within the template field's tag range, checked by FieldValidator
            // before anything for that key is written.
            FieldValidator.validateRange(
                e.tag,
                e.label,
                key
            )

            val items = map[key]
            var templateItems = ""

            // A key with a null or empty item list is still written, as the key followed by the
            // zero-padded length of an empty string.
            if (items != null && !items.isEmpty()) {

                for (item: TemplateItem in items) {
                    val id = item.getId()!!
                    val value = item.getContent()!!

                    // Build item: ID + LEN + VALUE
                    FieldValidator.validateTypeCode(
                        id,
                        value
                    )
                    // Items are checked by validateTypeCode and written with buildLengthPrefixed,
                    // so their total length must also fit the outer two-character length when the
                    // key is wrapped.
                    templateItems += buildLengthPrefixed(
                        id,
                        value
                    )
                }
            }

            // Build ID + LEN + VALUE
            template.append(
                buildLengthPrefixed(
                    key,
                    templateItems
                )
            )
        }

        return template.toString()
    }

    /**
     * Build State:
     * - Valid Tag & Value: returns TAG + LEN + VALUE
     * - Otherwise: returns ""
     */
    private fun buildTlvField(tag: QrField, value: String?): String? {
        // Valid Tag & Value: returns TAG + LEN + VALUE
        if (FieldValidator.validateRequired(
                tag.isRequired,
                tag.label,
                value
            )
        ) {
            // Runs only when validateRequired returns true; value is dereferenced with !!, so this
            // path relies on validateRequired not returning true for a null value.
            FieldValidator.validatePattern(
                tag.format,
                tag.label,
                value!!
            )

            FieldValidator.validateLength(
                tag.maxLength,
                tag.format,
                tag.label,
                value
            )

            // Length Field
            val lengthField = String.format(
                StringDecoder.copyValueOf("", 48), value.length
            ).replace(' ', '0')

            // The length is formatted with a pattern and spaces become '0' to zero-pad it;
            // splitTemplates reads exactly two characters for the length, so a longer length field
            // would misalign every element after it.
            FieldValidator.validateMaxTwoCharacters(lengthField)

            return concatThree(tag.tag, lengthField, value)
        }

        // An optional field without a value contributes an empty string, so callers can append the
        // result unconditionally.
        return ""
    }

    /**
     * Writes ID + LEN + VALUE without any QrField checks, used for template wrappers, template
     * items and alternate-language sub-fields.
     */
    private fun buildLengthPrefixed(id: String, value: String?): String? {
        try {
            // A null value throws NullPointerException here, which the WalletKycException2 catch
            // does not handle.
            val dataLen = value!!.length

            // Length Field
            val lengthField = String.format(StringDecoder.copyValueOf("", 47), dataLen).replace(' ', '0')

            // Same two-character length limit as buildTlvField, since the parser reads exactly two
            // length characters.
            FieldValidator.validateMaxTwoCharacters(lengthField)

            // ID + LEN + VALUE
            return concatThree(id, lengthField, value)
        }catch (e: WalletKycException2){
            return null
        }
    }

    /**
     * Joins ID, length and value in that order, which is the layout splitTemplates and
     * parseTlvObject read back.
     */
    private fun concatThree(field1: String, field2: String, field3: String): String? {
        try {
            return field1 + field2 + field3
        }catch (e: WalletKycException2){
            return null
        }
    }
}
