package cn.elreza.gamepad.vo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.InputDevice;

import cn.elreza.gamepad.KeyEventValueConverter;
import cn.elreza.gamepad.bean.Mapping;
import cn.elreza.gamepad.filter.IKeyEventFilter;
import cn.elreza.gamepad.utils.DeviceShellInfo;
import cn.elreza.gamepad.utils.InputDeviceUtils;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 游戏手柄对象，包含游戏手柄的一些基本信息
 */
public class GamePad implements Parcelable, Comparable<GamePad> {

    /**
     * Integer.MIN_VALUE marks a pad not bound to any input device. It is also the value before
     * init runs.
     */
    public static final int INVALID_DEVICE_ID = Integer.MIN_VALUE;
    public static final String BLUETOOTH_GAME_PAD_NAME = "Broadcom Bluetooth HID";

    public static final String[] STANDARD_GAME_PAD_NAMES = new String[]{
            BLUETOOTH_GAME_PAD_NAME
    };

    public static final String[] XBOX_MODE_NAME_LIST = {
            "X-BOX",
            "XBOX",
            "WINDOWS",
            "MICROSOFT"
    };

    public static final String[] REMOTECTRL_AS_GP_DESCRIPTOR_LIST = {
            "8fc8f592930f33fcc1f11fb0203987361bb18b0c"
    };

    /** {@link InputDevice#getName()} 手柄的名称 */
    public String name;
    /** 当有多个相同的手柄时，手柄的 ID 不同，所以决定手柄唯一性的标识符为 descriptor */
    public String descriptor = "";
    /** 手柄的 ID */
    public transient int deviceId = INVALID_DEVICE_ID;
    /** 手柄的对应的用户 ID，一般为登陆用户的 ID */
    public transient int playerId = -1;
    /** 品牌名称 */
    public String brandName;
    /** 标签名，用来设置自定义手柄名称 */
    public String label;
    /** ProductId */
    public transient int productId;
    /** VendorId */
    public transient int vendorId;
    /** 是否虚拟手柄 */
    public boolean isVirtual = false;
    /** 是否支持USB_FNSW模式(Xbox Mode) */
    public boolean isModeSupported = true;
    /** 手柄的来源 */
    public int sources;
    /** 手柄的轴 */
    public Integer[] axisIds;
    /** 手柄的映射信息 */
    public KeyEventValueConverter keyMapInfo;
    /** 一个判断该手柄是否是被程序开启的标志 */
    public transient boolean hasFiredEvent = false;
    /** 该手柄的电池电量 */
    public transient long least;
    /** 该手柄关联的 deviceid */
    public List<Integer> associatedDeviceIds = new ArrayList<Integer>();
    /** 记录使用的蓝牙连接 */
    public transient SocketAddress sAddress;
    /** 设备所在的HUB端口 */
    public transient String occupiedBus;
    public transient String version;

    //迷你版本使用 手柄映射的key数量模式
    public int requiredMapKeysCount = IKeyEventFilter.STAND_MAPPING_KEY_DEFINE.length;
    //迷你版本下载配置文件的状态标志
    public boolean isDownloadingKeyMapInfo;
    public int lastKeys = 0;
    public boolean haveStandardKeys = false;

    public int fromPlatform = 1;

    /** 手柄是否可用 */
    public boolean isActive = false;
    /** 是否是键盘 */
    public boolean isKeyBoard = false;

    public GamePad() {
    }

    public GamePad(InputDevice inputDevice) {
        init(inputDevice);
    }

    /** 设备映射唯一识别符 */
    public String getIdentifier() {
        // The descriptor is preferred. Because it defaults to "", an unset or empty descriptor
        // falls back to the device name.
        return TextUtils.isEmpty(descriptor) ? name : descriptor;
    }

    public void setIdentifier(String pDescriptor) {
        this.descriptor = pDescriptor;
    }

    public String getFriendlyName() {
        return !TextUtils.isEmpty(label) ? label : name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly. Fields marked transient,
     * such as deviceId and playerId, are still written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
        dest.writeString(descriptor);
        dest.writeInt(deviceId);
        dest.writeByte(isVirtual ? (byte) 0x01 : 0x00);
        dest.writeString(label);
        dest.writeString(name);
        dest.writeInt(playerId);
        dest.writeInt(productId);
        dest.writeInt(vendorId);
        dest.writeInt(sources);
        // Only a presence flag is written, so the mapping itself never crosses the parcel.
        dest.writeByte((byte) (keyMapInfo != null ? 1 : 0));
        dest.writeInt(requiredMapKeysCount);
        dest.writeByte((byte) (haveStandardKeys ? 1 : 0));
    }

    @SuppressWarnings({"VO Object Check", "VO Set Check"})
    public GamePad(final Parcel pSource) {
        brandName = pSource.readString();
        descriptor = pSource.readString();
        deviceId = pSource.readInt();
        isVirtual = pSource.readByte() == 0x01;
        label = pSource.readString();
        name = pSource.readString();
        playerId = pSource.readInt();
        productId = pSource.readInt();
        vendorId = pSource.readInt();
        sources = pSource.readInt();
        // 映射信息标志位，映射信息本身不会被还原
        pSource.readByte();
        requiredMapKeysCount = pSource.readInt();
        haveStandardKeys = pSource.readByte() == 1;
    }

    public static final GamePadCreator CREATOR = new GamePadCreator();

    public static class GamePadCreator implements Creator<GamePad> {

        @SuppressWarnings("VO Object Check")
        @Override
        public GamePad createFromParcel(Parcel source) {
            return new GamePad(source);
        }

        @Override
        public GamePad[] newArray(int size) {
            return new GamePad[size];
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('{')
                .append("isVirtual = " + isVirtual + ",")
                .append("name = " + name + ",")
                .append("label = " + label + ",")
                .append("descriptor = " + descriptor + ",")
                .append("deviceId = " + deviceId + ",")
                .append("hasMatchedKeyMap = " + hasMatchedKeyMap() + ",")
                .append("isModeSupported = " + isModeSupported + ",")
                .append("playerId = " + playerId + ",")
                .append("vendorId = " + vendorId + ",")
                .append("productId = " + productId + ",")
                .append("brandName = " + brandName)
                .append('}')
                .append("@" + super.toString())
        ;
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GamePad)) {
            return false;
        } else {
            GamePad another = (GamePad) o;
            // Equal only when both identifiers are non-empty and match and the deviceIds match.
            // The same controller seen under a new deviceId is therefore not equal. A pad whose
            // descriptor and name are both empty equals no pad.
            return TextUtils.isEmpty(getIdentifier()) || TextUtils.isEmpty(another.getIdentifier())
                    ? false
                    : getIdentifier().equals(another.getIdentifier()) && deviceId == another.deviceId;
        }
    }

    @Override
    public int compareTo(GamePad pAnother) {
        // Orders by ascending playerId. A higher playerId and a null argument both give 1, so any
        // pad compares greater than null.
        int result = 1;
        if (pAnother != null) {
            if (playerId < pAnother.playerId) {
                result = -1;
            } else if (playerId == pAnother.playerId) {
                result = 0;
            }
        }
        return result;
    }

    /**
     * 通过 Android 自带的 API 获取手柄信息
     */
    @SuppressLint("NewApi")
    public static GamePad from(InputDevice pDevice) {
        final GamePad device = new GamePad();
        device.fromPlatform = 1;
        device.deviceId = pDevice.getId();
        device.setIdentifier(InputDeviceUtils.getDescriptor(pDevice));
        device.name = pDevice.getName();
        device.isVirtual = InputDeviceUtils.isVirtual(pDevice);
        device.sources = pDevice.getSources();
        List<Integer> axis = new ArrayList<Integer>();
        for (InputDevice.MotionRange motionRange : pDevice.getMotionRanges()) {
            // Keeps only ranges whose source carries the joystick class bit. Axes reported for
            // other sources, such as a touchpad, are dropped.
            if ((motionRange.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
                axis.add(motionRange.getAxis());
            }
        }
        device.axisIds = new Integer[axis.size()];
        axis.toArray(device.axisIds);
        // Pads with Xbox-mode names need only 8 mapped keys instead of the full standard set.
        if (isXboxMode(pDevice.getName())) {
            device.requiredMapKeysCount = 8;
        }
        return device;
    }

    /**
     * 是否有键值转换映射表
     */
    public boolean hasMatchedKeyMap() {
        return keyMapInfo != null;
    }

    /**
     * 判断当前设备名称是否为Xbox Mode模式名字
     */
    public static boolean isXboxMode(final String pName) {
        boolean isXbox = false;
        if (pName != null) {
            for (String name : XBOX_MODE_NAME_LIST) {
                // The list entries are upper case, so upper-casing the name makes the substring
                // match case-insensitive. For example, "Xbox 360 Wireless" matches "XBOX".
                if (pName.toUpperCase(Locale.getDefault()).contains(name)) {
                    isXbox = true;
                    break;
                }
            }
        }
        return isXbox;
    }

    /**
     * 是否含有安卓标准手柄按键
     */
    public boolean haveStandardKeys() {
        // A true field wins. Otherwise only an exact name match in STANDARD_GAME_PAD_NAMES counts,
        // and the field is not updated by that match.
        if (!haveStandardKeys) {
            for (int i = 0; i < STANDARD_GAME_PAD_NAMES.length; i++) {
                if (!TextUtils.isEmpty(name) && name.equals(STANDARD_GAME_PAD_NAMES[i])) {
                    return true;
                } else {
                    continue;
                }
            }
        }
        return haveStandardKeys;
    }

    /**
     * 是否是使用遥控器模拟为手柄的设备
     */
    public boolean isRemoteCtrlAsGamePad() {
        return isRemoteCtrlAsGamePad(getIdentifier());
    }

    /**
     * 是否是使用该描述字的设备为遥控器模拟为手柄
     */
    public static boolean isRemoteCtrlAsGamePad(String pDescriptor) {
        boolean isRemoteCtrlAsGamePad = false;
        if (pDescriptor != null) {
            for (String pre : REMOTECTRL_AS_GP_DESCRIPTOR_LIST) {
                // This is an exact, case-sensitive match on the whole identifier. A null
                // descriptor gives false.
                if (pre.equals(pDescriptor)) {
                    isRemoteCtrlAsGamePad = true;
                    break;
                }
            }
        }
        return isRemoteCtrlAsGamePad;
    }

    /**
     * Sets only brandName, descriptor, deviceId, sources and the key map. name, productId and
     * vendorId keep whatever values they had.
     */
    public void init(ArrayList<Mapping> keymapList, InputDevice inputDevice) {
        this.brandName = inputDevice.getName();
        this.descriptor = InputDeviceUtils.getDescriptor(inputDevice);
        this.deviceId = inputDevice.getId();
        this.sources = inputDevice.getSources();
        this.keyMapInfo = new KeyEventValueConverter(keymapList);
    }


    @SuppressLint("NewApi")
    public void init(InputDevice inputDevice) {
        // brandName and name both start as the device name. A custom label is kept separately and
        // preferred by getFriendlyName().
        this.brandName = inputDevice.getName();
        this.name = inputDevice.getName();
        this.descriptor = InputDeviceUtils.getDescriptor(inputDevice);
        this.deviceId = inputDevice.getId();
        this.sources = inputDevice.getSources();
        this.isKeyBoard = InputDeviceUtils.isKeyboard(inputDevice);
        // InputDevice.getProductId() and getVendorId() exist only from API 19, so older systems
        // look the ids up by device name. If no entry is found, both ids keep their previous
        // values.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            InputDeviceUtils.loadDeviceShellInfos();
            DeviceShellInfo deviceShellInfo = InputDeviceUtils.findDeviceShellInfo(inputDevice.getName());
            if (deviceShellInfo != null) {
                productId = deviceShellInfo.productId;
                vendorId = deviceShellInfo.vendorId;
            }

        } else {
            productId = inputDevice.getProductId();
            vendorId = inputDevice.getVendorId();
        }

    }
}
