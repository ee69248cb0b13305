package cn.com.jallatec.module_base
