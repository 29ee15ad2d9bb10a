package com.jalvarex.iposprinterservice.Utils;

public class BytesUtil {
    /**
     * ESC/POS raster bit image (GS v 0, mode 0) of a black block, 48 bytes (384 dots) wide and
     * h dot rows tall.
     */
    public static byte[] BlackBlockData(int h) {
        byte[] data = new byte[8 + 48 * h];
        // Height goes low byte first: 300 gives 44 then 1, as 44 + 1 * 256 = 300.
        byte[] head = {0x1D, 0x76, 0x30, 0, 48, 0, (byte) h, (byte) (h >> 8)};
        System.arraycopy(head, 0, data, 0, head.length);
        java.util.Arrays.fill(data, head.length, data.length, (byte) 0xFF);
        return data;
    }
}
