package cn.com.jallatec.module_mall.ui
