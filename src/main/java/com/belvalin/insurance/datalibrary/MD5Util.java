/*
 * Computes MD5 digests of strings or bytes and renders them as hex via HexUtil, either in full (32
 * characters) or as a 16-character slice.
 */
package com.belvalin.insurance.datalibrary;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <br/>功能简述: MD5加密工具
 */
public class MD5Util {

    private static MD5Util instance;
    public static MD5Util get(){
        if(instance==null) instance = new MD5Util();
        return instance;
    }

    private MessageDigest getDigest() {
        try {
            // A new MessageDigest is fetched per call because a digest instance keeps internal
            // state between updates.
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
    public byte[] md5(String data) {
        // Uses String.getBytes() with the platform default charset, so the same text gives the
        // same hash only where that charset is the same.
        byte[] bytes = data.getBytes();
        return md5(bytes);
    }
    public byte[] md5(byte[] data) {
        MessageDigest digest = getDigest();
        return digest.digest(data);
    }
    public String md5Hex(String data){
        return HexUtil.get().toHexString(md5(data));
    }
    public String md5Hex(byte[] data){
        return HexUtil.get().toHexString(md5(data));
    }
    public String md5Hex16(String data){
        // Keeps hex characters 8 to 23 of the 32, which are digest bytes 4 to 11.
        return HexUtil.get().toHexString(md5(data)).substring(8,24);
    }
}
