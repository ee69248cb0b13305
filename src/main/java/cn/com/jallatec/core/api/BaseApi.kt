package cn.com.jallatec.core.api

/**
 * 响应体标志
 */
interface BaseApi
