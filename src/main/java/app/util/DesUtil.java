/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as hex text. encryptBase64 Base64-encodes the UTF-8 input, encrypts that text and
 * returns upper-case hex. decryptBase64 reverses these steps: it hex-decodes and decrypts through
 * decryptHex, then Base64-decodes the result. Both directions must use the same key, IV, mode and
 * encodings, or doFinal fails on the padding or returns garbled text.
 */
package app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {

    private static final String secretKey = "";
    private static final String MODE = "DES/CBC/PKCS5Padding";
    private static final String ENCODING = "UTF-8";
    private static final String ALGORITHM = "DES";


    public static String decryptHex(String data) throws Exception {
        byte[] byteData = hexToBytes(data);
        Cipher cipher = Cipher.getInstance(MODE);
        // The key and the IV are built from the same UTF-8 bytes of secretKey. encryptToBytes
        // builds them the same way so that a round trip works.
        DESKeySpec desKeySpec = new DESKeySpec(secretKey.getBytes(ENCODING));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey key = keyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec(secretKey.getBytes(ENCODING));
        cipher.init(Cipher.DECRYPT_MODE, key, iv);

        // doFinal removes the PKCS5 padding, and the remaining bytes are read back as UTF-8.
        return new String(cipher.doFinal(byteData), ENCODING);
    }


    //16进制数字的字符串转化为字节数组
    public static byte[] hexToBytes(String hex) {
        int m = 0, n = 0;
        // Two hex digits make one byte, so "0aFF" gives 2 bytes. With an odd length, the last
        // digit is dropped.
        int byteLen = hex.length() / 2; // 每两个字符描述一个字节
        byte[] ret = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            m = i * 2 + 1;
            n = m + 1;
            // The two substrings rebuild the digit pair at 2i and 2i+1. For example, "FF" parses
            // to 255, which the byte cast turns into −1. Any non-hex character throws
            // NumberFormatException.
            int intVal = Integer.parseInt(hex.substring(i * 2, m) + hex.substring(m, n), 16);
            ret[i] = Byte.valueOf((byte) intVal);
        }
        return ret;
    }


    public static String encryptBase64(String data) throws Exception {
        byte[] src = data.getBytes(ENCODING);
        // NO_WRAP keeps the Base64 text on one line, so no line breaks enter the encrypted
        // plaintext.
        byte[] dest = Base64.encode(src, Base64.NO_WRAP);
        String resultStr = new String(dest, ENCODING);
        byte[] ciphertextBytes = encryptToBytes(resultStr);

        // The output is upper case. hexToBytes accepts either case, because parseInt with radix 16
        // does.
        return bytesToHex(ciphertextBytes).toUpperCase();
    }

    public static String decryptBase64(String data) throws Exception {
        String resultStr = decryptHex(data);

        // The decrypted text must be valid Base64, or decode throws IllegalArgumentException.
        byte[] decoded = Base64.decode(resultStr, Base64.NO_WRAP);
        String decodedString = new String(decoded, ENCODING);

        return decodedString;
    }

    public static byte[] encryptToBytes(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(MODE);
        DESKeySpec desKeySpec = new DESKeySpec(secretKey.getBytes(ENCODING));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey key = keyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec(secretKey.getBytes(ENCODING));
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);

        byte[] dataBytes = data.getBytes(ENCODING);
        // PKCS5 padding rounds the length up to a multiple of 8 and always adds at least one byte,
        // so 10 bytes give 16 and 8 bytes also give 16.
        return cipher.doFinal(dataBytes);
    }

    //字节数组转化为16进制数字的字符串
    public static String bytesToHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        String tmp = "";
        for (int n = 0; n < data.length; n++) {
            // The & 0xFF turns a signed byte into 0–255, so −1 prints as "ff" and not "ffffffff".
            // Values below 16 give a single digit and get a leading 0, e.g. 10 becomes "0a".
            tmp = (Integer.toHexString(data[n] & 0xFF));
            if (tmp.length() < 2)
                sb.append("0");
            sb.append(tmp);
        }
        return sb.toString();
    }

}
