/*
 * Declares a single upload operation for collected data.
 */
package cn.elreza.gamepad.stats;

/***
 * 上传
 */
public interface StatsUploadable {

    void upload();

}
