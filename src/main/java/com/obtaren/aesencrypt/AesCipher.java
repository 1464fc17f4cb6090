/*
 * Encrypts and decrypts bytes with AES in ECB mode with PKCS5 padding, carrying ciphertext as an
 * uppercase hex string built by bytesToHex and read back by hexToBytes. Cipher failures come back
 * as null rather than as exceptions.
 */
package com.obtaren.aesencrypt;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Encrypts the content with AES/ECB and returns the ciphertext as a hexadecimal string
     */
    public static String encryptToHex(byte[] content, byte[] key) {
        try {
            // The key bytes are used as-is, so they must be 16, 24 or 32 bytes long, or init
            // throws and the method returns null.
            SecretKeySpec skc = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skc);
            return bytesToHex(cipher.doFinal(content));
        } catch (Throwable exception) {
            // Any failure gives null without logging, while decryptFromHex prints the stack trace.
            return null;
        }
    }

    /**
     * Decrypts a hexadecimal ciphertext string to plaintext bytes
     */
    public static byte[] decryptFromHex(String hex, byte[] key) {
        try {
            // A null or empty hex string yields null here, and doFinal then rejects the null
            // input, which ends in the catch.
            byte[] content = hexToBytes(hex);
            SecretKeySpec skc = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skc);
            return cipher.doFinal(content);
        } catch (Throwable exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Generates an AES key from a seeded SHA1PRNG, the key is 128 bits, 16 bytes
     */
    private static byte[] generateKey(byte[] seed) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.setSeed(seed);
            kgen.init(128, random);
            SecretKey skey = kgen.generateKey();
            return skey.getEncoded();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Convert hexadecimal string to byte
     */
    public static byte[] hexToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString))
            return null;
        // An odd-length string drops its last character, so "ABC" gives the single byte 0xAB.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    /**
     * Convert byte to hexadecimal string
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            // The mask lifts negative bytes to 0..255, so -1 becomes 255 and prints as "FF", with
            // bt >> 4 giving the first digit.
            int bt = bytes[index] & 0xFF;
            sb.append(hexArray[bt >> 4]);
            sb.append(hexArray[bt & 0x0F]);
        }
        return sb.toString();
    }
}
