package cn.com.jallatec.wallet

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.Config
import cn.com.jallatec.core.network.AtlasApi
import cn.com.jallatec.wallet.listener.AcoWalletListener
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.LocalServer

/**
 * The relay half of every wallet SDK job: the SDK hands its request envelope and action path to the
 * job's listener (onSubmitRequest), the listener runs the host relay (here InitAccount, the wallet
 * init relay), AtlasApi posts it to app/v1/pay/sdk/init on the stand-in server, and the response
 * payload goes back to the SDK. The SDK side cannot start here: it stops at its hidden strings (see
 * README), so the test plays the SDK's part with an envelope of the SDK's shape.
 */
@RunWith(RobolectricTestRunner::class)
class WalletRelayTest {

    companion object {
        init {
            // before the application starts, so every API object it makes points at the local server
            LocalServer.start()
        }
    }

    @Before
    fun config() {
        // the HTTP config AtlasCore.init would set (that start step runs on the main looper), and
        // the API rebuilt on it, as AtlasCore.setConfig does
        AtlasCore.config = Config()
        AtlasApi.getInstance().reset()
    }

    /** What the listener hands back to the SDK for one request, as the SDK calls it (off the main thread). */
    private fun submit(request: String, path: String): String? = runBlocking(Dispatchers.IO) {
        var reply: String? = null
        suspendCancellableCoroutine<SSResponseVO?> { continuation ->
            val listener = AcoWalletListener(continuation) { payload, action ->
                if (payload == null || action == null) null else initAccount(payload, action)
            }
            reply = listener.onSubmitRequest(request, path)
            listener.onResponseCompleted(null)
        }
        reply
    }

    private fun envelope(cipherText: String) =
        """{"udid":"udid-1","timestamp":"1700000000000","randomId":"r1","language":"en","timeZone":"+08:00",""" +
            """"salt":"abcd","cipherText":"$cipherText","appUniqueName":"atlas"}"""

    @Test
    fun initRequestIsRelayedAndTheServiceAnswerReachesTheSdk() {
        val payload = submit(envelope("00ff"), "/init")!!
        val answer = JsonParser.parseString(payload).asJsonObject
        assertEquals("udid-1", answer["udid"].asString)
        assertEquals("503", answer.getAsJsonObject("error")["code"].asString)
    }

    @Test
    fun envelopeWithoutCipherTextGivesTheSdkNoPayload() {
        assertNull(submit(envelope(""), "/init"))
    }

    @Test
    fun unknownInitPathMakesNoRequest() {
        assertNull(submit(envelope("00ff"), "/sdk/other"))
    }
}
