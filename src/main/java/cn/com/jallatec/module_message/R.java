package cn.com.jallatec.module_message;

public final class R {
    private R() { }
}
