/*
 * Enumerates two merchant QR code kinds, each carrying a string code and a readable description.
 */
package my.com.elnefen.SSMobileWalletCore.internal

internal enum class QrCodeType(@JvmField var code: String, description: String) {
    MERCHANT_STATIC("11", "Static QR code provided by merchant"),
    MERCHANT_DYNAMIC("12", "Dynamic QR code provided by merchant");

    var description: String
    
    init {
        this.description = description
    }
}
