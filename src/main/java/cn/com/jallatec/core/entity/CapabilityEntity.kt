package cn.com.jallatec.core.entity

/**
 * Groups capability items under a vehicle's vin and modelCode; only list lacks a default.
 */
data class CapabilityEntity(
        var vin: String? = "",
        var modelCode: String? = "",
        var list: List<Capability>
)
