/*
 * Checks two static look-ups on the SDK's enum types. getLowerProfileTypes lists the profile types
 * ranked below a given one, in rank order, and gives an empty list for a type with none below it.
 * findById maps an id to its entry and falls back to a fixed entry for an id it does not know.
 */
package my.com.elnefen.SSMobileWalletCore.common

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Rules of the wallet profile ranking and of the id look-ups the SDK's value objects use.
 */
class ProfileTypeTest {

    @Test
    fun premiumRanksAboveAdvanceAndBusinessAboveNothing() {
        assertEquals(
            listOf(
                ProfileType.ProfileTypePersonalUnverified,
                ProfileType.ProfileTypePersonal,
                ProfileType.ProfileTypePersonalVerified,
                ProfileType.ProfileTypePersonalAdvance,
            ),
            ProfileType.getLowerProfileTypes(ProfileType.ProfileTypePersonalPremium),
        )
        // !! also asserts that Business gets an empty list, not null.
        assertTrue(ProfileType.getLowerProfileTypes(ProfileType.ProfileTypeBusiness)!!.isEmpty())
    }

    @Test
    fun unknownIdsFallBackToTheFirstEntry() {
        assertEquals(ProfileType.ProfileTypePersonal, ProfileType.findById(99))
        // 12 is an id with no gateway entry, so the fallback is returned; 3 is a known id and maps
        // to its own entry.
        assertEquals(GatewayType.GatewayTypeEcom, GatewayType.findById(12))
        assertEquals(GatewayType.GatewayTypeIPay88, GatewayType.findById(3))
    }
}
