package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Calendar
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NewsDetailDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 (countryCode: String) {

    private var walletCards2: ArrayList<WalletCardDAO>? = null //This will hold the cached wallet cards
    private val transactionsByCard = HashMap<String, List<TransactionDAO>>() //This will hold the cached transaction lists
    private var directSpendingModel: DirectSpendingModelDAO? = null //This will hold the cached spending model

    private val mCountryCode = countryCode

    private fun loadCards()
    {
        try
        {
            if (null == this.walletCards2)
            {
                this.walletCards2 = ArrayList<WalletCardDAO>()

                // The sample card set depends on the country code
                if(mCountryCode.equals(StringDecoder.copyValueOf("", 21), ignoreCase = true)){

                    var walletCard = WalletCardDAO()
                    walletCard.cardId = StringDecoder.copyValueOf("", 34)

                    walletCard.cardNumber = StringDecoder.copyValueOf("", 91)

                    walletCard.issuingBankName = StringDecoder.copyValueOf("", 112)

                    walletCard.cardHolderName = StringDecoder.copyValueOf("", 16)

                    walletCard.cardTypeId = -1

                    walletCard.bankId = 37

                    walletCard.expiryDate = StringDecoder.copyValueOf("", 71)

                    walletCard.cardBalance = StringDecoder.copyValueOf("$&'()*+,", 21)

                    walletCard.cardName = StringDecoder.copyValueOf("", 103)

                    walletCard.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCASA.id

                    walletCard.linkedDateTime = Calendar.getInstance().getTimeInMillis().toString()
                    walletCard.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietinBank.id


                    var walletCard2 = WalletCardDAO()
                    walletCard2.cardId = StringDecoder.copyValueOf("", 120)

                    walletCard2.cardNumber = StringDecoder.copyValueOf("", 68)

                    walletCard2.issuingBankName = StringDecoder.copyValueOf("", 68)

                    walletCard2.cardHolderName = StringDecoder.copyValueOf("", 17)

                    walletCard2.cardTypeId = -1

                    walletCard2.bankId = 38

                    walletCard2.expiryDate = StringDecoder.copyValueOf("", 107)

                    walletCard2.cardBalance = StringDecoder.copyValueOf("556789:;", 4)

                    walletCard2.cardName = StringDecoder.copyValueOf("", 45)

                    walletCard2.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCASA.id

                    walletCard2.linkedDateTime = Calendar.getInstance().getTimeInMillis().toString()
                    walletCard2.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietcomBank.id

                    val walletCard3 = WalletCardDAO()
                    walletCard3.cardId = StringDecoder.copyValueOf("", 52)

                    walletCard3.cardNumber = StringDecoder.copyValueOf("", 113)

                    walletCard3.issuingBankName = StringDecoder.copyValueOf("", 118)

                    walletCard3.cardHolderName = StringDecoder.copyValueOf("", 32)

                    walletCard3.cardTypeId = -1

                    walletCard3.bankId = 38

                    walletCard3.expiryDate = StringDecoder.copyValueOf("", 76)

                    walletCard3.cardBalance = StringDecoder.copyValueOf("dfghijkl", 117)

                    walletCard3.cardName = StringDecoder.copyValueOf("", 116)

                    walletCard3.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard3.linkedDateTime = Calendar.getInstance().getTimeInMillis().toString()
                    walletCard3.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietcomBank.id

                    val walletCard4 = WalletCardDAO()
                    walletCard4.cardId = StringDecoder.copyValueOf("", 23)

                    walletCard4.cardNumber = StringDecoder.copyValueOf("", 2)

                    walletCard4.issuingBankName = StringDecoder.copyValueOf("", 59)

                    walletCard4.cardHolderName = StringDecoder.copyValueOf("", 122)

                    walletCard4.cardTypeId = -1

                    walletCard4.bankId = 24

                    walletCard4.expiryDate = StringDecoder.copyValueOf("", 23)

                    walletCard4.cardBalance = StringDecoder.copyValueOf("##$%&'()", 50)

                    walletCard4.cardName = StringDecoder.copyValueOf("", 119)

                    walletCard4.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard4.linkedDateTime = Calendar.getInstance().getTimeInMillis().toString()
                    walletCard4.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeNapas.id

                    val walletCard5 = WalletCardDAO()
                    walletCard5.cardId = StringDecoder.copyValueOf("", 70)

                    walletCard5.cardNumber = StringDecoder.copyValueOf("", 70)

                    walletCard5.issuingBankName = StringDecoder.copyValueOf("", 39)

                    walletCard5.cardHolderName = StringDecoder.copyValueOf("", 119)

                    walletCard5.cardTypeId = -1

                    walletCard5.bankId = 37

                    walletCard5.expiryDate = StringDecoder.copyValueOf("", 59)

                    walletCard5.cardBalance = StringDecoder.copyValueOf("~`abcdef", 111)

                    walletCard5.cardName = StringDecoder.copyValueOf("", 23)

                    walletCard5.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard5.linkedDateTime = Calendar.getInstance().timeInMillis.toString()
                    walletCard5.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietinBank.id

                    walletCards2!!.add(walletCard)
                    walletCards2!!.add(walletCard2)
                    walletCards2!!.add(walletCard3)
                    walletCards2!!.add(walletCard4)
                    walletCards2!!.add(walletCard5)


                }else{

                    var walletCard =  WalletCardDAO()
                    walletCard.cardId = StringDecoder.copyValueOf("", 51)
                    walletCard.cardNumber = StringDecoder.copyValueOf("", 32)
                    walletCard.issuingBankName = StringDecoder.copyValueOf("", 46)
                    walletCard.cardTypeId = 0
                    walletCard.expiryDate = StringDecoder.copyValueOf("", 40)
                    walletCard.cardBalance = StringDecoder.copyValueOf("rtuvw", 67)
                    walletCard.bankId = 22
                    walletCard.cardName = StringDecoder.copyValueOf("", 56)
                    walletCard.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard.linkedDateTime = Calendar.getInstance().timeInMillis.toString()
                    walletCard.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88.id

                    var walletCard3 =  WalletCardDAO()
                    walletCard3.cardId = StringDecoder.copyValueOf("", 47)
                    walletCard3.cardNumber = StringDecoder.copyValueOf("", 113)
                    walletCard3.issuingBankName = StringDecoder.copyValueOf("", 19)
                    walletCard3.cardTypeId = 1
                    walletCard3.expiryDate = StringDecoder.copyValueOf("", 111)
                    walletCard3.cardBalance = StringDecoder.copyValueOf("", 52)
                    walletCard3.bankId = 3
                    walletCard3.cardName = StringDecoder.copyValueOf("", 15)
                    walletCard3.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard3.linkedDateTime = Calendar.getInstance().timeInMillis.toString()
                    walletCard3.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88.id

                    var walletCard2 =  WalletCardDAO()
                    walletCard2.cardId = StringDecoder.copyValueOf("", 30)
                    walletCard2.cardNumber = StringDecoder.copyValueOf("", 65)
                    walletCard2.issuingBankName = StringDecoder.copyValueOf("", 45)
                    walletCard2.cardTypeId = 3
                    walletCard2.expiryDate = StringDecoder.copyValueOf("", 75)
                    walletCard2.cardBalance = StringDecoder.copyValueOf("", 45)
                    walletCard2.bankId = 3
                    walletCard2.cardName = StringDecoder.copyValueOf("", 92)
                    walletCard2.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id


                    walletCard2.linkedDateTime = Calendar.getInstance().timeInMillis.toString()
                    walletCard2.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88.id

                    // This card has no card name
                    var walletCard4 =  WalletCardDAO()
                    walletCard4.cardId = StringDecoder.copyValueOf("", 13)
                    walletCard4.cardNumber = StringDecoder.copyValueOf("", 87)
                    walletCard4.issuingBankName = StringDecoder.copyValueOf("", 27)
                    walletCard4.cardTypeId = 2
                    walletCard4.expiryDate = StringDecoder.copyValueOf("", 64)
                    walletCard4.cardBalance = StringDecoder.copyValueOf("", 58)
                    walletCard4.bankId = 3
                    walletCard4.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard4.linkedDateTime = Calendar.getInstance().timeInMillis.toString()
                    walletCard4.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88.id

                    walletCards2!!.add(walletCard)
                    walletCards2!!.add(walletCard3)
                    walletCards2!!.add(walletCard2)
                    walletCards2!!.add(walletCard4)

                }
            }
        }
        catch (pFailure: ProcessingFailure)
        {
            // Nothing to do, absorb it

        }
    }

    private fun loadNews(limit: Int): List<NewsDetailDAO>? {
        try
        {
            val aList: MutableList<NewsDetailDAO> = ArrayList()
            var news = NewsDetailDAO()
            news.newsId = StringDecoder.copyValueOf("", 49)
            news.newsImageUrl = StringDecoder.copyValueOf("", 55)
            news.newsRoutingUrl = StringDecoder.copyValueOf("", 22)
            aList.add(news)

            var news1 = NewsDetailDAO()
            news1.newsId = StringDecoder.copyValueOf("", 99)
            news1.newsImageUrl = StringDecoder.copyValueOf("", 67)
            news1.newsRoutingUrl = StringDecoder.copyValueOf("", 91)
            aList.add(news1)

            var news2 = NewsDetailDAO()
            news2.newsId = StringDecoder.copyValueOf("", 14)
            news2.newsImageUrl = StringDecoder.copyValueOf("", 52)
            news2.newsRoutingUrl = ""
            aList.add(news2)
            return aList
        }
        catch (pFailure: ProcessingFailure)
        {
            return null
        }

    }

}
