/*
 * Checks HMACSHA256Helper against fixed values: sha256_HMAC takes the message first and the key
 * second, and both it and getMD5 give lowercase hex.
 */
package com.q1.sdk.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HMACSHA256HelperTest {

    @Test
    public void signsAndDigestsAsLowercaseHex() {
        // RFC 4231 test case 2
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                HMACSHA256Helper.sha256_HMAC("what do ya want for nothing?", "Jefe"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HMACSHA256Helper.getMD5("abc"));
    }
}
