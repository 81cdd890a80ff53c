/*
 * Writes ints and shorts least significant byte first over a wrapped stream, producing the
 * little-endian layout that StatRecord builds, and keeps a count of the bytes written. Byte arrays
 * go through OutputStream's default write, one write(int) per byte, so they are counted too.
 */
package cn.elreza.gamepad.stats;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LittleEndianOutputStream extends OutputStream {
    private OutputStream out;

    int bytesWritten = 0;

    private byte[] scratch = new byte[8];
    /**
     * Works apart from any stream. The order is set before asIntBuffer because the view takes the
     * buffer's order at the moment it is created. Example: 0x01020304 gives 04 03 02 01.
     */
    public static byte[] toLittleEndianBytes(int value){
        ByteBuffer bb = ByteBuffer.wrap(new byte[4]);//Sizeof int
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.asIntBuffer().put(value);//Change byte order and write into the buffer
        return bb.array();
    }

    public LittleEndianOutputStream(DataOutputStream outputStream) {
        out = new DataOutputStream(outputStream);
    }
    public final void writeInt(int val) throws IOException {
        out.write((val >>>  0) & 0xFF);
        out.write((val >>>  8) & 0xFF);
        out.write((val >>> 16) & 0xFF);
        out.write((val >>> 24) & 0xFF);
        countBytes(4);
    }

    /**
     * The count stops at Integer.MAX_VALUE instead of wrapping negative.
     */
    private void countBytes(int length) {
        int newCount = bytesWritten + length;
        if (newCount < 0) {
            newCount = Integer.MAX_VALUE;
        }
        bytesWritten = newCount;
    }

    public final void writeShort(short val) throws IOException {
        out.write((val >>> 0) & 0xFF);
        out.write((val >>> 8) & 0xFF);
        countBytes(2);
    }

    @Override
    public void write(int b) throws IOException {
        out.write((byte)b);
        countBytes(1);
    }

    @Override
    public void flush() throws IOException
    {
        out.flush();
    }

    @Override
    public void close() throws IOException
    {
        out.close();
    }
}
