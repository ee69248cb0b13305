/*
 * A car view model that adds nothing to BaseCarViewModel.
 */
package cn.com.jallatec.module_car.viewmodel

class ConditionViewModel: BaseCarViewModel()
