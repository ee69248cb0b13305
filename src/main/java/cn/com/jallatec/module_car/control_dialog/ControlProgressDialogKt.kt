package cn.com.jallatec.module_car.control_dialog
