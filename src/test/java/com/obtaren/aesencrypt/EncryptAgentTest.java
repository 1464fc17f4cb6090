package com.obtaren.aesencrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptAgentTest {

    private static final String TIMESTAMP = "1700000000000";

    @Before
    public void fixTimestamp() {
        // Pins the cached timestamp before every test so reqt has a known value.
        EncryptManager.cachedTimestamp = TIMESTAMP;
    }

    /**
     * Known answers, computed apart from this code, for both ways the version picks the key
     */
    @Test
    public void dataEncryptGivesKnownCiphertext() {
        // key "=z3D2zF0DD0DBkFD": reversed Base64, even positions
        assertEquals("DCB5DC495925CBEB3D6BC236367B5B82", EncryptAgent.dataEncrypt("demo-key", "1.3.5", "hello"));
        // key "DFT2jFjDE1T1j4jE": Base64 as it is, odd positions
        assertEquals("97E2301315692D506C61771F367C1F29", EncryptAgent.dataEncrypt("demo-key", "1.2.4", "hello"));
    }

    @Test
    public void dataEncryptGivesNullForBadVersion() {
        // A version without three parts, or with a non-numeric part, gives null.
        assertNull(EncryptAgent.dataEncrypt("demo-key", "1.2", "hello"));
        assertNull(EncryptAgent.dataEncrypt("demo-key", "1.2.x", "hello"));
    }

    @Test
    public void headInfoCarriesKeyTimestampAndVersion() {
        Map<String, String> headers = EncryptAgent.getHeadInfo();
        assertEquals(TIMESTAMP, headers.get("reqt"));
        // reqv is the constant 1, not the sdkVersion passed to dataEncrypt.
        assertEquals("1", headers.get("reqv"));
    }
}
