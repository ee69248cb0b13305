/*
 * Converts consumer QR payloads between Base64 text and a ConsumerQRDTO by treating the decoded
 * bytes as a hex string of tag-length-value elements. Decoding goes Base64 to bytes to hex, splits
 * the top level with splitTlv, and then populateDTO re-splits each known template's content and
 * parses every element with parseElement. Encoding runs the other way: buildPayload builds hex TLV
 * segments for each populated field, wraps each group in its template tag, concatenates them, and
 * Base64-encodes the hex-decoded bytes. The only shared state is the lazily created singleton; the
 * methods keep no per-call fields.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.QRCodeException;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.ConsumerQRDTO;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.QRObject;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.TemplateItem;
import my.com.elnefen.SSMobileWalletCore.internal.EmvTag;
import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;

/**
 * Consumer QR codec implementation.
 * Encodes and decodes consumer QR code data as TLV elements.
 */
public class ConsumerQRCodec {
    /**
     * Single shared codec returned by getInstance; it is created on first use and holds no data of
     * its own.
     */
    private static ConsumerQRCodec instance;

    // =================================================================================================================
    // Public API
    // =================================================================================================================
    
    public static final ConsumerQRCodec getInstance() {
        // The first call creates the codec, and every later call returns that same object.
        if (instance == null) {
            instance = new ConsumerQRCodec();
        }

        return instance;
    }

    /**
     * Decodes consumer QR code payload.
     *
     * @param payload Base64-encoded QR payload
     * @return Decoded QR data
     * @throws QRCodeException If decoding fails
     */
    public ConsumerQRDTO decode(final String payload) throws QRCodeException {
        // A null or empty payload is rejected before any Base64 work is done.
        if (StringFormatUtil.isEmptyString(payload)) {
            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 56), StringDecoder.decodeXor("", 71)));
        }

        final String paymentString;
        try {
            // Any failure from Base64 or hex conversion is reported as a QRCodeException, and the
            // original exception is not attached.
            paymentString = HexUtil.encodeToString(Base64.decode(payload));
        } catch (Exception fe) {
            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 76), StringDecoder.decodeXor("", 34)));
        }

        // This catches a payload that is valid Base64 but decodes to nothing, so there would be no
        // hex to split.
        if (StringFormatUtil.isEmptyString(paymentString)) {
            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 19), StringDecoder.decodeXor("", 25)));
        }

        // The top-level lengths are read as hex byte counts, so each element spans its id, its
        // length and twice that many hex characters.
        final List<String> payloadFormatElements = splitTlv(paymentString, true);
        if (payloadFormatElements == null || payloadFormatElements.isEmpty()) {
            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 59), StringDecoder.decodeXor("", 89)));
        }

        // populateDTO re-parses each whole element, which is why splitTlv keeps the id and length
        // with the content.
        return populateDTO(payloadFormatElements, paymentString);
    }

    /**
     * Encodes consumer QR data into QR code payload.
     *
     * @param qrDTO QR data to encode
     * @return Base64-encoded QR payload
     * @throws QRCodeException If encoding fails
     */
    public String encode(final ConsumerQRDTO qrDTO) throws QRCodeException {
        if (qrDTO == null) {
            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 84), ConsumerQRDTO.class.getName()));
        }

        if (qrDTO.getPayloadFormatIndicator() == null) {
            // The default indicator is set on the caller's DTO, so the change is still visible
            // after encode returns.
            qrDTO.setPayloadFormatIndicator(StringDecoder.decodeXor("", 26));
        }

        return buildPayload(qrDTO);
    }

    // =================================================================================================================

    private QRObject parseElement(final String payload, final Boolean shouldConvertLengthToHex) {
        // Reads a 2-character id and a 2-character length, then takes the content that follows.
        // For example, "4F03414243" in hex mode gives id "4F", length "03" and 6 content
        // characters "414243".
        QRObject qrO = new QRObject();
        int offset = 0;

        qrO.setId(payload.substring(offset, (offset += 2)));

        qrO.setLen(payload.substring(offset, (offset += 2)));

        // hex lengths count bytes (two characters each), decimal lengths count characters
        int length;
        if (shouldConvertLengthToHex) {
            // A length field of "10" selects 32 characters here, but only 10 in the decimal
            // branch.
            length = new BigInteger(qrO.getLen(), 16).intValue() * 2;
        } else {
            length = Integer.parseInt(qrO.getLen());
        }

        qrO.setContent(payload.substring(offset, offset + length));

        return qrO;
    }

    // =================================================================================================================

    private ConsumerQRDTO populateDTO(final List<String> contents, final String paymentString) throws QRCodeException {
        final ConsumerQRDTO payload = new ConsumerQRDTO();
        final Map<String, List<TemplateItem>> SSReservedDynamicTemplateMap = new HashMap<String, List<TemplateItem>>();

        // The tag checks are separate ifs, so a top-level tag that matches none of them is skipped
        // silently.
        for (String s : contents) {
            QRObject obj = parseElement(s, true);

            if (obj.getId().equalsIgnoreCase(EmvTag.PAYLOAD_FORMAT_INDICATOR.tag)) {
                final byte[] content = HexUtil.decode(obj.getContent());
                payload.setPayloadFormatIndicator(StringCodecUtil.decodeUTF8(content));
            }

            if (obj.getId().equalsIgnoreCase(EmvTag.APPLICATION_TEMPLATE.tag)) {
                // Inside the application template, any tag other than ADF name or PAN aborts
                // decoding with an exception.
                final List<String> contentApp = splitTlv(obj.getContent(), true);

                if (contentApp != null && !contentApp.isEmpty()) {
                    for (String aContentApp : contentApp) {
                        QRObject objApp = parseElement(aContentApp, true);

                        // Each value is hex-decoded to bytes and then read as UTF-8 text before it
                        // is stored.
                        if (objApp.getId().equalsIgnoreCase(EmvTag.ADF_NAME.tag)) {
                            final byte[] contentDecoded = HexUtil.decode(objApp.getContent());
                            payload.setApplicationLabel(StringCodecUtil.decodeUTF8(contentDecoded));
                        } else if (objApp.getId().equalsIgnoreCase(EmvTag.APPLICATION_PAN.tag)) {
                            final byte[] contentDecoded = HexUtil.decode(objApp.getContent());
                            payload.setApplicationPan(StringCodecUtil.decodeUTF8(contentDecoded));
                        } else {
                            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 33), objApp.getId()));
                        }
                    }
                }
            }

            if (obj.getId().equalsIgnoreCase(EmvTag.SS_RESERVED_STATIC_TEMPLATE.tag)) {
                final List<String> contentApp = splitTlv(obj.getContent(), true);

                if (contentApp != null && !contentApp.isEmpty()) {
                    for (String aContentApp : contentApp) {
                        QRObject objApp = parseElement(aContentApp, true);

                        // These comparisons are case-sensitive, unlike the equalsIgnoreCase checks
                        // used for the other templates.
                        if (objApp.getId().equals(EmvTag.POINT_OF_INIT.tag)) {
                            final byte[] contentDecoded = HexUtil.decode(objApp.getContent());
                            payload.setSsReservedPointOfInit(StringCodecUtil.decodeUTF8(contentDecoded));
                        } else if (objApp.getId().equals(EmvTag.QR_ENV.tag)) {
                            final byte[] contentDecoded = HexUtil.decode(objApp.getContent());
                            payload.setSsReservedQREnvIndicator(StringCodecUtil.decodeUTF8(contentDecoded));
                        } else {
                            throw new QRCodeException(String.format(StringDecoder.decodeXor("", 115), objApp.getId()));
                        }
                    }
                }
            }

            if (obj.getId().equalsIgnoreCase(EmvTag.SS_RESERVED_DYNAMIC_TEMPLATE.tag)) {
                // Items inside the dynamic template carry decimal character counts, even though
                // the template's own length is a hex byte count.
                final List<String> contentApp = splitTlv(obj.getContent(), false);

                if (contentApp != null && !contentApp.isEmpty()) {
                    List<TemplateItem> templateItems = new ArrayList<TemplateItem>();

                    for (String aContentApp : contentApp) {
                        QRObject objApp = parseElement(aContentApp, false);
                        TemplateItem templateItem = new TemplateItem();
                        templateItem.setId(objApp.getId());
                        templateItem.setContent(StringCodecUtil.decodeUTF8(HexUtil.decode(objApp.getContent())));

                        templateItems.add(templateItem);
                    }


                    // The list is keyed by the outer tag, so a later dynamic template with the
                    // same tag replaces the earlier list. The map is only set on the DTO when at
                    // least one item was parsed.
                    SSReservedDynamicTemplateMap.put(obj.getId(), templateItems);
                    payload.setSsReservedDynamicTemplateMap(SSReservedDynamicTemplateMap);
                }
            }
        }

        return payload;
    }

    /**
     * @throws QRCodeException If encoding fails
     */
    private String buildPayload(final ConsumerQRDTO qrDTO) throws QRCodeException {
        String merchantGroupPayload;
        String pointOfInitPayload;
        String payload;
        StringBuilder sb = new StringBuilder();


        // Elements are written in a fixed order: format indicator, then application template, then
        // static template, then dynamic templates.
        sb.append(encodeFormatElement(EmvTag.PAYLOAD_FORMAT_INDICATOR, qrDTO.getPayloadFormatIndicator()));

        merchantGroupPayload = "";

        // A null or empty field adds nothing, and a group that ends up empty is left out together
        // with its template tag.
        if (!StringFormatUtil.isEmptyString(qrDTO.getApplicationLabel())) {
            merchantGroupPayload = new StringBuilder().append(merchantGroupPayload).
                    append(encodeTlv(EmvTag.ADF_NAME.tag,
                            qrDTO.getApplicationLabel(), EmvTag.ADF_NAME.defaultValue)).toString();
        }

        if (!StringFormatUtil.isEmptyString(qrDTO.getApplicationPan())) {
            merchantGroupPayload = new StringBuilder().append(merchantGroupPayload).
                    append(encodeTlv(EmvTag.APPLICATION_PAN.tag,
                            qrDTO.getApplicationPan(), EmvTag.APPLICATION_PAN.defaultValue)).toString();
        }

        if (!StringFormatUtil.isEmptyString(merchantGroupPayload)) {
            sb.append(encodeFormatElement(EmvTag.APPLICATION_TEMPLATE, merchantGroupPayload));
        }

        pointOfInitPayload = "";

        if (!StringFormatUtil.isEmptyString(qrDTO.getSsReservedPointOfInit())) {
            pointOfInitPayload = encodeTlv(EmvTag.POINT_OF_INIT.tag, qrDTO.getSsReservedPointOfInit(),
                    EmvTag.POINT_OF_INIT.defaultValue);
        }

        if (!StringFormatUtil.isEmptyString(qrDTO.getSsReservedQREnvIndicator())) {
            pointOfInitPayload = new StringBuilder().append(pointOfInitPayload).
                    append(encodeTlv(EmvTag.QR_ENV.tag, qrDTO.getSsReservedQREnvIndicator(),
                            EmvTag.QR_ENV.defaultValue)).toString();
        }

        if (!StringFormatUtil.isEmptyString(pointOfInitPayload)) {
            sb.append(encodeFormatElement(EmvTag.SS_RESERVED_STATIC_TEMPLATE, pointOfInitPayload));
        }

        if (qrDTO.getSsReservedDynamicTemplateMap() != null) {
            sb.append(buildDynamicTemplate(EmvTag.SS_RESERVED_DYNAMIC_TEMPLATE, qrDTO.getSsReservedDynamicTemplateMap()));
        }

        payload = sb.toString();

        // The whole assembled string is hex-decoded into bytes before Base64 encoding, so every
        // segment must be made of hex digits.
        return Base64.encodeToString(HexUtil.decode(payload));
    }

    /**
     * @throws QRCodeException If the length check fails
     */
    private String encodeTlv(final String id, final String content, final String formatId) throws QRCodeException {
        String len;
        // An empty format id selects byte-count mode. The length is half the character count, so 6
        // hex characters give 3, which is passed to HexUtil.fromInt.
        if (formatId.equals("")) {
            len = String.format(StringDecoder.decodeXor("", 84), content.length() / 2);
            len = String.valueOf(Integer.parseInt(len.replace('\u0020', '\u0030')));
            len = HexUtil.fromInt(Integer.parseInt(len));
        } else {
            // In the other mode the length is the character count, and any padding spaces produced
            // by the format are turned into '0'.
            len = String.format(StringDecoder.decodeXor("", 68), content.length()).replace('\u0020', '\u0030');
        }

        // The length text is validated before anything is joined, so a value that fails here never
        // reaches the output.
        QrInputValidator.checkShortLength(len);

        return joinParts(id, len, content);
    }

    /**
     * Walks the string from left to right, one id, length and content at a time, until the end is
     * reached. Any error, such as bad digits or content running past the end, becomes a
     * QRCodeException that keeps the cause. For example, "4F02AB" in hex mode needs 4 content
     * characters but only 2 remain, so it fails at position 4.
     */
    private List<String> splitTlv(final String tlv, final Boolean shouldConvertLengthToHex) throws QRCodeException {
        final int length = tlv.length();
        List<String> result = new ArrayList<String>();
        int i = 0;

        while (i < length) {
            // start index of the part being read, reported on failure
            int position = i;
            try {
                final String id = tlv.substring(i, i += 2);
                position = i;
                final String hexLength = tlv.substring(i, i += 2);
                position = i;
                Integer lengthInt;

                if (shouldConvertLengthToHex) {
                    BigInteger lengthBigInt = new BigInteger(hexLength, 16);
                    lengthInt = lengthBigInt.intValue() * 2;
                } else {
                    lengthInt = Integer.parseInt(hexLength);
                }

                final String content = tlv.substring(i, i += lengthInt);
                // The element is stored whole, not just its content, so parseElement can read its
                // id and length again later.
                result.add(id.concat(hexLength).concat(content));
            } catch (Exception fe) {
                throw new QRCodeException(String.format(StringDecoder.decodeXor("", 120), position), fe);
            }
        }

        return result;
    }

    /**
     * @throws QRCodeException If a field fails validation
     */
    private String buildDynamicTemplate(final EmvTag qrTemplate, final Map<String, List<TemplateItem>> values) throws QRCodeException {
        // Each map entry becomes one element under qrTemplate's tag, holding its items in list
        // order. Entries appear in the map's iteration order.
        String content = "";
        String nestedPayload = "";

        for (Map.Entry<String, List<TemplateItem>> item : values.entrySet()) {
            String id = item.getKey();
            List<TemplateItem> nestedValues = item.getValue();

            // The nested payload is reset for each entry, so items never carry over into the next
            // element.
            nestedPayload = "";
            // A null or empty item list gives an empty nested payload, and encodeFormatElement
            // then decides whether that element is written at all.
            if (nestedValues != null && !nestedValues.isEmpty()) {
                for (TemplateItem value : nestedValues) {
                    nestedPayload = new StringBuilder().append(nestedPayload).
                            append(encodeTagValue(value.getId(), value.getContent())).toString();
                }
            }

            content = new StringBuilder().append(content).
                    append(encodeFormatElement(qrTemplate, nestedPayload)).toString();
        }

        return content;
    }

    /**
     * @throws QRCodeException If a field fails validation
     */
    private String encodeFormatElement(final EmvTag qrTemplate, final String content) throws QRCodeException {
        String len;

        // When isValidField returns false, the element is dropped by returning "". Otherwise the
        // pattern and maximum-length checks run before any length is computed.
        if (QrInputValidator.isValidField(qrTemplate.required, qrTemplate.description, content)) {
            QrInputValidator.checkPattern(qrTemplate.defaultValue, qrTemplate.description, content);
            QrInputValidator.checkMaxLength(qrTemplate.maxLength, qrTemplate.defaultValue, qrTemplate.description, content);

            // The template's defaultValue chooses the length mode, in the same way as encodeTlv's
            // formatId: empty means a hex byte count, anything else means a padded character
            // count.
            if (qrTemplate.defaultValue.equals("")) {
                len = String.format(StringDecoder.decodeXor("", 24), content.length() / 2);
                len = String.valueOf(Integer.parseInt(len.replace('\u0020', '\u0030')));
                len = HexUtil.fromInt(Integer.parseInt(len));
            } else {
                len = String.format(StringDecoder.decodeXor("", 5), content.length()).replace('\u0020', '\u0030');
            }

            QrInputValidator.checkShortLength(len);

            return joinParts(qrTemplate.tag, len, content);
        }

        return "";
    }

    /**
     * @throws QRCodeException If the length check fails
     */
    private String encodeTagValue(final String id, final String content) throws QRCodeException {
        // Dynamic-template items always use the character count rather than the byte count, which
        // matches the non-hex branch of parseElement when decoding.
        final String len = String.format(StringDecoder.decodeXor("", 98), content.length()).replace('\u0020', '\u0030');
        QrInputValidator.checkShortLength(len);
        return joinParts(id, len, content);
    }

    // =================================================================================================================
    // =================================================================================================================

    private String joinParts(String id, String len, String content) {
        try {
            // Joins the parts in the fixed TLV order of tag, then length, then content.
            return id.concat(len).concat(content);
        } catch (ScriptRetryException ex) {
            return null;
        }
    }
}
