package cn.com.jallatec.module_car.adapter
