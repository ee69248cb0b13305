/*
 * Integer step codes, where the negative values mark ERROR and TIME_OUT.
 */
@file:JvmName("RemoteStepKt")

package cn.com.jallatec.core.entity

const val START_REMOTE = 0x0

const val TO_TSP_SUCCESS = 0x1

const val TO_TBOX_SUCCESS = 0x2

const val COMPLETE = 0x3

const val ALMOST_COMPLETE = 0x9

const val ERROR = -0x1

const val TIME_OUT = -0x2
