/*
 * Provides hashing, DES encryption and Base64 helpers that share one static key and IV. md5Hex,
 * sha1Hex and md5HexUpper turn a digest into hex text. encryptString encodes text as UTF-8,
 * encrypts it with DES in CBC mode with PKCS5 padding under the current key, then Base64-encodes
 * it; decryptBase64String reverses that path. decryptString does the same with a key passed in by
 * the caller. The decrypt paths rethrow checked crypto exceptions unchecked through sneakyThrow.
 */
package cn.elreza.gamepad.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CryptoUtils {
    /**
     * Holds the text that encryptDes and decryptDes turn into a key, and setKey replaces it. Its
     * bytes in the platform default charset feed DESKeySpec, which uses the first 8 bytes and
     * throws InvalidKeyException if there are fewer.
     */
    private static String key = "XXXXXXX";
    /**
     * Eight bytes, the DES block size that CBC needs for its IV. The same array serves every call,
     * so output from encryptDes decrypts with decryptDes or decryptDesWithKey under the same key.
     */
    private static final byte[] iv = new byte[8];
    private static final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Applies from the next encrypt or decrypt call, since each call rebuilds the SecretKey from
     * this field; the change affects the whole process.
     */
    public static void setKey(String value) {
        key = value;
    }

    public static String md5Hex(String source) {
        // Starts as the input, so if MD5 is unavailable the caller gets source back unhashed.
        String result = source;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5"); // Create MD5
                                                                 // Object
            byte[] encodedBytes = source.getBytes();
            md.update(encodedBytes, 0, encodedBytes.length); // Update MD5
                                                             // Object
            byte Digest[] = md.digest(); // Calculate Message digest
            StringBuilder strBuf = new StringBuilder(32);
            for (byte b : Digest) {
                // High nibble first. For byte 0xA3 (-93), b >> 4 sign-extends to 0xFFFFFFFA and
                // the mask leaves 0xa, then the low nibble gives 3, so the pair is "a3". The
                // 16-byte digest gives 32 characters.
                strBuf.append(hexDigits[(b >> 4) & 0x0f]);
                strBuf.append(hexDigits[(b >> 0) & 0x0f]);
            }
            result = strBuf.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static String sha1Hex(String str) {
        MessageDigest msgDigest = null;
        // Stays null if SHA-1 is unavailable; otherwise the 20-byte digest becomes 40 lowercase
        // hex characters.
        String resultString = null;

        try {
            msgDigest = MessageDigest.getInstance("SHA-1");
            byte[] resultByteArray = msgDigest.digest(str.getBytes());
            StringBuilder result = new StringBuilder();
            if (resultByteArray != null) {
                for (byte b : resultByteArray) {
                    result.append(hexDigits[(b >> 4) & 0x0f]);
                    result.append(hexDigits[(b >> 0) & 0x0f]);
                }
            }
            resultString = result.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }

        return resultString;
    }

    @SuppressLint("TrulyRandom")
    public static byte[] encryptDes(byte[] encryptedBytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] result = null;
        // Null input returns null without building a key.
        if (null != encryptedBytes) {
            byte[] DESkey = key.getBytes();
            DESKeySpec desKeySpec = new DESKeySpec(DESkey);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey SecKey = secretKeyFactory.generateSecret(desKeySpec);

            // PKCS5 padding always adds 1 to 8 bytes, so 5 input bytes encrypt to 8 and 8 input
            // bytes to 16.
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec IvParameters = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, SecKey, IvParameters);

            result = cipher.doFinal(encryptedBytes);
        }
        return result;
    }

    public static byte[] decryptDes(byte[] encryptedBytes) {
        try {
            byte[] DESkey = key.getBytes();
            DESKeySpec desKeySpec = new DESKeySpec(DESkey);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey SecKey = secretKeyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec IvParameters = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, SecKey, IvParameters);

            return cipher.doFinal(encryptedBytes);
        } catch (Exception ex) {
            // Written as a throw so the compiler sees the catch end. sneakyThrow raises ex itself,
            // so callers get the original checked exception, such as BadPaddingException, even
            // though none is declared.
            throw sneakyThrow(ex);
        }
    }

    public static byte[] decryptDesWithKey(
            byte[] encryptedBytes, String keyString) {
        try {
            byte[] DESkey = keyString.getBytes();
            DESKeySpec desKeySpec = new DESKeySpec(DESkey);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey SecKey = secretKeyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec IvParameters = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, SecKey, IvParameters);

            return cipher.doFinal(encryptedBytes);
        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    public static String encryptString(String source) {
        String result = null;
        // Both null and "" give null instead of an encrypted padding block.
        if (!TextUtils.isEmpty(source)) {
            try {
                byte[] crypted = encryptDes(source.getBytes("UTF-8"));
                result = encodeBase64(crypted);
            } catch (Exception ex) {
                throw sneakyThrow(ex);
            }
        }
        return result;
    }

    public static String decryptString(String encrypted, String key) {
        String result = null;
        if (!TextUtils.isEmpty(encrypted)) {
            byte[] buffer = decodeBase64(encrypted);
            byte[] decrypted = decryptDesWithKey(buffer,key);
            // Decodes the plaintext in the platform default charset.
            result = new String(decrypted);
        }
        return result;
    }

    public static String decryptBase64String(String encrypted) {
        String result = null;
        if (!TextUtils.isEmpty(encrypted)) {
            byte[] buffer = decodeBase64(encrypted);
            byte[] decrypted = decryptDes(buffer);
            result = new String(decrypted);
        }
        return result;
    }

    public static String encodeBase64(byte[] input) {
        if (null == input) {
            return null;
        }

        // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline; decodeBase64
        // with the same flag accepts that form.
        return new String(Base64.encode(input, Base64.DEFAULT));
    }

    public static byte[] decodeBase64(String input) {
        if (null == input) {
            return null;
        }

        return Base64.decode(input, Base64.DEFAULT);
    }

    public static String md5HexUpper(byte[] encryptedBytes) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte inStr[] = new byte[0];
            if (messageDigest != null) {
                inStr = messageDigest.digest(encryptedBytes);
                StringBuilder hexValue = new StringBuilder();
                for (int i = 0; i < inStr.length; i++) {
                    int val = (inStr[i]) & 0xff;
                    // Setting bit 0x100 forces three hex digits, so substring(1, 3) keeps two with
                    // any leading zero. For example, 0x0f becomes 0x10f, "10f", then "0f". The
                    // result is uppercased.
                    hexValue.append(Integer.toHexString(val | 0x100).substring(1, 3));
                }
                return hexValue.toString().toUpperCase();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
