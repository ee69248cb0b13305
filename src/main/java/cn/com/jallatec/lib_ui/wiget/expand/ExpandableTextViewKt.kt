package cn.com.jallatec.lib_ui.wiget.expand
