/*
 * Builds sample merchant and consumer QR payloads, prints each generated string after a decoded
 * label and parses it back. Each generator fills a DTO field by field with fixed strings from
 * StringDecoder.decodeXor. It groups TemplateItem id/content pairs into lists stored under keys in
 * HashMaps, then passes the DTO to the generate and parse methods of MerchantQRCodeHandler or
 * ConsumerQRCodeHandler. Most steps are gated by an int state and a String flag, and each step
 * reads the values the step before it left, so their order matters. main runs the static merchant
 * generator first and then the dynamic one.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.sample;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder;
import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.ConsumerQRCodeHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.MerchantQRCodeHandler;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.ConsumerQRDTO;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.ConsumerQRDynamicTemplate;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.MerchantQRDTO;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.TemplateItem;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;

public class SitQrGenerator {

    /**
     * Builds a merchant QR that differs from the static one by carrying the caller's amount as the
     * transaction amount. The result goes only to System.out and nothing is returned. The amount
     * is passed through as given, with no checks.
     */
    public static void generateDynamicQR(String amount) {

        MerchantQRDTO merchantQRDTO = new MerchantQRDTO();
        // The zero case keeps the new DTO that all later setters write into; a non-zero value
        // replaces it with null.
        int initialCheck = Integer.parseInt("");
        String qrCode = null;
        if (initialCheck != 0) {
            merchantQRDTO = null;
        }
        if (Integer.parseInt("") == 0) {
            merchantQRDTO.setPayloadFormatIndicator(StringDecoder.decodeXor("", 63));
        }

        // Set with no guard, so it runs whichever way the checks above went.
        merchantQRDTO.setPointOfInit(StringDecoder.decodeXor("", 22));

        // Merchant account map: one decoded key mapped to a list of two TemplateItem id/content
        // pairs, built below and attached to the DTO afterwards.
        HashMap<String, List<TemplateItem>> templitemMap;
        if (Integer.parseInt("") != 0) {
            templitemMap = null;
        } else {
            templitemMap = new HashMap<>();
        }
        List<TemplateItem> templateItemList = new ArrayList<>();

        TemplateItem templateItem;
        if (Integer.parseInt("") != 0) {
            templateItemList = null;
            templateItem = null;
        } else {
            templateItem = new TemplateItem();
        }

        // Id and content are decoded constants; content is set only when its check parses to zero,
        // so the item can be added with an id alone.
        templateItem.setId(StringDecoder.decodeXor("", 15));
        if (Integer.parseInt("") == 0) {
            templateItem.setContent(StringDecoder.decodeXor("", 87));
        }

        // ArrayList keeps insertion order, so this first item precedes the second in the list
        // handed to the handler.
        templateItemList.add(templateItem);

        TemplateItem templateItem2;
        if (Integer.parseInt("") != 0) {
            templateItem2 = null;
        } else {
            templateItem2 = new TemplateItem();
        }

        templateItem2.setId(StringDecoder.decodeXor("", 31));
        if (Integer.parseInt("") == 0) {
            templateItem2.setContent(StringDecoder.decodeXor("", 38));
        }

        templateItemList.add(templateItem2);

        if (Integer.parseInt("") == 0) {
            // Only the zero case stores the list; the DTO receives the map either way on the next
            // line.
            templitemMap.put(StringDecoder.decodeXor("", 40), templateItemList);
        }

        merchantQRDTO.setMerchantAccountMap(templitemMap);

        if (Integer.parseInt("") == 0) {
            merchantQRDTO.setMerchantCategoryCode(StringDecoder.decodeXor("", 8));
        }
        // Country code is set with no guard, just before the chain of state and flag steps begins.
        merchantQRDTO.setCountryCode(StringDecoder.decodeXor("", 70));

        // Each step below runs depending on the counter and flag left by the step before it
        int nameCheck = Integer.parseInt("");
        // Read only by the final unreserved item's content check; the two steps before that check
        // set it either to flag or back to its reset value.
        String lastFlag = "";
        int state;
        String flag;
        // Trace on the path where every setter runs: nameCheck zero sets the name and leaves state
        // 8. The next step then sees a non-zero state, sets the city and resets state to 0. If
        // flag then parses to zero, the postal code is set and state becomes 0 + 7 = 7, which
        // again lets the following state check run.
        if (nameCheck != 0) {
            state = 14;
            flag = "";
        } else {
            merchantQRDTO.setMerchantName(StringDecoder.decodeXor("", 8));
            state = 8;
            flag = "";
        }
        // Steps alternate between two tests. This kind runs its setter when state is non-zero and
        // resets state to 0 and flag. The other kind runs its setter when flag parses to zero and
        // adds a positive amount to state. Each step therefore prepares the condition the next one
        // tests.
        if (state != 0) {
            merchantQRDTO.setMerchantCity(StringDecoder.decodeXor("", 12));
            flag = "";
            state = 0;
        } else {
            state += 12;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 12;
        } else {
            merchantQRDTO.setPostalCode(StringDecoder.decodeXor("", 126));
            state += 7;
            flag = "";
        }

        if (state != 0) {
            merchantQRDTO.setAltLang(StringDecoder.decodeXor("", 84));
            flag = "";
            state = 0;
        } else {
            state += 7;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 12;
        } else {
            merchantQRDTO.setAltLangMerchantName(StringDecoder.decodeXor("", 10));
            state += 10;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setAltLangMerchantCity(StringDecoder.decodeXor("", 91));
            flag = "";
            state = 0;
        } else {
            state += 12;
        }

        if (Integer.parseInt(flag) != 0) {
            state += 14;
        } else {
            // The only value taken from the caller; it is set after the alternate-language fields
            // and before the currency, through the same state and flag hand-off as its neighbours.
            merchantQRDTO.setTransactionAmount(amount);
            state += 7;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setTransactionCurrency(StringDecoder.decodeXor("", 124));
            flag = "";
            state = 0;
        } else {
            state += 9;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 15;
        } else {
            merchantQRDTO.setTip(StringDecoder.decodeXor("", 26));
            state += 15;
            flag = "";
        }

        if (state != 0) {
            merchantQRDTO.setAdBillNumber(StringDecoder.decodeXor("", 44));
            flag = "";
            state = 0;
        } else {
            state += 12;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 15;
        } else {
            merchantQRDTO.setAdMobileNumber(StringDecoder.decodeXor("", 83));
            state += 8;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setAdStoreLabel(StringDecoder.decodeXor("", 124));
            flag = "";
            state = 0;
        } else {
            state += 6;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 8;
        } else {
            merchantQRDTO.setAdLoyaltyNumber(StringDecoder.decodeXor("", 113));
            state += 13;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setAdReferenceNumber(StringDecoder.decodeXor("", 114));
            flag = "";
            state = 0;
        } else {
            state += 6;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 12;
        } else {
            merchantQRDTO.setAdCustomerNumber(StringDecoder.decodeXor("", 99));
            state += 10;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setAdTerminalNumber(StringDecoder.decodeXor("", 110));
            flag = "";
            state = 0;
        } else {
            state += 15;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 12;
        } else {
            merchantQRDTO.setAdTransactionPurpose(StringDecoder.decodeXor("", 71));
            state += 13;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setAdConsumerData(StringDecoder.decodeXor("", 14));
            flag = "";
            state = 0;
        } else {
            state += 4;
        }

        // Unreserved map built the same way as the merchant account map: a new map and list, two
        // TemplateItems, then one put under a decoded key.
        HashMap<String, List<TemplateItem>> unReservedMap;
        if (Integer.parseInt(flag) != 0) {
            state += 5;
            unReservedMap = null;
        } else {
            unReservedMap = new HashMap<>();
            state += 4;
            flag = "";
        }
        List<TemplateItem> unReservedList;
        if (state != 0) {
            unReservedList = new ArrayList<>();
            flag = "";
            state = 0;
        } else {
            state += 5;
            unReservedList = null;
            unReservedMap = null;
        }

        TemplateItem unReservedTemplateItem;
        if (Integer.parseInt(flag) != 0) {
            state += 6;
            unReservedList = null;
            unReservedTemplateItem = null;
        } else {
            unReservedTemplateItem = new TemplateItem();
            state += 12;
            flag = "";
        }

        // Setting the id resets state to 0, which makes the content step below depend on flag
        // instead of state.
        if (state != 0) {
            unReservedTemplateItem.setId(StringDecoder.decodeXor("", 24));
            flag = "";
            state = 0;
        } else {
            state += 6;
            unReservedTemplateItem = null;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 10;
        } else {
            unReservedTemplateItem.setContent(StringDecoder.decodeXor("", 63));
            state += 11;
            flag = "";
        }
        if (state != 0) {
            // The first item is added only on the state branch; the content step above leaves
            // state at 0 + 11 = 11 when it runs, so this add follows it.
            unReservedList.add(unReservedTemplateItem);
            flag = "";
            state = 0;
        } else {
            state += 13;
        }

        TemplateItem unReservedTemplateItem2;
        // In the non-zero case lastFlag takes flag's value and the item stays null. The zero case
        // creates the item and raises state from 0 to 8, so the id step runs.
        if (Integer.parseInt(flag) != 0) {
            state += 15;
            unReservedTemplateItem2 = null;
            lastFlag = flag;
        } else {
            unReservedTemplateItem2 = new TemplateItem();
            state += 8;
        }

        if (state != 0) {
            unReservedTemplateItem2.setId(StringDecoder.decodeXor("", 33));
            lastFlag = "";
            state = 0;
        } else {
            state += 5;
            unReservedTemplateItem2 = null;
        }
        // This content test reads lastFlag, which the id step just reset, rather than flag.
        if (Integer.parseInt(lastFlag) != 0) {
            state += 8;
        } else {
            unReservedTemplateItem2.setContent(StringDecoder.decodeXor("", 76));
            state += 2;
        }
        // state is 0 + 2 = 2 here when the content was set, so the second item is appended after
        // the first.
        if (state != 0) {
            unReservedList.add(unReservedTemplateItem2);
        }

        unReservedMap.put(StringDecoder.decodeXor("", 93), unReservedList);

        merchantQRDTO.setUnReservedMap(unReservedMap);

        // Any exception from generation, printing or parsing is caught and dropped below, so the
        // method ends normally and prints nothing more.
        try {

            String generatedCode = MerchantQRCodeHandler.generate(merchantQRDTO);
            PrintStream out;
            StringBuilder builder;
            if (Integer.parseInt("") != 0) {
                out = null;
                builder = null;
            } else {
                out = System.out;
                builder = new StringBuilder();
                // qrCode keeps its initial null unless this branch runs, and that value is what
                // gets printed and parsed.
                qrCode = generatedCode;
            }
            String label = StringDecoder.decodeXor("", 26);
            if (Integer.parseInt("") == 0) {
                builder.append(label);
                builder.append(qrCode);
            }
            // Prints the decoded label followed directly by the generated string, with no
            // separator between them.
            out.println(builder.toString());

            // Parses the string just generated. The returned DTO is discarded, so the call matters
            // only for an exception it might throw, and the catch below drops that.
            MerchantQRCodeHandler.parse(qrCode);

        } catch (Exception e) {
        }

    }


    /**
     * Builds a consumer QR for a wallet profile. Every DTO value is the hex text, from HexUtil, of
     * the UTF-8 bytes of a fixed or caller-supplied string. The dynamic template list carries
     * partner id, wallet id, user name, card id, mobile number and email, in that order. Returns
     * the generated string, or null if generation, printing or parsing throws.
     */
    public static String generateProfileBarcode(String walletId, String cardId, String UserName, String UserMobileNo, String UserEmail) {
        ConsumerQRDTO consuerQRDTO = new ConsumerQRDTO();
        if (Integer.parseInt("") != 0) {
            consuerQRDTO = null;
        }

        if (Integer.parseInt("") == 0)
            consuerQRDTO.setPayloadFormatIndicator(HexUtil.encodeToString(StringCodecUtil.encodeUTF8
                    (StringDecoder.decodeXor("", 79))));

        consuerQRDTO.setApplicationLabel(HexUtil.encodeToString(StringCodecUtil.encodeUTF8
                (StringDecoder.decodeXor("", 2))));

        if (Integer.parseInt("") == 0)
            consuerQRDTO.setApplicationPan(HexUtil.encodeToString(StringCodecUtil.encodeUTF8
                    (StringDecoder.decodeXor("", 88))));

        consuerQRDTO.setSsReservedPointOfInit(HexUtil.encodeToString(StringCodecUtil.encodeUTF8
                (StringDecoder.decodeXor("", 63))));

        if (Integer.parseInt("") == 0)
            consuerQRDTO.setSsReservedQREnvIndicator(HexUtil.encodeToString(StringCodecUtil.encodeUTF8("")));

        // Single-entry map: one decoded key mapped to the list that receives all six template
        // items.
        HashMap<String, List<TemplateItem>> dynamicTemplate = new HashMap<>();

        List<TemplateItem> dynamicTemplateList;
        if (Integer.parseInt("") != 0) {
            dynamicTemplate = null;
            dynamicTemplateList = null;
        } else {
            dynamicTemplateList = new ArrayList<>();
        }

        // The list is put into the map before any item is added. The map holds the same list
        // object, so the items added below appear under this key.
        dynamicTemplate.put(StringDecoder.decodeXor("", 71), dynamicTemplateList);

        // partner id -------------------------------------------------------------
        TemplateItem templateItem2;
        if (Integer.parseInt("") != 0) {
            templateItem2 = null;
        } else {
            templateItem2 = new TemplateItem();
        }
        // Item ids come from ConsumerQRDynamicTemplate field ids, while the partner content is a
        // fixed decoded string.
        templateItem2.setId(ConsumerQRDynamicTemplate.QR_PARTNER_ID.getFieldId());

        // Each step below runs depending on the counter and flag left by the step before it
        int partnerCheck = Integer.parseInt("");
        // Read only by the email content check at the end of the chain.
        String lastFlag = "";
        int state;
        String flag;
        // Partner content is set only when partnerCheck is zero, which leaves state 14 so the next
        // step adds the item. A non-zero value leaves state 4, which still adds the item, but
        // without content.
        if (partnerCheck != 0) {
            state = 4;
            flag = "";
        } else {
            templateItem2.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8
                    (StringDecoder.decodeXor("", 79))));
            state = 14;
            flag = "";
        }
        if (state != 0) {
            dynamicTemplateList.add(templateItem2);
            flag = "";
            state = 0;
        } else {
            state += 12;
        }

        // wallet id -------------------------------------------------------------
        TemplateItem walletID;
        if (Integer.parseInt(flag) != 0) {
            state += 15;
            walletID = null;
        } else {
            walletID = new TemplateItem();
            state += 4;
            flag = "";
        }
        if (state != 0) {
            walletID.setId(ConsumerQRDynamicTemplate.WALLET_ID.getFieldId());
            flag = "";
            state = 0;
        } else {
            state += 10;
            walletID = null;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 6;
        } else {
            // The caller's walletId is encoded as given. Reaching here after the id step leaves
            // state at 0 + 9 = 9, so the add below runs.
            walletID.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(walletId)));
            state += 9;
            flag = "";
        }
        if (state != 0) {
            dynamicTemplateList.add(walletID);
            flag = "";
            state = 0;
        } else {
            state += 5;
        }

        // user name -------------------------------------------------------------
        TemplateItem walletdUserName;
        if (Integer.parseInt(flag) != 0) {
            state += 15;
            walletdUserName = null;
        } else {
            walletdUserName = new TemplateItem();
            state += 6;
            flag = "";
        }
        if (state != 0) {
            walletdUserName.setId(ConsumerQRDynamicTemplate.WALLET_USER_NAME.getFieldId());
            flag = "";
            state = 0;
        } else {
            state += 8;
            walletdUserName = null;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 11;
        } else {
            // UserName follows the same id, content, add sequence as walletId, with its own state
            // increments.
            walletdUserName.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(UserName)));
            state += 4;
            flag = "";
        }
        if (state != 0) {
            dynamicTemplateList.add(walletdUserName);
            flag = "";
            state = 0;
        } else {
            state += 9;
        }

        // card id -------------------------------------------------------------
        TemplateItem cardID;
        if (Integer.parseInt(flag) != 0) {
            state += 10;
            cardID = null;
        } else {
            cardID = new TemplateItem();
            state += 5;
            flag = "";
        }
        if (state != 0) {
            cardID.setId(ConsumerQRDynamicTemplate.WALLET_CARD_ID.getFieldId());
            flag = "";
            state = 0;
        } else {
            state += 8;
            cardID = null;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 6;
        } else {
            // cardId content; state becomes 0 + 11 = 11, which lets the list add below run.
            cardID.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(cardId)));
            state += 11;
            flag = "";
        }
        if (state != 0) {
            dynamicTemplateList.add(cardID);
            flag = "";
            state = 0;
        } else {
            state += 13;
        }

        // mobile no ----------------------------------------------------------
        TemplateItem templateItem1;
        if (Integer.parseInt(flag) != 0) {
            state += 10;
            templateItem1 = null;
        } else {
            templateItem1 = new TemplateItem();
            state += 14;
            flag = "";
        }
        if (state != 0) {
            templateItem1.setId(ConsumerQRDynamicTemplate.WALLET_USER_MOBILENO.getFieldId());
            flag = "";
            state = 0;
        } else {
            state += 4;
            templateItem1 = null;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 8;
        } else {
            // UserMobileNo is encoded like the other caller values; no parameter is checked for
            // null in this method, so that case is left to StringCodecUtil.encodeUTF8.
            templateItem1.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(UserMobileNo)));
            state += 3;
            flag = "";
        }
        if (state != 0) {
            dynamicTemplateList.add(templateItem1);
            flag = "";
            state = 0;
        } else {
            state += 14;
        }

        // email --------------------------------------------------------
        TemplateItem templateItem3;
        // The email step differs from the others. The non-zero case copies flag into lastFlag, and
        // the id step below sets lastFlag instead of flag and does not reset state.
        if (Integer.parseInt(flag) != 0) {
            state += 12;
            templateItem3 = null;
            lastFlag = flag;
        } else {
            templateItem3 = new TemplateItem();
            state += 4;
        }
        if (state != 0) {
            templateItem3.setId(ConsumerQRDynamicTemplate.WALLET_USER_EMAIL.getFieldId());
            lastFlag = "";
        } else {
            templateItem3 = null;
        }
        // Content depends on lastFlag, and the item is appended on the next line without any
        // guard.
        if (Integer.parseInt(lastFlag) == 0) {
            templateItem3.setContent(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(UserEmail)));
        }
        dynamicTemplateList.add(templateItem3);

        // The DTO receives the single-entry map; the six items are already in its list through the
        // shared reference.
        consuerQRDTO.setSsReservedDynamicTemplateMap(dynamicTemplate);

        try {
            // Everything from generation to parsing sits inside this try, so any exception makes
            // the method return null instead of a code.
            String qrCode = ConsumerQRCodeHandler.generate(consuerQRDTO);
            PrintStream out;
            StringBuilder builder;
            if (Integer.parseInt("") != 0) {
                qrCode = null;
                out = null;
                builder = null;
            } else {
                out = System.out;
                builder = new StringBuilder();
            }
            // The printed line is this decoded label directly followed by the generated code.
            String label = StringDecoder.decodeXor("", 88);
            if (Integer.parseInt("") == 0) {
                builder.append(label);
                builder.append(qrCode);
            }
            out.println(builder.toString());

            // The code is parsed back into a new ConsumerQRDTO. That DTO is printed after a second
            // label through StringBuilder.append(Object), which uses its toString, or prints null.
            ConsumerQRDTO consumerQRDTO1 = ConsumerQRCodeHandler.parse(qrCode);
            PrintStream parsedOut;
            StringBuilder parsedBuilder;
            if (Integer.parseInt("") != 0) {
                consumerQRDTO1 = null;
                parsedOut = null;
                parsedBuilder = null;
            } else {
                parsedOut = System.out;
                parsedBuilder = new StringBuilder();
            }
            parsedOut.println(parsedBuilder.append(StringDecoder.decodeXor("", 43)).append(consumerQRDTO1).toString());

            // The returned string is the handler's output unchanged, not the printed line with its
            // label.
            return qrCode;
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * Builds a merchant QR from fixed values only. Compared with generateDynamicQR it sets no
     * transaction amount. It likewise prints the code, parses it back and returns nothing.
     */
    public static void generateStaticQR() {

        MerchantQRDTO merchantQRDTO = new MerchantQRDTO();
        if (Integer.parseInt("") != 0) {
            merchantQRDTO = null;
        }
        if (Integer.parseInt("") == 0) {
            merchantQRDTO.setPayloadFormatIndicator(StringDecoder.decodeXor("", 12));
        }
        // Set with no guard, before the state and flag chain starts.
        merchantQRDTO.setPointOfInit(StringDecoder.decodeXor("", 36));

        // Each step below runs depending on the counter and flag left by the step before it
        int mapCheck = Integer.parseInt("");
        String lastFlag = "";
        int state;
        HashMap<String, List<TemplateItem>> templitemMap;
        String flag;
        // mapCheck zero creates the merchant account map and leaves state 10, so the next step
        // creates the list; non-zero leaves state 13 with no map.
        if (mapCheck != 0) {
            state = 13;
            flag = "";
            templitemMap = null;
        } else {
            templitemMap = new HashMap<>();
            state = 10;
            flag = "";
        }
        List<TemplateItem> templateItemList;
        if (state != 0) {
            templateItemList = new ArrayList<>();
            flag = "";
            state = 0;
        } else {
            state += 5;
            templateItemList = null;
            templitemMap = null;
        }

        TemplateItem templateItem;
        // From here on the map and its two items are built inside the chain. Even the put and the
        // setMerchantAccountMap call depend on the state or flag left by the step before.
        if (Integer.parseInt(flag) != 0) {
            state += 14;
            templateItemList = null;
            templateItem = null;
        } else {
            templateItem = new TemplateItem();
            state += 10;
            flag = "";
        }
        if (state != 0) {
            templateItem.setId(StringDecoder.decodeXor("", 14));
            flag = "";
            state = 0;
        } else {
            state += 12;
            templateItem = null;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 11;
        } else {
            templateItem.setContent(StringDecoder.decodeXor("", 24));
            state += 12;
            flag = "";
        }
        if (state != 0) {
            templateItemList.add(templateItem);
            flag = "";
            state = 0;
        } else {
            state += 7;
        }

        TemplateItem templateItem2;
        if (Integer.parseInt(flag) != 0) {
            state += 13;
            templateItem2 = null;
        } else {
            templateItem2 = new TemplateItem();
            state += 13;
            flag = "";
        }

        if (state != 0) {
            templateItem2.setId(StringDecoder.decodeXor("", 69));
            flag = "";
            state = 0;
        } else {
            state += 13;
            templateItem2 = null;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 12;
        } else {
            templateItem2.setContent(StringDecoder.decodeXor("", 117));
            state += 15;
            flag = "";
        }
        if (state != 0) {
            templateItemList.add(templateItem2);
            flag = "";
            state = 0;
        } else {
            state += 7;
        }

        // Worked case: the add just above resets state to 0, so this step follows flag. When flag
        // parses to zero the list is stored and state becomes 0 + 6 = 6, which lets the next step
        // attach the map.
        if (Integer.parseInt(flag) != 0) {
            state += 8;
        } else {
            templitemMap.put(StringDecoder.decodeXor("", 70), templateItemList);
            state += 6;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setMerchantAccountMap(templitemMap);
            flag = "";
            state = 0;
        } else {
            state += 7;
        }

        if (Integer.parseInt(flag) != 0) {
            state += 11;
        } else {
            // These are the same fields in the same order as generateDynamicQR, from the category
            // code through consumer data, but with different decoded constants.
            merchantQRDTO.setMerchantCategoryCode(StringDecoder.decodeXor("", 59));
            state += 6;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setCountryCode(StringDecoder.decodeXor("", 20));
            flag = "";
            state = 0;
        } else {
            state += 6;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 7;
        } else {
            merchantQRDTO.setMerchantName(StringDecoder.decodeXor("", 28));
            state += 11;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setMerchantCity(StringDecoder.decodeXor("", 30));
            flag = "";
            state = 0;
        } else {
            state += 10;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 6;
        } else {
            merchantQRDTO.setPostalCode(StringDecoder.decodeXor("", 119));
            state += 4;
            flag = "";
        }

        if (state != 0) {
            merchantQRDTO.setAltLang(StringDecoder.decodeXor("", 105));
            flag = "";
            state = 0;
        } else {
            state += 11;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 9;
        } else {
            merchantQRDTO.setAltLangMerchantName(StringDecoder.decodeXor("", 9));
            state += 14;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setAltLangMerchantCity(StringDecoder.decodeXor("", 57));
            flag = "";
            state = 0;
        } else {
            state += 14;
        }

        // The transaction currency directly follows the alternate-language city here, since no
        // amount step sits between them.
        if (Integer.parseInt(flag) != 0) {
            state += 14;
        } else {
            merchantQRDTO.setTransactionCurrency(StringDecoder.decodeXor("", 108));
            state += 5;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setTip(StringDecoder.decodeXor("", 86));
            flag = "";
            state = 0;
        } else {
            state += 4;
        }

        if (Integer.parseInt(flag) != 0) {
            state += 6;
        } else {
            merchantQRDTO.setAdBillNumber(StringDecoder.decodeXor("", 82));
            state += 3;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setAdMobileNumber(StringDecoder.decodeXor("", 28));
            flag = "";
            state = 0;
        } else {
            state += 14;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 5;
        } else {
            merchantQRDTO.setAdStoreLabel(StringDecoder.decodeXor("", 40));
            state += 9;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setAdLoyaltyNumber(StringDecoder.decodeXor("", 96));
            flag = "";
            state = 0;
        } else {
            state += 11;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 14;
        } else {
            merchantQRDTO.setAdReferenceNumber(StringDecoder.decodeXor("", 25));
            state += 2;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setAdCustomerNumber(StringDecoder.decodeXor("", 37));
            flag = "";
            state = 0;
        } else {
            state += 15;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 9;
        } else {
            merchantQRDTO.setAdTerminalNumber(StringDecoder.decodeXor("", 94));
            state += 11;
            flag = "";
        }
        if (state != 0) {
            merchantQRDTO.setAdTransactionPurpose(StringDecoder.decodeXor("", 101));
            flag = "";
            state = 0;
        } else {
            state += 6;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 5;
        } else {
            merchantQRDTO.setAdConsumerData(StringDecoder.decodeXor("", 112));
            state += 3;
            flag = "";
        }

        // Here the map comes from a state test and the list from a flag test, the reverse of
        // generateDynamicQR, because the step before this one was a flag test.
        HashMap<String, List<TemplateItem>> unReservedMap;
        if (state != 0) {
            unReservedMap = new HashMap<>();
            flag = "";
            state = 0;
        } else {
            state += 10;
            unReservedMap = null;
        }

        List<TemplateItem> unReservedList;
        if (Integer.parseInt(flag) != 0) {
            state += 12;
            unReservedList = null;
            unReservedMap = null;
        } else {
            unReservedList = new ArrayList<>();
            state += 15;
            flag = "";
        }


        TemplateItem unReservedTemplateItem;
        if (state != 0) {
            unReservedTemplateItem = new TemplateItem();
            flag = "";
            state = 0;
        } else {
            state += 9;
            unReservedTemplateItem = null;
            unReservedList = null;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 11;
            unReservedTemplateItem = null;
        } else {
            unReservedTemplateItem.setId(StringDecoder.decodeXor("", 102));
            state += 5;
            flag = "";
        }
        if (state != 0) {
            unReservedTemplateItem.setContent(StringDecoder.decodeXor("", 117));
            flag = "";
            state = 0;
        } else {
            state += 7;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 11;
        } else {
            unReservedList.add(unReservedTemplateItem);
            state += 2;
            flag = "";
        }


        TemplateItem unReservedTemplateItem2;
        if (state != 0) {
            unReservedTemplateItem2 = new TemplateItem();
            flag = "";
            state = 0;
        } else {
            state += 14;
            unReservedTemplateItem2 = null;
        }


        // A non-zero flag copies flag into lastFlag and drops the second item. The zero case sets
        // the item's id and raises state from 0 to 10, so the content step runs.
        if (Integer.parseInt(flag) != 0) {
            state += 4;
            lastFlag = flag;
            unReservedTemplateItem2 = null;
        } else {
            unReservedTemplateItem2.setId(StringDecoder.decodeXor("", 37));
            state += 10;
        }
        // Unlike the earlier state steps, this one resets lastFlag but leaves state as it is, and
        // the add below then depends on lastFlag.
        if (state != 0) {
            unReservedTemplateItem2.setContent(StringDecoder.decodeXor("", 96));
            lastFlag = "";
        }
        if (Integer.parseInt(lastFlag) == 0) {
            unReservedList.add(unReservedTemplateItem2);
        }

        // Stored under a decoded key after both adds; the DTO then carries this map as its
        // unreserved templates.
        unReservedMap.put(StringDecoder.decodeXor("", 5), unReservedList);

        merchantQRDTO.setUnReservedMap(unReservedMap);

        try {
            String qrCode = MerchantQRCodeHandler.generate(merchantQRDTO);
            PrintStream out;
            StringBuilder builder;
            if (Integer.parseInt("") != 0) {
                out = null;
                builder = null;
                qrCode = null;
            } else {
                out = System.out;
                builder = new StringBuilder();
            }
            String label = StringDecoder.decodeXor("", 15);
            if (Integer.parseInt("") == 0) {
                builder.append(label);
                builder.append(qrCode);
            }
            out.println(builder.toString());
            // The parse result is discarded, so only an exception could come out of this call, and
            // the empty catch drops it.
            MerchantQRCodeHandler.parse(qrCode);

        } catch (Exception e) {
        }
    }

    /**
     * Only SitQrGenerator$ArrayOutOfBoundsException is caught here. Any other unchecked exception
     * thrown before a generator reaches its own try block leaves main.
     */
    public static void main(String[] args) {
        try {
            // Static QR first, then the dynamic one with a decoded amount; if the static call
            // throws the caught type, the dynamic one is skipped.
            generateStaticQR();
            generateDynamicQR(StringDecoder.decodeXor("", 84));
        } catch (SitQrGenerator$ArrayOutOfBoundsException exception) {
        }
    }
}
