/*
 * Application subclass whose onCreate runs a fixed startup sequence: logger, core, signature
 * check, SDK and version helper. Every step except initSdk can be overridden.
 */
package oms.mmc.app;

import android.app.Application;

import lib.base.app.helper.CoreInitializer;
import app.ui.Logger;
import app.signature.SignatureDigest;
import lib.base.stat.StatUtil;
import lib.base.version.VersionHelper;

/**
 * 标准Application<br/>
 * <p>
 * 子类可重写createVersionHelper()方法实现自定义版本标示<br/>
 */
public class MMCApplication extends Application {

    public VersionHelper versionHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        initLogger();// 设置Logger，请不要修改
        initCore();// 初始化Core，请不要修改
        verifySignature();// 验证签名，请不要修改
        initSdk();// 启动SDK
        createVersionHelper();// 版本，需要在创建Activity之前；
    }

    /**
     * 如果需要使用另外的内核，请自己创建此方法，覆盖掉
     */
    public void initCore() {
        CoreInitializer.init(this);
    }

    /**
     * 验证签名，如果开发者不需要签名验证，请重写此方法为空
     */
    public void verifySignature() {
        // The app's signature SHA-1 text is compared case-insensitively with the expected value,
        // and a null digest compares as unequal. The result is only logged; startup continues
        // either way.
        String Signature = SignatureDigest.getSignatureSha1(this);
        String targetSignature = "67F9AFC6729316FEDFBE540A68BD481774CDB695";

        boolean isSuccess = targetSignature.equalsIgnoreCase(Signature);
        Logger.e(isSuccess);
    }

    /**
     * 实现初始化SDK的操作
     */
    public final void initSdk() {
        // Declared final, so subclasses cannot replace or skip SDK initialisation.
        StatUtil.initSdk(this);
    }

    /**
     * 设置Logger
     */
    public void initLogger() {
        StatUtil.initLogger(this);
    }

    /**
     * 创建Version
     */
    public void createVersionHelper() {
        // Subclasses override this to supply their own VersionHelper; the result is kept in the
        // public versionHelper field.
        versionHelper = new VersionHelper();
    }
}
