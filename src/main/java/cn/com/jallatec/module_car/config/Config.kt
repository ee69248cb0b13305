package cn.com.jallatec.module_car.config

object Config {
    const val APP_ID = "atlas"
    const val ENV_PRODUCTION = "production"
    /**
     * Being a const, this value is inlined into every caller at compile time, so changing it means
     * rebuilding all users.
     */
    const val IS_LEFT_RUDDER = true //是否是左舵 true 左舵 false 右舵
}
