package hm.tank.full.cn.all.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
