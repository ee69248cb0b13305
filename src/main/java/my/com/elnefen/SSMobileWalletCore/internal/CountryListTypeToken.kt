/*
 * Captures the generic List<CountryVO> type so Gson can parse a JSON array of countries.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import com.google.gson.reflect.TypeToken

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.CountryVO

internal class CountryListTypeToken : TypeToken<List<CountryVO>>()
