package cn.com.jallatec.module_user.service

import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.app.ApplicationVM
import com.blankj.utilcode.util.EncryptUtils
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import ui.LocalServer

/**
 * The user module's HttpServices, on the lib_http client configured as the app's start configures
 * it, against the stand-in server that the setting atlas.server.port points the app at.
 */
@RunWith(RobolectricTestRunner::class)
class HttpServicesAccountTest {

    private val server: StubServer = LocalServer.start()

    /** The app's own client, with the config the start builds (the local server under the setting). */
    private fun services(): HttpServices =
        Http.buildClient(ApplicationVM.buildDefaultConfig()).buildServices(HttpServices::class.java)

    /** A JSON body as module_base's Request.toRequestBody makes it. */
    private fun body(vararg fields: Pair<String, String>): RequestBody =
        JsonUtil.moshi.adapter(Map::class.java).toJson(mapOf(*fields))
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    /** The password as AccountViewModel sends it. */
    private fun md5(password: String) = EncryptUtils.encryptMD5ToString(password).lowercase()

    private fun login(api: HttpServices, mobile: String, password: String) = runBlocking {
        api.login(
            body(
                "mobilePhone" to mobile, "password" to md5(password), "type" to "1",
                "clientType" to "phone", "deviceId" to ""
            )
        ).getData()
    }

    @Test
    fun registeredAccountLogsInWithItsPasswordAndNotAnother() {
        val api = services()
        val mobile = "60123456789"
        // No SMS here: the code is the one the server issues for this phone.
        val code = server.accounts().sendCode(mobile, "reg")
        runBlocking {
            api.register(
                body(
                    "mobilePhone" to mobile, "password" to md5("abc12345"),
                    "invitationCode" to "", "verificationCode" to code
                )
            ).getData()
        }

        val session = login(api, mobile, "abc12345")!!
        assertTrue(session.accessToken.isNotEmpty())
        assertTrue(session.refreshToken.isNotEmpty())

        val refused = runCatching { login(api, mobile, "abc12346") }.exceptionOrNull()
        assertEquals("7177", (refused as ApiException).code)
    }

    @Test
    fun registerWithAWrongCodeIsRefusedAndLeavesNoAccount() {
        val api = services()
        val mobile = "60111222333"
        val code = server.accounts().sendCode(mobile, "reg")
        val wrong = if (code == "000000") "000001" else "000000"
        val refused = runCatching {
            runBlocking {
                api.register(
                    body(
                        "mobilePhone" to mobile, "password" to md5("abc12345"),
                        "invitationCode" to "", "verificationCode" to wrong
                    )
                ).getData()
            }
        }.exceptionOrNull()
        assertEquals("4001", (refused as ApiException).code)

        val notRegistered = runCatching { login(api, mobile, "abc12345") }.exceptionOrNull()
        assertEquals("7090", (notRegistered as ApiException).code)
    }
}
