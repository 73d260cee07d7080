/*
 * Turns a URL into a cache file key: the MD5 of the URL's UTF-8 bytes, written as 32 lowercase hex
 * digits.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 由网址生成缓存文件名使用的键：网址 UTF-8 字节的 MD5，32 位小写十六进制
 */
public final class CacheKeyUtil {

    private CacheKeyUtil() {
    }

    public static String toKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each digest byte gives two hex digits, high half first; the & 0xF drops the sign
                // extension of negative bytes, so byte 0xAB gives "ab".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // 每个 Java 平台都提供 MD5 和 UTF-8
            throw new IllegalStateException(e);
        }
    }
}
