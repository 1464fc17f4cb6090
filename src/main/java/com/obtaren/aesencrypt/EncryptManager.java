package com.obtaren.aesencrypt;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class EncryptManager {

    public static EncryptManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Encryption variables, put in header
     */
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("reqt", getTimestamp());
        headers.put("reqv", "1");
        return headers;
    }

    /**
     * Set on first use and then reused for the life of the process, so every header and every key
     * share one timestamp.
     */
    static String cachedTimestamp = null;

    private static synchronized String getTimestamp() {
        if (cachedTimestamp == null) {
            cachedTimestamp = String.valueOf(System.currentTimeMillis());
        }
        return cachedTimestamp;
    }

    public String encryptData(String appKey, String version, String plainText) {
        try {
            String os = "Android"; // Platform

            // Uses the same cached timestamp that getHeaders sends as reqt.
            String key = buildSignKey(os, appKey, version, getTimestamp());
            if (key == null) {
                return null;
            }

            // The key string is used as raw bytes, so it must encode to 16, 24 or 32 bytes; a null
            // plainText lands in the catch and gives null.
            return AesCipher.encryptToHex(plainText.getBytes(), key.getBytes());
        } catch (Throwable exception) {
            return null;
        }
    }

    /**
     * Builds the AES key from the MD5 of platform, app key, version and timestamp;
     * the last two version parts select how the key is picked from the digest.
     * Returns an empty string when the version has fewer than three parts.
     */
    private static String buildSignKey(String os, String appKey, String version, String timestamp) {
        try {
            String keySource = os + appKey + version + timestamp;
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    keySource.getBytes("utf-8"));
            String digestHex = AesCipher.bytesToHex(digest);
            String encodedDigest = ByteEncoder.encode(digestHex.getBytes());
            String[] sdkVersionArr = version.split("\\.");
            String signKey = "";
            // Version "1.2.3" gives stepSeed 3 and reverseSeed 2; a part that is not numeric makes
            // parseInt throw, and the method returns null.
            if (sdkVersionArr.length > 2) {
                int stepSeed = Integer.parseInt(sdkVersionArr[sdkVersionArr.length - 1]);
                int reverseSeed = Integer.parseInt(sdkVersionArr[sdkVersionArr.length - 2]);
                signKey = deriveKey(encodedDigest, reverseSeed, stepSeed);
            }
            return signKey;
        } catch (Throwable exception) {
            return null;
        }
    }

    private static class SingletonHolder {
        private static final EncryptManager INSTANCE = new EncryptManager();
    }

    /**
     * Picks 16 characters of the source: reversed when reverseSeed is odd,
     * even positions when stepSeed is odd, otherwise odd positions,
     * padded from the end of the source if too short.
     */
    private static String deriveKey(String source, int reverseSeed, int stepSeed) {
        try {
            if (source != null) {
                // With reverseSeed 2 and stepSeed 3, the source is kept in order and indexes 0, 2,
                // 4 and onward are taken.
                if (reverseSeed % 2 != 0)
                    source = new StringBuilder(source).reverse().toString();
                StringBuffer sb = new StringBuffer();
                if (stepSeed % 2 != 0) {
                    for (int i = 0; i < source.length(); i += 2) {
                        sb.append(source.charAt(i));
                    }
                } else {
                    for (int i = 0; i < source.length(); i++) {
                        ++i;
                        sb.append(source.charAt(i));
                    }
                }
                // Padding appends from the last character backward and stops at 16; a longer
                // result is cut to its first 16 characters.
                if (sb.length() < 16) {
                    for (int i = source.length() - 1; 0 < i; i--) {
                        sb.append(source.charAt(i));
                        if (sb.length() == 16) return sb.toString();
                    }
                    return String.valueOf(sb);
                } else {
                    return sb.substring(0, 16);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
        return null;
    }

}
