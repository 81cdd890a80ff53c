/*
 * Encodes one statistics record as a little-endian message: a fixed header, 32 zero bytes, then
 * each field name with its value as length-prefixed UTF-8, and two zero counts. toBytes builds the
 * message in memory, then patches the body length into bytes 12 to 15.
 */
package cn.elreza.gamepad.stats;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StatRecord {
    int reserved = 0;
    /**
     * Names pair with values by index, so this order must match the constructor's argument order.
     */
    String[] fieldNames = new String[]{"action", "chanel", "app_pkgname", "app_version", "gp_desc", "gp_name", "gp_pid", "gp_vid"};
    private String[] values;

    public StatRecord(String action, String chanel, String app_pkgname, String app_version, String gp_desc, String gp_name, String gp_pid, String gp_vid) {
        values = new String[]{action, chanel, app_pkgname, app_version, gp_desc, gp_name, gp_pid, gp_vid };
    }

    /**
     * Each call stamps the current time in whole seconds, so the bytes of two calls can differ.
     * Every value must be non-null, or getBytes throws a NullPointerException.
     */
    public byte[] toBytes() throws IOException {
        int headerSize = 10;
        int ident = -1005992951;
        int placementLen;
        int reserved = 0;
        int profileId = 9001;
        int userId = 0;
        int deviceSize = 888;
        int subdataSize = 32;
        byte[] subdata = new byte[32];
        int time = (int)(System.currentTimeMillis() / 1000);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        LittleEndianOutputStream os = new LittleEndianOutputStream(new DataOutputStream(byteArrayOutputStream));
        //writer header
        placementLen = 0;
        //Header.headerSize
        os.writeInt(headerSize);
        //Header.ident
        os.writeInt(ident);
        //时间戳
        os.writeInt(time);
        //Header.reserved
        os.writeInt(reserved);
        //Header.profileId
        os.writeShort((short) profileId);
        // placementLen counts only the bytes written after the first 16, which hold headerSize,
        // ident, time and the reserved slot.
        placementLen += 2;
        //Header.userId
        os.writeShort((short) userId);
        placementLen += 2;
        //Header.deviceSize
        os.writeInt(deviceSize);
        placementLen += 4;
        //Header.subdataSize
        os.writeInt(subdataSize);
        placementLen += 4;
        //writer subdata
        os.write(subdata);
        placementLen += 32;
        //record.kvCount
        int kvCount = values.length;
        os.writeInt(kvCount);
        placementLen += 4;
        //Record[]
        String key;
        String value;
        byte[] keyBytes ;
        byte[] valueBytes;
        int keylen ;
        int valuelen ;
        for (int i = 0; i < fieldNames.length; i++) {
            key = fieldNames[i];
            keyBytes = key.getBytes("UTF-8");
            keylen = keyBytes.length;
            os.writeInt(keylen);
            placementLen += 4;
            os.write(keyBytes);
            placementLen += keylen;
            value = values[i];
            valueBytes = value.getBytes("UTF-8");
            valuelen = valueBytes.length;
            os.writeInt(valuelen);
            placementLen += 4;
            os.write(valueBytes);
            placementLen += valuelen;
            System.out.println("[K:V]" + fieldNames[i] + ":" + values[i]);
        }
        //附加的keyvalue对的个数
        os.writeInt(0);
        placementLen += 4;
        //后续记录个数
        os.writeInt(0);
        placementLen += 4;
        System.out.println("recordPlacementLen:" + placementLen);
        os.flush();
        byte[] bytes = byteArrayOutputStream.toByteArray();
        byte[] placementLenlittleEndianBytes = LittleEndianOutputStream.toLittleEndianBytes(placementLen);
        //#预留出12-16 4个字节位置填写placementlen
        bytes[12] = placementLenlittleEndianBytes[0];
        bytes[13] = placementLenlittleEndianBytes[1];
        bytes[14] = placementLenlittleEndianBytes[2];
        bytes[15] = placementLenlittleEndianBytes[3];
        os.close();

       return bytes;
    }
}
