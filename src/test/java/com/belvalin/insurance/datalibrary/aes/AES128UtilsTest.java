/*
 * Round-trips a long JSON text containing Chinese characters and checks that the ciphertext has no
 * line breaks. An empty string survives the round trip. Null input and two inputs that are not
 * valid ciphertext each decrypt to null.
 */
package com.belvalin.insurance.datalibrary.aes;

import static org.junit.Assert.*;

import org.junit.Test;

public class AES128UtilsTest {
    @Test
    public void roundTripAndBadInput() {
        StringBuilder json = new StringBuilder("{\"name\":\"张桂兰\",\"note\":\"");
        for (int i = 0; i < 100; i++) json.append('x');
        String text = json.append("\"}").toString();
        String enc = AES128Utils.encrypt(text);
        assertFalse(enc.contains("\n"));
        assertEquals(text, AES128Utils.decrypt(enc));
        assertEquals("", AES128Utils.decrypt(AES128Utils.encrypt("")));
        assertNull(AES128Utils.decrypt(null));
        assertNull(AES128Utils.decrypt("不是密文"));
        assertNull(AES128Utils.decrypt("QUJD"));
    }
}
