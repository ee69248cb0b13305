package cn.com.jallatec.module_home;

public final class R {
    private R() {}
}
