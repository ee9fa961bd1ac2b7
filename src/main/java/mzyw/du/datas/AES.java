/*
 * Encrypts bytes with AES in CBC mode using a key and IV fixed at construction, and returns the
 * ciphertext as Base64 text on one line.
 */
package mzyw.du.datas;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding，密钥和向量由游戏参数给出，结果为 Base64 文本
 */
public class AES {

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    /**
     * Both strings are turned into UTF-8 bytes: AES accepts only 16, 24 or 32 key bytes and needs
     * a 16-byte IV, so other lengths fail later in encrypt.
     */
    private AES(String key, String iv) throws Exception {
        this.key = new SecretKeySpec(key.getBytes("UTF8"), "AES");
        this.iv = new IvParameterSpec(iv.getBytes("UTF8"));
    }

    public static AES getInstance(String key, String iv) {
        try {
            return new AES(key, iv);
        } catch (Exception e) {
            // Checked errors from construction are rethrown unchecked, so callers need no try
            // block.
            throw new IllegalArgumentException(e);
        }
    }

    public String encrypt(byte[] data) {
        try {
            // A new Cipher is created on every call because a Cipher instance keeps state between
            // init and doFinal.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
