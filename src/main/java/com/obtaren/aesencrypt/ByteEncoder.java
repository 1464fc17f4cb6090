package com.obtaren.aesencrypt;

import android.util.Base64;

public class ByteEncoder {

    /**
     * Encodes bytes as standard Base64 without line breaks
     */
    public static String encode(byte[] data) {
        // NO_WRAP drops the newlines that DEFAULT inserts every 76 output characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
