/*
 * Builds sample merchant and consumer QR payloads and runs each one through its encoder and then
 * its parser. Every builder fills a fresh DTO with values taken from StringDecoder.copyValueOf or
 * from its parameters. It attaches one or two maps from a single template key to an ordered list
 * of TemplateItem id/content pairs, encodes the DTO with MerchantQRHelper or ConsumerQrHelper,
 * prints the encoded text and parses it back. The wallet and card consumer builders turn every
 * value into UTF-8 bytes and then hex text first, while the other builders store values unchanged.
 * Failures inside the encode and parse block are caught in each builder, so the nullable builders
 * return null instead of throwing.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.ConsumerQRDTO
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.ConsumerQRDynamicTemplate
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.MerchantQRDTO
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.TemplateItem
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Holds no state of its own: every builder creates its own DTO, maps and lists, so the builders
 * can be called in any order without affecting each other.
 */
object QrCodeSamples {

    /**
     * Runs the two merchant builders in sequence. The string returned by buildMerchantQrWithAmount
     * is discarded, so the only visible output is what the builders print.
     */
    @JvmStatic
    fun main(args: Array<String>) {
        // Only AckFlowException is caught here, and it is ignored. The builders already swallow
        // any Exception from encoding and parsing, so this clause sees such an exception only when
        // it is thrown while a DTO is being filled. Anything else thrown there propagates out of
        // main.
        try {
            buildMerchantSampleQr()
            // The amount is a decoded value. buildMerchantQrWithAmount stores it as
            // transactionAmount without changing it.
            buildMerchantQrWithAmount(StringDecoder.copyValueOf("", 13))
        } catch (e: AckFlowException) {
        }
    }

    /**
     * Builds a merchant payload without a transaction amount. It returns nothing, so a caller
     * cannot tell whether encoding or parsing succeeded; the printed text is the only result.
     */
    internal fun buildMerchantSampleQr() {
        val qrdto = MerchantQRDTO()

        qrdto.payloadFormatIndicator = StringDecoder.copyValueOf("", 6)
        qrdto.pointOfInit = StringDecoder.copyValueOf("", 76)

        // The nested run blocks only limit the scope of the locals. The map ends up with one key
        // whose list holds two items, kept in insertion order.
        run {
            val merchantAccountMap = HashMap<String, ArrayList<TemplateItem>>()

            run {
                // items is a nullable var assigned inside a lambda, so the compiler cannot
                // smart-cast it and each use needs !!. It is already non-null when the adds run,
                // because the assignment comes first in the same block.
                var items: ArrayList<TemplateItem>? = null

                run {
                    items = ArrayList()

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 58))
                        templateItem.setContent(StringDecoder.copyValueOf("", 61))
                        items!!.add(templateItem)
                    }

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 81))
                        templateItem.setContent(StringDecoder.copyValueOf("", 9))
                        items!!.add(templateItem)
                    }
                    // The list is stored after both items have been added, so the map value holds
                    // the two entries.
                    merchantAccountMap[StringDecoder.copyValueOf("", 93)] = items
                }
            }

            qrdto.setMerchantAccountMap(merchantAccountMap)
        }

        qrdto.merchantCategoryCode = StringDecoder.copyValueOf("", 86)
        qrdto.countryCode = StringDecoder.copyValueOf("", 2)
        qrdto.merchantName = StringDecoder.copyValueOf("", 119)
        qrdto.merchantCity = StringDecoder.copyValueOf("", 22)
        qrdto.postalCode = StringDecoder.copyValueOf("", 2)
        qrdto.altLang = StringDecoder.copyValueOf("", 73)
        qrdto.altLangMerchantName = StringDecoder.copyValueOf("", 85)
        qrdto.altLangMerchantCity = StringDecoder.copyValueOf("", 69)


        // No transactionAmount is set here, unlike buildMerchantQrWithAmount, so the DTO keeps
        // whatever MerchantQRDTO starts with for that field.
        qrdto.transactionCurrency = StringDecoder.copyValueOf("", 52)
        qrdto.tip = StringDecoder.copyValueOf("", 111)

        qrdto.adBillNumber = StringDecoder.copyValueOf("", 35)
        qrdto.adMobileNumber = StringDecoder.copyValueOf("", 81)
        qrdto.adStoreLabel = StringDecoder.copyValueOf("", 48)
        qrdto.adLoyaltyNumber = StringDecoder.copyValueOf("", 56)
        qrdto.adReferenceNumber = StringDecoder.copyValueOf("", 105)
        qrdto.adCustomerNumber = StringDecoder.copyValueOf("", 16)
        qrdto.adTerminalNumber = StringDecoder.copyValueOf("", 105)
        qrdto.adTransactionPurpose = StringDecoder.copyValueOf("", 17)
        qrdto.adConsumerData = StringDecoder.copyValueOf("", 94)

        // Same shape as the merchant account map: one key mapping to a list of two id/content
        // items, handed to setUnReservedMap.
        run {
            val unplannedMap = HashMap<String, ArrayList<TemplateItem>>()

            run {
                var itemlist: ArrayList<TemplateItem>? = null

                run {
                    itemlist = ArrayList()

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 92))
                        templateItem.setContent(StringDecoder.copyValueOf("", 3))
                        itemlist!!.add(templateItem)
                    }

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 37))
                        templateItem.setContent(StringDecoder.copyValueOf("", 52))
                        itemlist!!.add(templateItem)
                    }
                    unplannedMap[StringDecoder.copyValueOf("", 41)] = itemlist
                }
            }

            qrdto.setUnReservedMap(unplannedMap)
        }

        // encodeMerchantQR is called on the shared instance, while parseMerchantQR is called on
        // MerchantQRHelper itself. The parse result is dropped, so parsing only exercises the
        // parser, and any exception from either call is swallowed below.
        try {
            val response = MerchantQRHelper.instance.encodeMerchantQR(qrdto)
            // String concatenation prints "null" if the encoder returns null, and that null is
            // then passed straight to the parser.
            println("" + response)
            MerchantQRHelper.parseMerchantQR(response)
        } catch (e: Exception) {

        }

    }

    /**
     * Builds a merchant payload with the same layout as buildMerchantSampleQr, using different
     * decoded values plus the caller's amount. Returns the encoded string, or null when encoding
     * or parsing throws an Exception.
     */
    internal fun buildMerchantQrWithAmount(amount: String): String? {

        val qrdto = MerchantQRDTO()

        qrdto.payloadFormatIndicator = StringDecoder.copyValueOf("", 107)
        qrdto.pointOfInit = StringDecoder.copyValueOf("", 47)

        run {
            val merchantAccountMap = HashMap<String, ArrayList<TemplateItem>>()

            run {
                var items: ArrayList<TemplateItem>? = null

                run {
                    items = ArrayList()

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 60))
                        templateItem.setContent(StringDecoder.copyValueOf("", 9))
                        items!!.add(templateItem)
                    }

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 62))
                        templateItem.setContent(StringDecoder.copyValueOf("", 39))
                        items!!.add(templateItem)
                    }
                    merchantAccountMap[StringDecoder.copyValueOf("", 76)] = items
                }
            }

            qrdto.setMerchantAccountMap(merchantAccountMap)
        }

        qrdto.merchantCategoryCode = StringDecoder.copyValueOf("", 27)
        qrdto.countryCode = StringDecoder.copyValueOf("", 97)
        qrdto.merchantName = StringDecoder.copyValueOf("", 93)
        qrdto.merchantCity = StringDecoder.copyValueOf("", 116)
        qrdto.postalCode = StringDecoder.copyValueOf("", 93)
        qrdto.altLang = StringDecoder.copyValueOf("", 87)
        qrdto.altLangMerchantName = StringDecoder.copyValueOf("", 103)
        qrdto.altLangMerchantCity = StringDecoder.copyValueOf("", 39)

        // The amount is stored as given, with no format or range check here. Any validation of an
        // empty or malformed value is left to the encoder.
        qrdto.transactionAmount = amount

        qrdto.transactionCurrency = StringDecoder.copyValueOf("", 37)
        qrdto.tip = StringDecoder.copyValueOf("", 66)

        qrdto.adBillNumber = StringDecoder.copyValueOf("", 67)
        qrdto.adMobileNumber = StringDecoder.copyValueOf("", 37)
        qrdto.adStoreLabel = StringDecoder.copyValueOf("", 122)
        qrdto.adLoyaltyNumber = StringDecoder.copyValueOf("", 70)
        qrdto.adReferenceNumber = StringDecoder.copyValueOf("", 78)
        qrdto.adCustomerNumber = StringDecoder.copyValueOf("", 91)
        qrdto.adTerminalNumber = StringDecoder.copyValueOf("", 73)
        qrdto.adTransactionPurpose = StringDecoder.copyValueOf("", 103)
        qrdto.adConsumerData = StringDecoder.copyValueOf("", 2)

        run {
            val unplannedMap = HashMap<String, ArrayList<TemplateItem>>()

            run {
                var itemlist: ArrayList<TemplateItem>? = null

                run {
                    itemlist = ArrayList()

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 84))
                        templateItem.setContent(StringDecoder.copyValueOf("", 119))
                        itemlist!!.add(templateItem)
                    }

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 83))
                        templateItem.setContent(StringDecoder.copyValueOf("", 114))
                        itemlist!!.add(templateItem)
                    }
                    unplannedMap[StringDecoder.copyValueOf("", 108)] = itemlist
                }
            }

            qrdto.setUnReservedMap(unplannedMap)
        }

        // The return sits after the parse call, so the caller receives the string only if parsing
        // it back also succeeds; otherwise the catch returns null.
        try {
            val response = MerchantQRHelper.instance.encodeMerchantQR(qrdto)
            println("" + response)
            MerchantQRHelper.parseMerchantQR(response)
            return response

        } catch (e: Exception) {
            return null

        }
    }

    /**
     * Builds a consumer wallet payload from the caller's identity fields. Each value, whether
     * fixed or supplied, is converted to UTF-8 bytes and then to hex text with
     * HexUtil.encodeToString before it is stored, so the DTO carries hex strings rather than the
     * raw text. Returns the encoded string, or null on failure.
     */
    @JvmStatic
    internal fun buildConsumerWalletQr(walletExtId: String,
                                       walletCardId: String,
                                       walletUserName: String,
                                       walletMobileNo: String,
                                       walletMobileEmail: String): String? {

        val qrdto = ConsumerQRDTO()
        qrdto.payloadFormatIndicator =
                HexUtil.encodeToString(StringCodecUtil.encodeUTF8(StringDecoder.copyValueOf("", 123)))
        qrdto.applicationLabel =
                HexUtil.encodeToString(StringCodecUtil.encodeUTF8(StringDecoder.copyValueOf("", 33)))

        qrdto.applicationPan = HexUtil.encodeToString(StringCodecUtil.encodeUTF8(StringDecoder.copyValueOf("", 42)))
        qrdto.ssReservedPointOfInit =
                HexUtil.encodeToString(StringCodecUtil.encodeUTF8(StringDecoder.copyValueOf("", 66)))
        qrdto.setSsReservedQREnvIndicator(HexUtil.encodeToString(StringCodecUtil.encodeUTF8("")))

        run {
            val walletMap = HashMap<String, ArrayList<TemplateItem>>()

            run {
                var itemlist: ArrayList<TemplateItem>? = null

                run {
                    itemlist = ArrayList()
                    // The list goes into the map while it is still empty. The later adds still
                    // appear in the map because the map holds this same list object, so the list
                    // must not be reassigned after this point.
                    walletMap[StringDecoder.copyValueOf("", 55)] = itemlist
                }

                run {
                    val templateItem = TemplateItem()
                    // Item ids come from ConsumerQRDynamicTemplate field ids, and their contents
                    // are hex. Entries are added as partner id, wallet id, user name, card id,
                    // mobile number, email, which is not the order of the parameters.
                    templateItem.setId(ConsumerQRDynamicTemplate.QR_PARTNER_ID.fieldId)
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(StringDecoder.copyValueOf("", 5))))
                    itemlist!!.add(templateItem)
                }

                run {

                    val templateItem = TemplateItem()
                    templateItem.setId(ConsumerQRDynamicTemplate.WALLET_ID.fieldId)
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(walletExtId)))
                    itemlist!!.add(templateItem)
                }

                run {

                    val templateItem = TemplateItem()
                    templateItem.setId(ConsumerQRDynamicTemplate.WALLET_USER_NAME.fieldId)
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(walletUserName)))
                    itemlist!!.add(templateItem)
                }


                run {
                    val templateItem = TemplateItem()
                    templateItem.setId(ConsumerQRDynamicTemplate.WALLET_CARD_ID.fieldId)
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(walletCardId)))
                    itemlist!!.add(templateItem)
                }

                run {
                    val templateItem = TemplateItem()
                    templateItem.setId(ConsumerQRDynamicTemplate.WALLET_USER_MOBILENO.fieldId)
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(walletMobileNo)))
                    itemlist!!.add(templateItem)
                }

                run {
                    val templateItem = TemplateItem()
                    templateItem.setId(ConsumerQRDynamicTemplate.WALLET_USER_EMAIL.fieldId)
                    // The parameter walletMobileEmail supplies the content stored under
                    // WALLET_USER_EMAIL.
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(walletMobileEmail)))
                    itemlist!!.add(templateItem)
                }

            }

            qrdto.setSsReservedDynamicTemplateMap(walletMap)
        }


        try {
            val helper = ConsumerQrHelper.instance
            val response = helper.encodeConsumerQr(qrdto)
            println("" + response)
            // response!! throws NullPointerException when encodeConsumerQr returns null; the catch
            // below turns that into a null return. Unlike the merchant builders, this builder also
            // prints the parsed result.
            println("" + helper.parseConsumerQr(response!!))
            return response

        } catch (e: Exception) {
            return null

        }
    }

    /**
     * Builds a consumer payload from decoded values only. These are stored as they are, without
     * the UTF-8 and hex step used by the wallet and card builders, and item ids are decoded values
     * rather than ConsumerQRDynamicTemplate field ids. Six items go into one map entry. Returns
     * the encoded string, or null on failure.
     */
    fun buildConsumerSampleQr(): String? {
        val qrdto = ConsumerQRDTO()

        qrdto.payloadFormatIndicator = StringDecoder.copyValueOf("", 23)
        qrdto.applicationLabel = StringDecoder.copyValueOf("", 118)
        qrdto.applicationPan = StringDecoder.copyValueOf("", 15)
        qrdto.ssReservedPointOfInit = StringDecoder.copyValueOf("", 35)
        // The environment indicator is passed as a literal here, while the wallet and card
        // builders pass it through the UTF-8 and hex conversion.
        qrdto.setSsReservedQREnvIndicator("")

        run {
            val walletMap = HashMap<String, ArrayList<TemplateItem>>()

            run {
                var itemlist: ArrayList<TemplateItem>? = null

                run {
                    itemlist = ArrayList()
                    TemplateItem()
                    // As in the wallet builder, the empty list is registered in the map first, and
                    // the six adds that follow reach the map through the shared reference.
                    walletMap[StringDecoder.copyValueOf("", 4)] = itemlist

                    run {

                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 3))
                        templateItem.setContent(StringDecoder.copyValueOf("", 18))
                        itemlist!!.add(templateItem)
                    }

                    run {

                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 2))
                        templateItem.setContent(StringDecoder.copyValueOf("", 118))
                        itemlist!!.add(templateItem)
                    }


                    run {

                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 12))
                        templateItem.setContent(StringDecoder.copyValueOf("", 30))
                        itemlist!!.add(templateItem)
                    }

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 116))
                        templateItem.setContent(StringDecoder.copyValueOf("", 52))
                        itemlist!!.add(templateItem)
                    }

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 67))
                        templateItem.setContent(StringDecoder.copyValueOf("", 111))
                        itemlist!!.add(templateItem)
                    }

                    run {
                        val templateItem = TemplateItem()
                        templateItem.setId(StringDecoder.copyValueOf("", 28))
                        templateItem.setContent(StringDecoder.copyValueOf("", 96))
                        itemlist!!.add(templateItem)
                    }
                }
            }

            qrdto.setSsReservedDynamicTemplateMap(walletMap)
        }


        try {
            val helper = ConsumerQrHelper.instance
            val response = helper.encodeConsumerQr(qrdto)
            println("" + response)
            // The parse result is neither printed nor kept. The call only has to finish without
            // throwing for the encoded string to be returned.
            helper.parseConsumerQr(response!!)
            return response

        } catch (e: Exception) {
            return null

        }
    }

    /**
     * Builds a consumer card payload with the same UTF-8 and hex conversion as the wallet builder,
     * but its item ids are decoded values rather than template field ids. Returns the encoded
     * string, or null on failure.
     */
    @JvmStatic
    internal fun buildConsumerCardQr(cardName: String,
                                     uniquePan: String,
                                     idVpValidity: String,
                                     idVpExpiryDate: String,
                                     idVpMediaInfo: String): String? {

        val qrdto = ConsumerQRDTO()
        qrdto.payloadFormatIndicator =
                HexUtil.encodeToString(StringCodecUtil.encodeUTF8(StringDecoder.copyValueOf("", 43)))
        qrdto.applicationLabel =
                HexUtil.encodeToString(StringCodecUtil.encodeUTF8(StringDecoder.copyValueOf("", 11)))

        qrdto.applicationPan = HexUtil.encodeToString(StringCodecUtil.encodeUTF8(StringDecoder.copyValueOf("", 28)))
        qrdto.ssReservedPointOfInit =
                HexUtil.encodeToString(StringCodecUtil.encodeUTF8(StringDecoder.copyValueOf("", 10)))
        qrdto.setSsReservedQREnvIndicator(HexUtil.encodeToString(StringCodecUtil.encodeUTF8("")))

        run {
            val cardMap = HashMap<String, ArrayList<TemplateItem>>()

            run {
                var itemlist: ArrayList<TemplateItem>? = null

                run {
                    itemlist = ArrayList()
                    // The list is inserted before any items are added; later adds reach the map
                    // through the same list reference.
                    cardMap[StringDecoder.copyValueOf("", 86)] = itemlist
                }

                // Entries are added as one fixed decoded item, then cardName, idVpValidity,
                // uniquePan, idVpExpiryDate and idVpMediaInfo. This differs from the parameter
                // order, so anything that relies on item order follows this sequence.
                run {
                    val templateItem = TemplateItem()
                    templateItem.setId(StringDecoder.copyValueOf("", 94))
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(StringDecoder.copyValueOf("", 44))))
                    itemlist!!.add(templateItem)
                }

                run {

                    val templateItem = TemplateItem()
                    templateItem.setId(StringDecoder.copyValueOf("", 108))
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(cardName)))
                    itemlist!!.add(templateItem)
                }

                run {
                    val templateItem = TemplateItem()
                    templateItem.setId(StringDecoder.copyValueOf("", 12))
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(idVpValidity)))
                    itemlist!!.add(templateItem)
                }

                run {
                    val templateItem = TemplateItem()
                    templateItem.setId(StringDecoder.copyValueOf("", 38))
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(uniquePan)))
                    itemlist!!.add(templateItem)
                }

                run {
                    val templateItem = TemplateItem()
                    templateItem.setId(StringDecoder.copyValueOf("", 35))
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(idVpExpiryDate)))
                    itemlist!!.add(templateItem)
                }

                run {
                    val templateItem = TemplateItem()
                    templateItem.setId(StringDecoder.copyValueOf("", 6))
                    templateItem.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(idVpMediaInfo)))
                    itemlist!!.add(templateItem)
                }
            }

            qrdto.setSsReservedDynamicTemplateMap(cardMap)
        }


        try {
            val helper = ConsumerQrHelper.instance
            val response = helper.encodeConsumerQr(qrdto)
            println("" + response)
            // If the encoder returns null, response!! throws and the catch returns null. Otherwise
            // both the encoded string and its parsed form are printed before the string is
            // returned.
            println("" + helper.parseConsumerQr(response!!))
            return response

        } catch (e: Exception) {
            return null

        }
    }

}
