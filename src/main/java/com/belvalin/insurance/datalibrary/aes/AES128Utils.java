package com.belvalin.insurance.datalibrary.aes;

import java.nio.charset.Charset;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/ECB/PKCS5Padding of UTF-8 text, as Base64 text without line breaks. Used for the request
 * params (the backend decrypts them with the same key) and for the cached user. java.util.Base64
 * keeps it usable outside Android.
 */
public class AES128Utils {
    /** 协议密钥（16 个 ASCII 字符） */
    private static final String KEY = "Hc9tQ2vLm7Xa4pRe";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(UTF8), "AES"));
        return cipher;
    }

    public static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(UTF8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * null for null or text that is not valid Base64 cipher text of this key
     */
    public static String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), UTF8);
        } catch (Exception e) {
            return null;
        }
    }
}
