package cn.com.jallatec.core

/**
 * Mutable HTTP and vehicle-control settings, each with a default.
 */
data class Config(
    var httpConfig: HttpConfig = HttpConfig(),
    var rvcConfig: RVCConfig = RVCConfig(),
)
