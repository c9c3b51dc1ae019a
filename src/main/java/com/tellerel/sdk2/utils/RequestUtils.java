/*
 * Turns request text into the form the server expects. It encrypts and decrypts with the shared
 * AES key, makes MD5 hex strings for signs, and gives the time in seconds. Cipher failures are
 * rethrown as IllegalStateException, so callers need no try block.
 */
package com.tellerel.sdk2.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request values travel as AES/ECB/PKCS5 with Base64; the platform server shares the key.
 */
public class RequestUtils {

    /** The AES key that the platform server shares: 16 bytes. */
    public static String aesKey = "kyzhsdk2aeskey16";

    /**
     * The key is the UTF-8 bytes of aesKey; these must be 16, 24 or 32 bytes, or init throws.
     */
    private static byte[] aes(int mode, byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(input);
    }

    public static String aesEcb(String plain) {
        try {
            // PKCS5 pads to whole 16-byte blocks, so 20 bytes of JSON become 32 bytes, which make
            // 44 Base64 characters with no line breaks.
            return Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String aesEcbDecode(String encrypted) {
        try {
            // A wrong key or damaged text fails the padding check and comes out as
            // IllegalStateException.
            return new String(aes(Cipher.DECRYPT_MODE, Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                // %02x gives two lowercase digits for each byte, negatives included (-1 gives ff),
                // so the 16-byte digest always becomes 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the time now in seconds
     */
    public static String getTime() {
        // Integer division drops the milliseconds: 1999 ms gives "1".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
