/*
 * Carries eKYC image and selfie thresholds as strings and converts them to and from JSON with
 * Gson. The companion reads the Android threshold JSON from the UAM config held by the
 * SessionStore singleton and parses it. Callers get an instance with empty-string defaults when
 * that config or its JSON is absent or unparsable.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.internal

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import my.com.elnefen.SSMobileWalletCore.common.SessionStore

data class EkycThresholdInfoVO(
    var idBrightness: String = "",
    var idBlur: String = "",
    var selfieBrightness: String = "",
    var selfieBlur: String = "",
    var selfieSmileProb: String = "",
    var selfieEyeOpenProb: String = "",
    var selfieFaceWidthRatio: String = "",
    var selfieAngleXOffset: String = "",
    var selfieAngleYOffset: String = "",
    var selfieAngleZOffset: String = "",
    var ocr: String? = ""
) {

    /**
     * Only the nested ArrayOutOfBoundsException becomes a null result, and any other exception
     * from Gson reaches the caller.
     */
    fun toJson(): String? {
        return try {
            Gson().toJson(this)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    /**
     * Gives the same JSON as toJson but with no catch, so it never returns null.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

    class ArrayOutOfBoundsException : RuntimeException()

    companion object {
        /**
         * Parses the threshold JSON, falling back to default values when it is empty or malformed.
         */
        private fun parseJson(jsonString: String): EkycThresholdInfoVO {
            val gson = Gson()
            return try {
                // Gson yields null for empty input, which the elvis operator replaces with a
                // default instance.
                gson.fromJson(jsonString, EkycThresholdInfoVO::class.java) ?: EkycThresholdInfoVO()
            }
            catch (e: JsonSyntaxException) {
                EkycThresholdInfoVO()
            }
        }

        /**
         * Computed anew on each read, so no instance is cached and each read reflects the session
         * config at that moment.
         */
        val fromUserData: EkycThresholdInfoVO
            get() {
                val userData = SessionStore.getInstance().getUamConfig()
                // A null at any step of this chain becomes an empty string, which parseJson maps
                // to defaults.
                val json = userData?.ekycConfig?.ekycAndroidThreshold ?: ""
                return parseJson(json)
            }
    }
}
