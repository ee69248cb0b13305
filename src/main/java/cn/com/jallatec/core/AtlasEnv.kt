package cn.com.jallatec.core

/**
 * Three singleton environments that AtlasCore can switch between.
 */
sealed class AtlasEnv {
    object Prod:AtlasEnv()
    object Dev:AtlasEnv()
    object TEST:AtlasEnv()

}
