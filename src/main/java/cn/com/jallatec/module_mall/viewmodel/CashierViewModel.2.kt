package cn.com.jallatec.module_mall.viewmodel

const val POINTS_MONEY = 0.1

/**
 * Smallest number of points a deduction may use; at POINTS_MONEY this is 50 × 0.1 = 5.0.
 */
const val MIN_DEDUCTION_POINTS = 50
