/*
 * Robolectric tests for two JNIGameHelper calls: peri gives upper-case hex MD5, and beast reverses
 * CryptoUtils encryption under the given key or yields an empty string on input it cannot decrypt.
 */
package cn.elreza.tv.gamebox.jni;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elreza.gamepad.utils.CryptoUtils;

@RunWith(RobolectricTestRunner.class)
public class JNIGameHelperTest {

    @Test
    public void periIsUpperCaseMd5Hex() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", JNIGameHelper.peri("abc".getBytes()));
    }

    @Test
    public void beastDecryptsWithTheGivenKey() {
        // Set first so encryptString uses the key later handed to beast.
        CryptoUtils.setKey("testkey1");
        String data = CryptoUtils.encryptString("hello pad");
        assertEquals("hello pad", JNIGameHelper.beast(data, "testkey1"));
    }

    @Test
    public void beastGivesEmptyOnDataItCannotDecrypt() {
        // Base64 of the 7 bytes "not DES": not a whole DES block
        assertEquals("", JNIGameHelper.beast("bm90IERFUw==", "testkey1"));
    }
}
