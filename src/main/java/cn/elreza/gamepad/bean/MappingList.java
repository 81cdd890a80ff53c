/*
 * Pairs a raw key code with a ko code. TVHandKeyValue builds one for each entry of a fixed code
 * table.
 */
package cn.elreza.gamepad.bean;

public class MappingList {
    private int rawCode;
    private int koCode;

    /**
     * The raw code comes first and the ko code second.
     */
    public MappingList(int rawCode, int koCode) {
        this.koCode = koCode;
        this.rawCode = rawCode;
    }
    public int getRawCode() {
        return rawCode;
    }

    public void setRawCode(int rawCode) {
        this.rawCode = rawCode;
    }

    public int getKoCode() {
        return koCode;
    }

    public void setKoCode(int koCode) {
        this.koCode = koCode;
    }
}
