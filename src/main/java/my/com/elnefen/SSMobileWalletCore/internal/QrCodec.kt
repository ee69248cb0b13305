/*
 * Converts consumer QR payloads between a Base64 string and a ConsumerQRDTO by way of a hex string
 * of nested tag-length-value (TLV) records. Parsing decodes the Base64 to hex, splits it into
 * top-level TLVs with splitTlv, and populateConsumerQr walks them, using splitTlv and parseTlv
 * again on the contents of each known template. Encoding goes the other way: buildConsumerPayload
 * writes fields in a fixed order through encodeTlvField, encodeTemplate and
 * encodeDynamicTemplates, all of which end in concatTlv, then turns the hex back into bytes and
 * Base64. Every record uses a two-character tag and a two-character length field, so both
 * directions depend on lengths fitting in two characters.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import java.math.BigInteger
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileUtilEngine.codec.Base64
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.ConsumerQRDTO
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.MerchantQRDTO
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.QRObject
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.TemplateItem
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class QrCodec {
    companion object {
        /**
         * Created lazily by getInstance and then shared by every caller of getInstance and
         * getSharedInstance.
         */
        private var instance: QrCodec? = null

        @JvmStatic
        fun getInstance(): QrCodec {
            // The first check skips the lock once the instance exists; the second check, inside
            // the lock, makes two threads that both passed the first check create only one
            // QrCodec.
            if (instance == null) {
                synchronized(QrCodec::class.java){
                    if (instance == null) {
                        instance = QrCodec()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun getSharedInstance(): QrCodec? {
            return try {
                // Same instance as getInstance, but a WalletValidationException gives the caller
                // null instead of an exception.
                return getInstance()
            } catch (e: WalletValidationException) {
                null
            }
        }
    }

    @Throws(QRParseException::class)
    fun parseQr(sDecodeData: String): ConsumerQRDTO? {
        //Logic to parse QR String into ConsumerQRDTO

        var consumerQRDTO: ConsumerQRDTO? = null

        // Each failure (empty input, bad Base64, empty hex, no TLV records) throws
        // QRParseException rather than returning null, so a null result only comes from
        // populateConsumerQr.
        if(!StringFormatUtil.isEmptyString(sDecodeData)){
            val decodedHex: String?

            try {
                // Every later step works on this hex text, with two hex characters per decoded
                // byte.
                decodedHex = HexUtil.encodeToString(Base64.decode(sDecodeData))
            }catch (e: Exception){
                throw QRParseException(String.format(StringDecoder.copyValueOf("", 36), StringDecoder.copyValueOf("", 101)))
            }

            if(!StringFormatUtil.isEmptyString(decodedHex!!)){

                val tlvIdLen:Boolean = true // TLV lengths are hex byte counts

                val qrObjList:List<String>? = splitTlv(decodedHex, tlvIdLen)
                if(qrObjList != null && !qrObjList.isEmpty()){
                    //proceed to build request object

                    consumerQRDTO = populateConsumerQr(qrObjList, decodedHex)

                }else{
                    throw QRParseException(String.format(StringDecoder.copyValueOf("", 90), StringDecoder.copyValueOf("", 109)))
                }

            }else{
                throw QRParseException(String.format(StringDecoder.copyValueOf("", 23), StringDecoder.copyValueOf("", 1)))
            }
        }else{
            throw QRParseException(String.format(StringDecoder.copyValueOf("", 7), StringDecoder.copyValueOf("", 106)))
        }

        return consumerQRDTO
    }

    @Throws(QRParseException::class)
    fun encodeQr(qrdto: ConsumerQRDTO?): String? {
        //Logic to encode ConsumerQRDTO into QR String

        try {
            return if (qrdto != null) {
                if (qrdto.payloadFormatIndicator == null) {
                    // A missing indicator is filled in on the caller's DTO itself before encoding,
                    // so the caller sees the default afterwards.
                    qrdto.payloadFormatIndicator = StringDecoder.copyValueOf("", 75)
                }
                buildConsumerPayload(qrdto)
            } else {
                throw QRParseException(String.format(StringDecoder.copyValueOf("", 67), MerchantQRDTO::class.java.name))
            }

        }catch (e: WalletValidationException){
            return null
        }
    }

    @Throws(QRParseException::class)
    private fun buildConsumerPayload(qrdto: ConsumerQRDTO): String {

        var consumerPayloadBuffer:String = ""

        // Field order is fixed: payload format indicator, application template, static template,
        // then dynamic templates, and parseQr expects that layout.
        consumerPayloadBuffer += encodeTemplate(EmvTag.PAYLOAD_FORMAT_INDICATOR, qrdto.payloadFormatIndicator)

        //Logic to build consumerPayload
        var poiHex: String = ""
        var appTemplateHex: String = ""
        var appTemplateBuffer: String = ""

        if(!StringFormatUtil.isEmptyString(qrdto.applicationLabel)){
            // ADF name and PAN are gathered first and only wrapped in the application template if
            // at least one of them is present.
            appTemplateBuffer += encodeTlvField(EmvTag.ADF_NAME.tag, qrdto.applicationLabel!!, EmvTag.ADF_NAME.defaultValue)
        }

        if(!StringFormatUtil.isEmptyString(qrdto.applicationPan)){
            appTemplateBuffer += encodeTlvField(EmvTag.APPLICATION_PAN.tag, qrdto.applicationPan!!, EmvTag.APPLICATION_PAN.defaultValue)
        }

        if(!StringFormatUtil.isEmptyString(appTemplateBuffer)){
            appTemplateHex += encodeTemplate(EmvTag.APPLICATION_TEMPLATE, appTemplateBuffer)
        }

        if(!StringFormatUtil.isEmptyString(appTemplateHex)){
            consumerPayloadBuffer += appTemplateHex
        }

        if(!StringFormatUtil.isEmptyString(qrdto.ssReservedPointOfInit)){
            poiHex += encodeTlvField(EmvTag.POINT_OF_INIT.tag, qrdto.ssReservedPointOfInit!!, EmvTag.POINT_OF_INIT.defaultValue)
        }

        if(!StringFormatUtil.isEmptyString(qrdto.ssReservedQREnvIndicator)){
            poiHex += encodeTlvField(EmvTag.QR_ENV.tag, qrdto.ssReservedQREnvIndicator!!, EmvTag.QR_ENV.defaultValue)
        }

        var staticTemplateHex:String = ""
        // Point of init and QR environment are wrapped in the static template only when at least
        // one was written.
        if(!StringFormatUtil.isEmptyString(poiHex)){
            staticTemplateHex += encodeTemplate(EmvTag.SS_RESERVED_STATIC_TEMPLATE, poiHex)
        }

        if(!StringFormatUtil.isEmptyString(staticTemplateHex)){
            consumerPayloadBuffer += staticTemplateHex
        }

        if(qrdto.ssReservedDynamicTemplateMap != null){
            // Each map entry becomes its own wrapper record under the same dynamic template tag.
            val dynamicTemplateHex: String? = encodeDynamicTemplates(EmvTag.SS_RESERVED_DYNAMIC_TEMPLATE, qrdto.ssReservedDynamicTemplateMap!!)
            consumerPayloadBuffer += dynamicTemplateHex
        }

        // The concatenated hex is turned back into bytes, then Base64, which is the reverse of the
        // first step in parseQr.
        val finalQr: String = Base64.encodeToString(HexUtil.decode(consumerPayloadBuffer))

        return finalQr
    }

    /**
     * Validates a template's data against its EmvTag (required, pattern, max length) and prefixes
     * tag and length; data that is not required and fails the required check yields an empty
     * string, so the template is simply left out.
     */
    @Throws(QRParseException::class)
    private fun encodeTemplate(tag: EmvTag, data: String?): String? {
        //Logic to encode wrapper tlv (template)

        if(FieldValidator.validateRequired(tag.required, tag.description, data)){
            FieldValidator.validatePattern(tag.defaultValue, tag.description, data!!)
            FieldValidator.validateLength(tag.maxLength, tag.defaultValue, tag.description, data)

            val lenHex: String

            // An empty defaultValue marks a byte-counted length: data "ABCD" is 4 hex characters,
            // so data.length/2 gives 2 bytes before HexUtil.fromInt; otherwise the plain character
            // count is formatted.
            if(tag.defaultValue == ""){
                lenHex = HexUtil.fromInt(Integer.parseInt(
                    String.format(StringDecoder.copyValueOf("", 50), data.length/2).replace(' ', '0')
                ))
            }else{
                lenHex = String.format(StringDecoder.copyValueOf("", 75), data.length).replace(' ', '0')
            }

            // splitTlv and parseTlv always read exactly two length characters, so a longer length
            // field would shift every following record.
            FieldValidator.validateMaxTwoCharacters(lenHex)

            return concatTlv(tag.tag, lenHex, data)

        }else{
            return ""
        }
    }

    @Throws(QRParseException::class)
    private fun encodeDynamicTemplates(wrapperTag: EmvTag, templateMap: Map<String, List<TemplateItem>>): String? {
        //Logic to encode dynamic wrapper tlv

        return try {
            var result: String = ""
            var innerDataHex: String = ""

            // The map key is not written; every entry is wrapped with wrapperTag, and a null or
            // empty list passes an empty string to encodeTemplate, whose required check decides
            // whether anything is output.
            for ((tag, dynamicList) in templateMap) {
                // Reset for each entry so one template's items never leak into the next.
                innerDataHex = ""
                if(dynamicList != null && !dynamicList.isEmpty()) {
                    for (item in dynamicList) {
                        innerDataHex += encodeTagWithLength(item.id, item.content)
                    }
                }
                result += encodeTemplate(wrapperTag, innerDataHex)
            }

            result
        }catch (e: WalletValidationException){
            null
        }
    }

    /**
     * Encodes a single field inside a template, with the same length rule as encodeTemplate: an
     * empty lenRule counts bytes (hex length halved), otherwise characters are counted.
     */
    private fun encodeTlvField(tag: String, content: String, lenRule: String): String? {
        //Logic to encode standard tlv

        return try {
            val lenHex: String

            if(lenRule == ""){
                lenHex = HexUtil.fromInt(Integer.parseInt(
                    String.format(StringDecoder.copyValueOf("", 8), content.length/2).replace(' ', '0')
                ))
            }else{
                lenHex = String.format(StringDecoder.copyValueOf("", 103), content.length).replace(' ', '0')
            }

            FieldValidator.validateMaxTwoCharacters(lenHex)

            concatTlv(tag, lenHex, content)

        }catch (e: WalletValidationException){
            null
        }
    }

    private fun encodeTagWithLength(tag: String?, content: String?): String? {

        try {

            // Dynamic items always use the character count of content, matching the non-byte
            // length mode that populateConsumerQr uses when it splits dynamic templates.
            val lenHex: String = String.format(StringDecoder.copyValueOf("", 9), content!!.length).replace(' ', '0')

            FieldValidator.validateMaxTwoCharacters(lenHex)

            return concatTlv(tag, lenHex, content)

        }catch (e: WalletValidationException){
            return null
        }
    }

    private fun concatTlv(tag: String?, length: String, value: String): String? {
        // Logic to concat given TLV fields to build final TLV
        try {
            // Tag, length and value are joined with no separators, so decoding relies purely on
            // the two-character tag and length widths.
            return tag + "" + length + "" + value
        }catch (e: WalletValidationException){
            return null
        }
    }

    @Throws(QRParseException::class)
    private fun populateConsumerQr(qrObjList: List<String>, qrStr: String): ConsumerQRDTO? {
        // Top-level records with unknown tags are skipped without error, while an unknown inner
        // tag in the application or static template throws QRParseException.
        val consumerQrDto = ConsumerQRDTO()

        var qrObj: QRObject
        var innerObj: QRObject
        var innerList: List<String>?
        val dynamicTemplateMap: MutableMap<String, MutableList<TemplateItem>> = HashMap()

        for (tlvStr: String in qrObjList){
            // Each entry came from splitTlv with byte-counted lengths, so the same mode is used to
            // pull out id and content.
            qrObj = parseTlv(tlvStr, true)!!

            if(qrObj.id.equals(EmvTag.PAYLOAD_FORMAT_INDICATOR.tag, ignoreCase = true)){
                // Content is hex, so it is turned back into bytes and read as UTF-8 text.
                consumerQrDto.payloadFormatIndicator = StringCodecUtil.decodeUTF8(HexUtil.decode(qrObj.content))
            }

            if(qrObj.id.equals(EmvTag.APPLICATION_TEMPLATE.tag, ignoreCase = true)){
                innerList = splitTlv(qrObj.content, true)

                if (innerList != null && !innerList.isEmpty()){

                    for (innerTlvStr: String in innerList){

                        innerObj = parseTlv(innerTlvStr, true)!!

                        if(innerObj.id.equals(EmvTag.ADF_NAME.tag, ignoreCase = true)){

                            consumerQrDto.applicationLabel = StringCodecUtil.decodeUTF8(HexUtil.decode(innerObj.content))

                        }else if(innerObj.id.equals(EmvTag.APPLICATION_PAN.tag, ignoreCase = true))
                            consumerQrDto.applicationPan = StringCodecUtil.decodeUTF8(HexUtil.decode(innerObj.content))
                        else{
                            throw QRParseException(String.format(StringDecoder.copyValueOf("", 74), innerObj.id))
                        }
                    }
                }
            }

            if(qrObj.id.equals(EmvTag.SS_RESERVED_STATIC_TEMPLATE.tag, ignoreCase = true)){

                innerList = splitTlv(qrObj.content, true)

                if (innerList != null && !innerList.isEmpty()){

                    for (innerTlvStr: String in innerList){

                        innerObj = parseTlv(innerTlvStr, true)!!
                        // Unlike the other tag checks, these two comparisons are case-sensitive.
                        if(innerObj.id == EmvTag.POINT_OF_INIT.tag){
                            consumerQrDto.ssReservedPointOfInit = StringCodecUtil.decodeUTF8(HexUtil.decode(innerObj.content))

                        }else if(innerObj.id == EmvTag.QR_ENV.tag)
                            consumerQrDto.ssReservedQREnvIndicator = StringCodecUtil.decodeUTF8(HexUtil.decode(innerObj.content))
                        else{
                            throw QRParseException(String.format(StringDecoder.copyValueOf("", 108), innerObj.id))
                        }
                    }
                }
            }

            if(qrObj.id.equals(EmvTag.SS_RESERVED_DYNAMIC_TEMPLATE.tag, ignoreCase = true)){
                // Dynamic templates hold items whose lengths are counted in characters, not bytes,
                // so the false flag switches both splitTlv and parseTlv to that mode.
                innerList = splitTlv(qrObj.content, false)

                if (innerList != null && !innerList.isEmpty()){

                    val itemList: MutableList<TemplateItem> = ArrayList()
                    for (innerTlvStr: String in innerList){
                        innerObj = parseTlv(innerTlvStr, false)!!
                        var item = TemplateItem()
                        item.id = innerObj.id
                        item.content = StringCodecUtil.decodeUTF8(HexUtil.decode(innerObj.content))
                        itemList.add(item)
                    }

                    // Keyed by the template id; a second dynamic template with the same id
                    // replaces the earlier item list, and the map is attached to the DTO only once
                    // some template has items.
                    dynamicTemplateMap[qrObj.id!!] = itemList
                    consumerQrDto.ssReservedDynamicTemplateMap = dynamicTemplateMap
                }
            }
        }

        return consumerQrDto
    }

    @Throws(QRParseException::class)
    private fun splitTlv(qrStr: String?, isTlvLen: Boolean): List<String>? {

        // Logic to split single qr string to multiple tlv string

        val qrLen = qrStr!!.length
        var tag:String = ""
        var len:String = ""
        var value:String = ""

        val qrObjList: MutableList<String> = ArrayList()
        var endIndex = 0

        var i = 0
        while (i < qrLen) {
            var e: Exception? = null
            try {
                // Each record is read as a two-character tag, then a two-character length, then
                // the value whose width the length gives.
                endIndex = i + 2
                tag = qrStr.substring(i, endIndex)

                i = endIndex
                endIndex += 2

                len = qrStr.substring(i, endIndex)

                i = endIndex
                // With byte lengths, len "0A" is 10 bytes, so 20 hex characters are taken; with
                // character lengths, len "12" means 12 characters. For "0102ABCD" in byte mode the
                // tag is "01", the length is "02" and the value is "ABCD".
                endIndex += if (isTlvLen) (BigInteger(len, 16)).toInt() * 2 else (Integer.parseInt(len)).toInt()

                value = qrStr.substring(i, endIndex)

                i = endIndex
                // The record is kept whole (tag, length and value) so parseTlv can split it again
                // later.
                qrObjList.add(tag + "" + len + "" + value)

            } catch (exception: Exception) {
                e = exception
                // i points at the start of the part that failed
                throw QRParseException(String.format(StringDecoder.copyValueOf("", 37), i), e)
            }
        }
        return qrObjList
    }

    private fun parseTlv(tlvString: String, isTlvLen: Boolean): QRObject? {

        // Logic to parse a single tlv string into individual parts (tag, len, vals)
        // that can be utilized to build the whole object
        return  try {
            val qrObject = QRObject()
            // Uses the same fixed layout as splitTlv: characters 0-1 are the id and 2-3 the
            // length.
            qrObject.id = tlvString.substring(0, 2)
            qrObject.len = tlvString.substring(2, 4)

            // Same length rule as splitTlv, so both must be called with the same flag for a given
            // template.
            val len: Int = if (isTlvLen) (BigInteger(qrObject.len, 16)).toInt() * 2 else (Integer.parseInt(qrObject.len!!)).toInt()

            qrObject.content =
                tlvString.substring(4, 4 + len)
            // Only a WalletValidationException becomes null here; a bad length or short string
            // throws its own exception up to the caller.
            qrObject
        }catch (e: WalletValidationException){
            null
        }
    }
}
