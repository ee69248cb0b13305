package com.eltera.acosdk.rvc.impl

import android.app.Application
import android.os.Looper
import android.provider.Settings
import com.eltera.acosdk.common.AcoEnv
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.core.AcoMobileSdkConfig
import com.eltera.acosdk.core.api.AcoException
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.push.impl.HiveClient
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.RemoteEvent
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.Vehicles
import ui.LocalServer
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Remote control through the vehicle SDK as the car screens use it (AcoMobileSdk.load of
 * IRemoteVehicleControlService, which CarViewModel delegates to), against the stand-in gateway:
 * the command goes to iot/function/vehicleControl, the vehicle's result comes back as
 * VEHICLE_CONTROL pushes on the device's MQTT message topic, and the status follows.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteVehicleControlTest {

    private lateinit var server: StubServer
    private lateinit var vehicles: Vehicles
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        server = LocalServer.start()
        vehicles = Vehicles.of(server)
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun unlockIsSentAndCompletesWhenTheVehicleReportsBack() {
        val (_, service) = signedInWithVehicle("60170000001", "VINLOCK0000000001")
        assertTrue(service.vehicleStatus.value!!.isLocked)

        val events = run(service, Command.UnLock)
        val task = vehicles.tasks().last()
        assertEquals("RDU-ON", task.serviceKey)
        assertEquals("VINLOCK0000000001", task.vin)
        assertTrue(events.any { it is RemoteEvent.SentToService && it.taskId == task.requestId })

        // The task listens for pushes only after it reports SentToService, so, as a broker does
        // until a message is taken, each is handed on again until the task took it: the issued
        // result first (delivered together, the completion could be taken while it was missed).
        val pushes = vehicles.takePushes()
        waitFor("sent to the vehicle") { deliver(pushes.take(1)); events.any { it is RemoteEvent.SentToTBox } }
        waitFor("command complete") { deliver(pushes.drop(1)); events.any { it is RemoteEvent.Complete } }
        assertTrue(events.any { it is RemoteEvent.SentToTBox && it.taskId == task.requestId })
        // Complete refreshes the status from the gateway: the vehicle is now unlocked.
        waitFor("status refreshed") { service.vehicleStatus.value?.isLocked == false }
    }

    @Test
    fun commandTheVehicleLacksEndsInErrorWithoutATask() {
        val (_, service) = signedInWithVehicle("60170000002", "VINHORN0000000002", horn = false)
        val before = vehicles.tasks().size

        val events = run(service, Command.HornAndLights)

        val error = events.filterIsInstance<RemoteEvent.Error>().single()
        assertEquals(400, error.code)
        assertEquals(before, vehicles.tasks().size)
        assertFalse(service.commandInProgress)
    }

    @Test
    fun pinCheckAcceptsOnlyTheVehiclesPin() {
        val (userId, service) = signedInWithVehicle("60170000003", "VINPIN00000000003")
        // What PIN setup stored: the SDK's md5 of the app's value md5(pin) + userId (PinFragment).
        vehicles.get("VINPIN00000000003").pinCode = md5(md5("123456") + userId)

        runBlocking { service.checkPinCode(md5("123456") + userId, "VEHICLE_CONTROL") }
        val refused = runCatching {
            runBlocking { service.checkPinCode(md5("654321") + userId, "VEHICLE_CONTROL") }
        }.exceptionOrNull()
        assertEquals(400, (refused as AcoException).code)
    }

    /**
     * A user with one vehicle (lock/unlock, and horn & lights unless [horn] is false), signed in
     * to the SDK as the app's login does, with the vehicle list and status loaded and the push
     * device registered.
     */
    private fun signedInWithVehicle(
        mobile: String,
        vin: String,
        horn: Boolean = true
    ): Pair<String, IRemoteVehicleControlService> {
        val app: Application = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val accounts = server.accounts()
        accounts.register(mobile, md5("abc12345"), accounts.sendCode(mobile, "reg"), null)
        val session = accounts.login(mobile, md5("abc12345"), "robolectric-device", "android")
        val userId = accounts.byMobile(mobile).userId
        val codes = mutableListOf("A001X001Y010-RDU")
        if (horn) codes += "A001X001Y001-RHL"
        vehicles.add(userId, vin, "WXY 1234", *codes.toTypedArray())

        // The SDK as the app's start sets it up (AcoMobileSdk.init), once per process.
        if (runCatching { AcoMobileSdk.acoMobileSdkConfig }.isFailure) {
            AcoMobileSdk.init(app, AcoEnv.DEV, AcoMobileSdkConfig("atlas", "Atlas", "secret", mqPassword = "mq"))
        }
        AcoMobileSdk.setUserToken(session.accessToken())
        // The registration the app's start ran could not read the device's ANDROID_ID (Robolectric
        // has none before the test sets it), so it is repeated as the SDK offers.
        runBlocking { AcoPush.uploadDevice() }

        val service = AcoMobileSdk.load(IRemoteVehicleControlService::class.java)
        runBlocking {
            service.fetchVehicleList()
            service.refreshVehicleStatus()
        }
        assertEquals(vin, service.defaultVehicle.value?.vin)
        waitFor("push device registered") { vehicles.devicesOf(userId).isNotEmpty() }
        return userId to service
    }

    /** Runs [command] and returns its events, once the gateway answered (or refused) it. */
    private fun run(service: IRemoteVehicleControlService, command: Command): List<RemoteEvent> {
        val events = CopyOnWriteArrayList<RemoteEvent>()
        service.executeCommand(command).onEach { events += it }.launchIn(scope)
        waitFor("gateway answer") {
            events.any { it is RemoteEvent.SentToService || it is RemoteEvent.Error }
        }
        return events
    }

    /** The broker's part: hands the vehicle side's pushes to the device's MQTT client. */
    private fun deliver(pushes: List<Vehicles.Push>) {
        for (push in pushes) {
            waitFor("MQTT handler for ${push.topic}") { HiveClient.getInstance().deliver(push.topic, push.payload) }
        }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
