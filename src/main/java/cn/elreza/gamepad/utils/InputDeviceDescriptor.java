/*
 * Builds a device descriptor as a SHA-1 hex hash of ":vendor:product:" plus a unique id. When
 * vendor and product are both zero, it adds the device name, or the location if there is no name.
 * getDescriptor uses the platform descriptor on API 16 and later and builds one this way on older
 * releases.
 */
package cn.elreza.gamepad.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.InputDevice;

public class InputDeviceDescriptor {

    public static String buildDescriptor(String deviceName, String phys, String uniqueId,
            int vendor, int product) {
        StringBuilder formatString = new StringBuilder();
        // Four-digit lowercase hex. For example, vendor 0x045e and product 0x028e give
        // ":045e:028e:".
        formatString.append(String.format(":%1$04x:%2$04x:", vendor, product));

        if (!TextUtils.isEmpty(uniqueId)) {
            formatString.append("uniqueId:");
            formatString.append(uniqueId);
        }

        if (vendor == 0 && product == 0) {
            if (!TextUtils.isEmpty(deviceName)) {
                formatString.append("name:");
                formatString.append(deviceName);
            } else if (!TextUtils.isEmpty(phys)) {
                formatString.append("location:");
                formatString.append(phys);
            }
        }

        return CryptoUtils.sha1Hex(formatString.toString());
    }

    @SuppressLint("NewApi")
    public static String getDescriptor(InputDevice device) {
        if (SdkVersionUtils.isSdkAtLeast16()) {
            return device.getDescriptor();
        } else {
            final String deviceName = device.getName();
            final String type = "external";
            final String uniqueId = "";
            final int vendor = 0;
            final int product = 0;
            // With vendor and product 0 and no unique id, the hash rests on "name:" plus the
            // device name. "location:external" is used only when the name is empty.
            return buildDescriptor(deviceName, type, uniqueId, vendor, product);
        }
    }
}
