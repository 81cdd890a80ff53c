/*
 * Collects SDK settings through chained calls, each setting one value and returning the same
 * builder. The settings are a debug flag, a key file id that starts at 0, and a virtual gamepad
 * flag; the getters read them back.
 */
package cn.elreza.gamepad;

import cn.elreza.gamepad.stats.GamepadStatsReporter;

public class ConfigBuilder {
    public static boolean debug = false; // 调试开关
    private int keyfile; // 包含有tvhandkey的文件
    private boolean isSurroptVGP;
    private GamepadStatsReporter mStatisticsGamePad;

    public ConfigBuilder() {
        keyfile = 0;
    }

    public GamepadStatsReporter getStatisticsGamePad() {
        return mStatisticsGamePad;
    }

    public boolean isSurroptVGP() {
        return isSurroptVGP;
    }

    public int getKeyfile() {
        return keyfile;
    }

    public boolean isDEBUG() {

        return debug;
    }

    /**
     * 设置SDK的调试开关
     */
    public ConfigBuilder configLog(boolean debug) {
        // Writes the static field, so the flag changes for every builder at once, not only this
        // one.
        ConfigBuilder.debug = debug;
        return this;
    }

    /**
     * 自定义一份默认的tvhankey映射表
     */
    @Deprecated
    public ConfigBuilder configLocalKeyFile(int fileid) {
        this.keyfile = fileid;
        return this;
    }

    /**
     * 通知SDK 需要支持虚拟手柄
     */
    public ConfigBuilder configVirtualGamePadExtand() {

        this.isSurroptVGP = true;
        return this;
    }

}
