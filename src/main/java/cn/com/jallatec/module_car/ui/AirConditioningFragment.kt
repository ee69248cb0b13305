package cn.com.jallatec.module_car.ui

/**
 * Readers and writers of this cached temperature must share this exact key.
 */
const val AIR_CACHE_KEY = "AIR_TEMPERATURE"
