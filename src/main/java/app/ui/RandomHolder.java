/*
 * Shares one Random instance, created once at class load.
 */
package app.ui;

import java.util.Random;

/**
 * 反回简单随机辅助类, 即随机库内置实例
 */
public class RandomHolder {
    /**
     * 随机库
     */
    public static Random random;

    static {
        random = new Random();
    }
}
