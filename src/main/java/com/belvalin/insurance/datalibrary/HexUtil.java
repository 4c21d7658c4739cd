/*
 * Lazily created shared helper that converts between byte arrays and lowercase hexadecimal text;
 * MD5Util uses it to render digests.
 */
package com.belvalin.insurance.datalibrary;

/**
 * <br/>功能简述: 16进制工具类
 */
public class HexUtil {
    private static HexUtil instance;

    public static HexUtil get(){
        if(instance==null) instance = new HexUtil();
        return instance;
    }

    /** used for HEX encoding - bytes to string */
    private String HEX_CHARS = "0123456789abcdef";

    /** HEX encoding and decoding utility methods. */
    public byte[] toByteArray(String hexString) {
        // Each pair of hex digits becomes one byte, with the first digit shifted into the high
        // four bits: "a5" gives 0xA5. length/2 rounds down, so an odd last character is ignored.
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) (Character.digit(hexString.charAt(2 * i), 16) << 4 |
                    Character.digit(hexString.charAt(2 * i + 1), 16));
        return bytes;
    }
    public String toHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The & 0x0F is needed because the byte is widened to int with its sign. For 0xFF: it
            // becomes -1, >>> 4 leaves 0x0FFFFFFF, and the mask keeps 15, giving "f" twice, so
            // "ff".
            sb.append(HEX_CHARS.charAt((bytes[i] >>> 4) & 0x0F)).append(HEX_CHARS.charAt(bytes[i] & 0x0F));
        }
        return sb.toString();
    }
}
