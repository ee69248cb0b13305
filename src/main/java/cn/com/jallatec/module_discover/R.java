package cn.com.jallatec.module_discover;

public final class R {
    private R() {
    }
}
