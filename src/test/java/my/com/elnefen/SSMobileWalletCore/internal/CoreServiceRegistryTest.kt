package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The action path a request is relayed under: the host routes the legacy server paths, which the
 * SDK uses once the configuration is ready (legacy mode); before that it names its own /sdk route.
 */
class CoreServiceRegistryTest {

    @After
    fun notReady() = ConfigLoader.setReady(false)

    @Test
    fun legacyModeUsesTheServerPathOtherwiseTheSdkRoute() {
        val init = CoreServiceRegistry.ServiceEndpoint.find(ServiceType.ServiceTypeInit)!!

        ConfigLoader.setReady(false)
        assertEquals("/sdk/v4/posh/init", init.getEndpoint())

        ConfigLoader.setReady(true)
        assertEquals("/init", init.getEndpoint())
        assertEquals("/walletuser/login",
            CoreServiceRegistry.ServiceEndpoint.find(ServiceType.ServiceTypeLogin)!!.getEndpoint())
    }
}
