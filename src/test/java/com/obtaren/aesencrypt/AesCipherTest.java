/*
 * Checks AesCipher through its hex API: encrypted text decrypts back under the same key, a wrong
 * key or empty hex yields null rather than throwing, and hex conversion writes uppercase while
 * reading lowercase.
 */
package com.obtaren.aesencrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    /**
     * Sixteen ASCII bytes, the size of an AES-128 key.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();

    @Test
    public void hexCiphertextRoundTrips() {
        String hex = AesCipher.encryptToHex("hello".getBytes(), KEY);
        assertEquals("hello", new String(AesCipher.decryptFromHex(hex, KEY)));
    }

    @Test
    public void decryptFailuresGiveNull() {
        String hex = AesCipher.encryptToHex("hello".getBytes(), KEY);
        assertNull(AesCipher.decryptFromHex(hex, "fedcba9876543210".getBytes()));
        assertNull(AesCipher.hexToBytes(""));
    }

    @Test
    public void hexConvertsBothWays() {
        // The boundary bytes check that signed values such as -1 print as two digits, FF.
        byte[] bytes = {0x00, 0x7F, (byte) 0x80, (byte) 0xFF};
        assertEquals("007F80FF", AesCipher.bytesToHex(bytes));
        assertEquals("007F80FF", AesCipher.bytesToHex(AesCipher.hexToBytes("007f80ff")));
    }
}
