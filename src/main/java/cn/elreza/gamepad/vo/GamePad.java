/*
 * Describes one input device as a game pad. from() and init() fill it from an InputDevice, and the
 * key-map, standard-key, Xbox-name and remote-control checks read its name, descriptor and keyMap.
 * Parcelable support carries a fixed subset of fields across processes. getIdentifier is shared by
 * equals, hashCode and isRemoteCtrlAsGamePad, so a descriptor change alters all three together.
 * Fields are public and mutable, so a pad stored in a hashed collection must not have its
 * descriptor, name or deviceId changed while it is there.
 */
package cn.elreza.gamepad.vo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.InputDevice;

import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.KeyEventConverter;
import cn.elreza.gamepad.bean.KeyMapPair;
import cn.elreza.gamepad.utils.DeviceShellInfo;
import cn.elreza.gamepad.utils.InputDeviceUtils;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 游戏手柄对象，包含游戏手柄的一些基本信息
 * <p/>
 * Describes one input device as a game pad. Ordering goes by playerId, while equality needs both
 * the identifier and deviceId.
 */
public class GamePad implements Parcelable, Comparable<GamePad> {
    private static final boolean debug = GamePadManager.isDEBUG();
    /**
     * Integer.MIN_VALUE marks a deviceId not yet taken from a device; deviceId holds it until
     * from, init or the Parcel constructor sets one.
     */
    public static final int INVALID_DEVICE_ID = Integer.MIN_VALUE;

    /**
     * 手柄是否可用
     * <p/>
     * transient affects only Java serialization. writeToParcel still writes deviceId, playerId,
     * productId and vendorId.
     */
    public transient boolean enabled = false;
    /** 品牌名称 */
    public String brandName;
    public int type = 1;
    /** 手柄的 ID */
    public transient int deviceId = INVALID_DEVICE_ID;
    /**
     * Defaults to 8; hasMatchedKeyMap asks keyMap whether it covers this many keys.
     */
    public int buttonCount = 0x08;
    public List<Integer> keyCodes = new ArrayList<Integer>();
    /** 是否虚拟手柄 */
    public boolean isVirtual = false;
    /** 是否支持USB_FNSW模式(Xbox Mode) */
    public boolean isModeSupported = true;
    /** {@link InputDevice#getName()} 手柄的名称 */
    public String name;

    /** 标签名，用来设置自定义手柄名称 */
    public String label;
    /** 当有多个相同的手柄时，手柄的 ID 不同，所以决定手柄唯一性的标识符为 descriptor */
    public String descriptor = "";
    /** 手柄的轴 */
    public Integer[] motionAxes;
    public int flags = 0;
    /** 手柄的来源 */
    public int sources;
    /** 手柄的映射信息 */
    public KeyEventConverter keyMap;
    public transient String tag;
    public transient long timestamp;
    public transient SocketAddress socketAddress;
    /** VendorId */
    public transient int vendorId;
    /** ProductId */
    public transient int productId;
    public boolean standardKeys = false;
    /**
     * Stays -1 until assigned; compareTo orders by this value, so unassigned pads sort before any
     * pad with a non-negative playerId.
     */
    public transient int playerId = -1;
    public boolean active = false;
    /** 是否是键盘 */
    public boolean isKeyBoard = false;
    /** 一个判断该手柄是否是被程序开启的标志 */
    public transient boolean hasFiredEvent = false;
    /** 该手柄的电池电量 */
    public transient long least;
    /** 该手柄关联的 deviceid */
    public List<Integer> associatedDeviceIds = new ArrayList<Integer>();
    /** 设备所在的HUB端口 */
    public transient String occupiedBus;
    public transient String version;
    //迷你版本下载配置文件的状态标志
    public boolean isDownloadingKeyMapInfo;
    public int lastKeys = 0;

    /**
     * Falls back to name while descriptor is null or empty, so a pad with only its name set uses
     * that name as its identifier.
     */
    public String getIdentifier() {
        return TextUtils.isEmpty(descriptor) ? name : descriptor;
    }

    public void setIdentifier(String deviceDescriptor) {
        descriptor = deviceDescriptor;
    }

    /**
     * A non-empty label overrides name for display; otherwise name is returned, which may be null.
     */
    public String getFriendlyName() {
        return !TextUtils.isEmpty(label) ? label : name;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 13 values in a fixed order that GamePad(Parcel) reads back one for one, so changing a
     * write without the matching read shifts every later field. keyMap travels only as a presence
     * byte, and type, keyCodes, motionAxes and enabled are not written, so an unparcelled pad has
     * them at their defaults.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
        dest.writeString(descriptor);
        dest.writeInt(deviceId);
        dest.writeByte((byte) (isVirtual ? 1 : 0));
        dest.writeString(label);
        dest.writeString(name);
        dest.writeInt(playerId);
        dest.writeInt(productId);
        dest.writeInt(vendorId);
        dest.writeInt(sources);
        dest.writeByte((byte) (keyMap != null ? 1 : 0));
        dest.writeInt(buttonCount);
        dest.writeByte((byte) (standardKeys ? 1 : 0));
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild GamePad objects from a
     * Parcel, so it must keep that name and stay non-null.
     */
    public static final GamePadCreator CREATOR = new GamePadCreator();

    public static class GamePadCreator implements Creator<GamePad> {

        @Override
        public GamePad createFromParcel(Parcel source) {
            return new GamePad(source);
        }

        @Override
        public GamePad[] newArray(int size) {
            return new GamePad[size];
        }
    }

    public GamePad() {

    }

    /**
     * Reads in the order writeToParcel writes; keyMap stays null because only its flag byte is
     * stored.
     */
    public GamePad(Parcel parcel) {
        brandName = parcel.readString();
        descriptor = parcel.readString();
        deviceId = parcel.readInt();
        isVirtual = parcel.readByte() == 1;
        label = parcel.readString();
        name = parcel.readString();
        playerId = parcel.readInt();
        productId = parcel.readInt();
        vendorId = parcel.readInt();
        sources = parcel.readInt();
        // 键位映射标记只写不读，这里跳过该字节
        parcel.readByte();
        buttonCount = parcel.readInt();
        standardKeys = parcel.readByte() == 1;
    }

    /**
     * Goes through init(device), so brandName, isKeyBoard and the vendor and product ids are set,
     * unlike with from().
     */
    public GamePad(InputDevice device) {
        init(device);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // super.toString() is Object's class@hash form, and since hashCode is overridden, the
        // suffix comes from identifier and deviceId, so equal pads print the same suffix.
        b.append('{')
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
                .append("@" + super.toString());
        return b.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof GamePad) {
            GamePad other = (GamePad) o;
            // Both identifiers must be non-empty and match, and deviceIds must be equal, so one
            // device seen under two deviceIds gives two unequal pads.
            return !TextUtils.isEmpty(getIdentifier()) && !TextUtils.isEmpty(other.getIdentifier()) &&
                    getIdentifier().equals(other.getIdentifier()) && this.deviceId == other.deviceId;
        }
        return false;
    }

    /**
     * From the same identifier and deviceId that equals compares, so equal pads hash alike.
     */
    @Override
    public int hashCode() {
        String identifier = getIdentifier();
        // Worked example: an identifier hashing to 100 with deviceId 5 gives 31 * 100 + 5 = 3105;
        // int overflow wraps silently.
        return 31 * (identifier == null ? 0 : identifier.hashCode()) + deviceId;
    }

    @Override
    public int compareTo(GamePad another) {
        if (another != null) {
            // Ascending by playerId, so pads with ids 2, -1 and 0 sort as -1, 0, 2; a null
            // argument makes this pad the greater.
            return (this.playerId < another.playerId) ? -1 : ((this.playerId == another.playerId) ? 0 : 1);
        } else {
            return 1;
        }
    }

    /**
     * 通过 Android 自带的 API 获取手柄信息
     */
    @SuppressLint("NewApi")
    public static GamePad from(InputDevice device) {
        // Unlike init(device), this leaves brandName, productId, vendorId and isKeyBoard at their
        // defaults, but fills isVirtual and motionAxes.
        GamePad gamePad = new GamePad();
        gamePad.type = 1;
        gamePad.deviceId = device.getId();
        gamePad.setIdentifier(InputDeviceUtils.getDeviceDescriptor(device));
        gamePad.name = device.getName();
        gamePad.isVirtual = InputDeviceUtils.isVirtualDevice(device);
        gamePad.sources = device.getSources();
        List<Integer> axes = new ArrayList<Integer>();
        for (InputDevice.MotionRange motion : device.getMotionRanges()) {
            // Keeps only ranges whose source has the joystick class bit, so ranges from other
            // sources of the same device are skipped; an axis reported by several joystick sources
            // is added once per range.
            if ((motion.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
                axes.add(motion.getAxis());
            }
        }
        // The array is sized to the matched axes, so a device with no joystick ranges gets an
        // empty array, not null.
        gamePad.motionAxes = new Integer[axes.size()];
        axes.toArray(gamePad.motionAxes);
        if (isXboxMode(device.getName())) {
            gamePad.buttonCount = 0x08;
        }
        return gamePad;
    }

    /**
     * 是否有键值转换映射表
     * <p/>
     * True when keyMap covers buttonCount, when the name is a standard one, or when the name looks
     * like an Xbox pad.
     */
    public boolean hasMatchedKeyMap() {
        return (this.keyMap != null && this.keyMap.hasKeyCount(buttonCount)) || haveStandardKeys() || isXboxMode(name);
    }

    /**
     * isXboxMode upper-cases the name before searching, so these fragments must stay upper case to
     * match.
     */
    public static final String XBOX_MODE_NAME_LIST[] = new String[]{"X-BOX", "XBOX", "WINDOWS", "MICROSOFT"};

    /**
     * 判断当前设备名称是否为Xbox Mode模式名字
     * <p/>
     * Case-insensitive substring match in the default locale. For example, "Microsoft X-Box 360
     * pad" matches. A null name gives false.
     */
    public static boolean isXboxMode(String name) {
        if (name != null) {
            for (String it : XBOX_MODE_NAME_LIST) {
                if (name.toUpperCase(Locale.getDefault()).contains(it)) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 是否含有安卓标准手柄按键
     * <p/>
     * A set flag wins. Otherwise only an exact name match counts, and the flag itself is not
     * updated.
     */
    public boolean haveStandardKeys() {
        if (!standardKeys) {
            for (int i = 0; i < STANDARD_GAME_PAD_NAMES.length; i++) {
                if (!TextUtils.isEmpty(name) && name.equals(STANDARD_GAME_PAD_NAMES[i])) {
                    return true;
                }
            }
        }
        return standardKeys;
    }

    /**
     * 是否是使用遥控器模拟为手柄的设备
     */
    public boolean isRemoteCtrlAsGamePad() {
        return isRemoteCtrlAsGamePad(getIdentifier());
    }

    /**
     * 是否是使用该描述字的设备为遥控器模拟为手柄
     * <p/>
     * Needs an exact match against the descriptor list. Null gives false.
     */
    public static boolean isRemoteCtrlAsGamePad(String identifier) {
        if (identifier != null) {
            for (String it : REMOTECTRL_AS_GP_DESCRIPTOR_LIST) {
                if (it.equals(identifier)) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    public static final String BLUETOOTH_GAME_PAD_NAME = "Broadcom Bluetooth HID";
    /**
     * haveStandardKeys compares names to these entries with equals, so case and spacing must match
     * exactly.
     */
    public static final String[] STANDARD_GAME_PAD_NAMES = new String[]{BLUETOOTH_GAME_PAD_NAME};
    /**
     * isRemoteCtrlAsGamePad compares with equals, so entries must be whole identifiers, not
     * fragments.
     */
    public static final String REMOTECTRL_AS_GP_DESCRIPTOR_LIST[] = new String[]{
            "8fc8f592930f33fcc1f11fb0203987361bb18b0c",
    };


    /**
     * 自定义个性化适配
     */
    public void init(ArrayList<KeyMapPair> list, InputDevice device) {
        // name, productId and vendorId are left as they were.
        this.brandName = device.getName();
        // Replacing descriptor changes getIdentifier and so equality and hashing; keyMap is
        // replaced by a new converter built from list.
        this.descriptor = InputDeviceUtils.getDeviceDescriptor(device);
        this.deviceId = device.getId();
        this.sources = device.getSources();
        this.keyMap = new KeyEventConverter(list);
    }

    /**
     * 从输入设备读取名称、描述符、设备ID、来源、是否键盘及厂商/产品ID
     */
    public void init(InputDevice device) {
        brandName = device.getName();
        name = device.getName();
        descriptor = InputDeviceUtils.getDeviceDescriptor(device);
        deviceId = device.getId();
        sources = device.getSources();
        isKeyBoard = InputDeviceUtils.isKeyboard(device);
        // InputDevice.getProductId and getVendorId exist only from API 19 (KITKAT). Older systems
        // call groupDevicesByBus before findDeviceByName, and when no entry matches, productId and
        // vendorId keep their previous values.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            InputDeviceUtils.groupDevicesByBus();
            DeviceShellInfo  deviceShellInfo = InputDeviceUtils.findDeviceByName(device.getName());
            if(deviceShellInfo != null) {
                productId = deviceShellInfo.productId;
                vendorId = deviceShellInfo.vendorId;
            }

        } else {
            productId = device.getProductId();
            vendorId = device.getVendorId();
        }
    }
}
