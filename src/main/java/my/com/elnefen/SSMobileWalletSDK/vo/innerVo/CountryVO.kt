/*
 * Stores a country's name, codes and phone code as nullable strings. It also derives a flag image
 * name from the two-letter code on each read.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import java.io.Serializable
import java.util.Locale

open class CountryVO :Serializable {
    var name:String?=null
        set(value) {
            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }
    var numericCode:String?=null
        set(value) {
            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }
    var alpha3Code:String?=null
        set(value) {

            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }
    var alpha2Code:String?=null
        set(value) {

            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }

    var phoneCode:String?=null
        set(value) {

            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }

    /**
     * Computed on every read rather than stored. An alpha2Code of "MY" gives "my_flag", lowercased
     * with the default locale. A null code makes !! throw, and the catch turns that into null.
     */
    val imageName:String?
        get() =try {
            "${alpha2Code!!.lowercase(Locale.getDefault())}_flag"
        } catch (e: java.lang.NullPointerException) {
            null
        }
    /**
     * Because this class is nested, the unqualified NullPointerException in the setters' catch
     * clauses means this type, not the java.lang one named above.
     */
    open class NullPointerException: RuntimeException()
}
