package com.obtaren.aesencrypt;

import java.util.Map;

public class EncryptAgent {

    /**
     * encryption method
     *
     * @param data       plaintext string
     * @return ciphertext string
     */
    public static String dataEncrypt(String appKey, String sdkVersion, String data) {
        return EncryptManager.getInstance().encryptData(appKey, sdkVersion, data);
    }

    /**
     * headers <p> include timestamp and version
     */
    public static Map<String, String> getHeadInfo() {
        // The reqt value is the same cached timestamp that dataEncrypt uses to build its key.
        return EncryptManager.getInstance().getHeaders();
    }
}
