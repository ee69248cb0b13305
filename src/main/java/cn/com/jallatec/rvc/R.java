package cn.com.jallatec.rvc;

public final class R {
    private R() { }
}
