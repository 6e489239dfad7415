package com.pelleren.vtcid.lib.util;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES cipher of the saved session record. The key is the MD5 of the passphrase given to the
 * constructor; encrypt puts a random 16-byte IV before the cipher text and decrypt reads it back.
 */
public class StringCipher {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Static, so encrypt and decrypt use the key from the most recently constructed instance.
     * Before any construction it is null: encrypt then throws and decrypt returns null.
     */
    private static SecretKeySpec key;

    public StringCipher(String passphrase) {
        try {
            // MD5 gives 16 bytes, so the key is always AES-128.
            key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(passphrase.getBytes("UTF-8")), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] encrypt(byte[] data) {
        try {
            // A new random IV for every call, so the same text encrypts to different bytes each
            // time.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            byte[] result = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(body, 0, result, iv.length, body.length);
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text, or null when the data is not a record of this key. */
    public static String decrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, 16));
            // Data shorter than 16 bytes, a different key or bad padding all end up returning
            // null.
            return new String(cipher.doFinal(data, 16, data.length - 16));
        } catch (Exception e) {
            return null;
        }
    }
}
