/*
 * Holds the SDK error code and message; the exception message joins them unseparated, so "E1" and
 * "fail" give "E1fail".
 */
package cn.com.jallatec.core.push

class PushException(val errorCode: String?, val errorMessage:  String?): RuntimeException("$errorCode$errorMessage") {
}
