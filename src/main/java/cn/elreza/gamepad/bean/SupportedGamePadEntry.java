package cn.elreza.gamepad.bean;

/**
 * 支持的手柄：名称、说明和图片地址，由 Gson 从服务器返回的 "data" 数组填充
 */
public class SupportedGamePadEntry {
    public String name;
    public String tips;
    public String imgUrl;
}
