/*
 * Encrypts single string values before they go into requests. getAES runs the cipher over the
 * UTF-8 bytes and Base64-encodes the result on one line. getKey supplies a fresh 16-byte key on
 * every call, taken from the system property or from the built-in fallback. Null input and any
 * failure both come back as "", so a caller can't tell an error apart from nothing to send.
 */
package com.zentetec.mapleleaftrip.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求里的敏感字段（手机号、证件号、用户 id）用 AES 加密后再上传。
 * AES/ECB/PKCS5Padding，结果 Base64（不换行）。密钥是一个设置：系统属性
 * "mapleleaftrip.aes.key"（16 个字符），服务端用同一个密钥解密。
 */
public class AESUtils {
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    public static String getAES(String content) {
        if (content == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // A new Cipher is created on every call, so no cipher state is shared between threads.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getKey(), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            GLog.GLogE("getAES:" + e.toString());
            return "";
        }
    }

    // 不足 16 字节补 0，超出截断，保证是 AES-128 的密钥长度
    private static byte[] getKey() {
        // The length is counted in UTF-8 bytes, not characters: a 20-byte value keeps its first 16
        // bytes, and a 10-byte value is followed by 6 zero bytes.
        byte[] source = System.getProperty("mapleleaftrip.aes.key", "mapleleaf-aeskey").getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[16];
        System.arraycopy(source, 0, key, 0, Math.min(source.length, key.length));
        return key;
    }
}
