/*
 * Declares one logging method for each gamepad event, from first sighting and activation through
 * the mapping attempts and their outcome. Each method takes free string fields, and through
 * StatsUploadable the same reporter can upload what it logged.
 */
package cn.elreza.gamepad.stats;

public interface GamepadStatsReporter extends StatsUploadable {
    /**
     * 手柄首次出现
     */
    void addGamepad(String ... fields);

    /**
     * 手柄激活
     */
    void activeGamepad(String ... fields);

    /**
     * 映射匹配本地映射表
     *
     */
    void mappingMatchViaLocalTable(String ... fields);

    /**
     * 映射匹配分享表
     */
    void mappingMatchViaSharePer(String ... fields);

    /**
     * 映射匹配网络
     */
    void mappingMatchViaNet(String ... fields);
    /**
     * sdk实例化
     */
    void sdkInstance(String ... fields);

    /**
     * 进入手柄映射流程
     */
    void mapping(String  ... fields);
    /**
     * 手柄映射成功
     */
    void mappingSuccess(String ... fields);

    /**
     * 手柄映射失败
     */
    void mappingFail(String ... fields);



}
