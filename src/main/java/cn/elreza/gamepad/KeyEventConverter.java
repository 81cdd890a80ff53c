/*
 * Rewrites gamepad key events through a table from raw key codes to standard key codes, and
 * serialises that table back to JSON. Each instance loads one table, from a JSON string parsed
 * with Gson, from a list of pairs, or from raw codes given in ABXY_START_SELECT_L1_R1 order.
 * filterKeyEvent looks up each incoming code and builds a copy of the event with the mapped code.
 * Motion events pass through unchanged. toString gives the inverse view, one pair per standard
 * key, and writes the mode into the name field.
 */
package cn.elreza.gamepad;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.bean.GamePadKeyTable;
import cn.elreza.gamepad.bean.KeyMapPair;
import cn.elreza.gamepad.filter.EventTransformer;
import cn.elreza.gamepad.filter.IKeyEventFilter;
import cn.elreza.gamepad.mapping.AxesMapping;
import cn.elreza.gamepad.utils.SystemPropertyUtil;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 基于KeyMap的 Converter
 * 功能包括：根据映射表配置对分发事件进行转义
 */
public class KeyEventConverter implements IKeyEventFilter, EventTransformer {

    /**
     * 存储键改映射值（原始键值 -> 标准键值）
     */
    protected SparseIntArray keyMap;
    /**
     * 轴数值，长度为 AxesMapping 的个数
     */
    protected float[] axisValues;
    /**
     * 手柄特征值
     */
    private String descriptor;
    /**
     * 显示名称
     */
    private String name;

    /**
     * The name is kept only in this field; toString writes the mode, not this name, into the
     * table's name slot.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 映射模式，默认为 1，系统属性不为空时为 2
     */
    public int mode = 1;

    /**
     * @param map 映射表 JSON
     */
    public KeyEventConverter(String map) {
        // Each constructor allocates the map and one axis slot per AxesMapping value, so filtering
        // works even when no pairs are loaded.
        this.keyMap = new SparseIntArray();
        this.axisValues = new float[AxesMapping.values().length];
        Gson gson = new Gson();
        // map must be non-empty JSON: Gson returns null for null or empty input, and
        // getmKeyMapList would then be called on null.
        GamePadKeyTable table = gson.fromJson(map, new KeyTableFromJsonToken(this).getType());
        loadKeyMap(table.getmKeyMapList());
    }

    /** 初始化映射表
     * @param list
     */
    public KeyEventConverter(ArrayList<KeyMapPair> list) {
        this.keyMap = new SparseIntArray();
        this.axisValues = new float[AxesMapping.values().length];
        loadKeyMap(list);
    }

    /**
     * @param id 未使用
     * @param keyCodes 按 ABXY_START_SELECT_L1_R1 顺序排列的原始键值
     */
    public KeyEventConverter(String id, int[] keyCodes) {
        this.keyMap = new SparseIntArray();
        this.axisValues = new float[AxesMapping.values().length];
        ArrayList<KeyMapPair> list = new ArrayList<KeyMapPair>();
        // keyCodes[i] becomes the raw key for the i-th standard key, so keyCodes may be no longer
        // than ABXY_START_SELECT_L1_R1; a shorter array leaves the remaining standard keys
        // unmapped.
        for (int i = 0; i < keyCodes.length; i++)
            list.add(new KeyMapPair(ABXY_START_SELECT_L1_R1[i], keyCodes[i]));
        loadKeyMap(list);
    }

    /**
     * Leaves the table empty, so filterKeyEvent maps nothing and only drops SELECT.
     */
    public KeyEventConverter() {
        this.keyMap = new SparseIntArray();
        this.axisValues = new float[AxesMapping.values().length];
    }

    /**
     * 设置映射模式
     * @param mode
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** 构造映射表信息
     * @param keyPairs
     */
    private void loadKeyMap(ArrayList<KeyMapPair> keyPairs) {
        // SparseIntArray.append replaces the value when a raw key repeats, so a later pair for the
        // same raw code overrides an earlier one.
        if (keyPairs != null) {
            for (int i = 0; i < keyPairs.size(); i++) {
                int standardKey = keyPairs.get(i).getStandardKey();
                int realKey = keyPairs.get(i).getRealKey();
                keyMap.append(realKey, standardKey);
            }
        }
        for (int i = 0; i < axisValues.length; i++) {
            axisValues[i] = 0.0f;
        }
        // A non-empty sensor SDK version property forces mode 2 on every load, over the default 1;
        // a later setMode call can still change it.
        if (!TextUtils.isEmpty(SystemPropertyUtil.getSensorSdkVersion())) {
            mode = 2;
        }
    }


    /**
     * 特征值
     * @return
     */
    public String getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * MotionEvent过滤器
     *
     * @param motionEvent
     * @return
     */
    @Override
    public MotionEvent filterMotionEvent(MotionEvent motionEvent) {
        // DO NOTHING
        return motionEvent;
    }

    /**
     * KeyEvent过滤器
     *
     * @param keyEvent
     * @return
     */
    @Override
    public KeyEvent filterKeyEvent(KeyEvent keyEvent) {
        // SparseIntArray.get returns 0 for a missing key, so 0 means unmapped, and a pair whose
        // standard key is 0 acts as if absent. For example, with raw 188 mapped to standard 96, an
        // event with code 188 comes back as a new event with code 96.
        int code = keyMap.get(keyEvent.getKeyCode());
        if (code != 0) {
            // A new event is built rather than the original being changed; every field except the
            // key code is copied, including scan code, flags and source.
            return new KeyEvent(keyEvent.getDownTime(), keyEvent.getEventTime(), keyEvent.getAction(), code,
                keyEvent.getRepeatCount(), keyEvent.getMetaState(), keyEvent.getDeviceId(),
                keyEvent.getScanCode(), keyEvent.getFlags(), keyEvent.getSource());
        }
        // An unmapped SELECT is swallowed by returning null, so callers must treat null as
        // consumed. A raw code that is mapped, even to SELECT, returns above and never reaches
        // this check.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BUTTON_SELECT) {
            Log.d("KeyEventValueConverter", "filter select KEYCODE_BUTTON_SELECT : ");
            return null;
        }
        return keyEvent;
    }

    /**
     * InputEvent过滤器
     *
     * @param inputEvent
     * @return
     */
    @Override
    public InputEvent filterInputEvent(InputEvent inputEvent) {
        // An event is never both a KeyEvent and a MotionEvent, so at most one filter runs; a
        // KeyEvent filtered to null fails the second instanceof and null is returned.
        InputEvent value = inputEvent;
        if (value instanceof KeyEvent) {
            value = filterKeyEvent((KeyEvent) value);
        }
        if (value instanceof MotionEvent) {
            value = filterMotionEvent((MotionEvent) value);
        }
        return value;
    }

    /**
     * 映射信息是否有效
     * @param count 映射表个数阈值
     * @return
     */
    public boolean hasKeyCount(int count) {
        // Counts distinct raw keys, since duplicates collapse into one entry; for example, three
        // pairs sharing one raw code give a size of 1.
        if (keyMap.size() >= count) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 映射信息
     *
     * @return
     */
    @Override
    public String toString() {
        // The JSON holds the descriptor, the mode as the name string (for example "2"), and the
        // pairs in ABXY_START_SELECT_L1_R1 order; mapped standard keys outside that list are left
        // out.
        GamePadKeyTable gamePadKeyTable = new GamePadKeyTable();
        gamePadKeyTable.setmDescriptor(descriptor);
        gamePadKeyTable.setmName(mode+"");
        ArrayList<KeyMapPair> keyMapList = new ArrayList<KeyMapPair>();
        for (int i = 0; i < ABXY_START_SELECT_L1_R1.length; i++) {
            // Looks up the raw key mapped to each standard key. If several raw keys map to the
            // same standard key, indexOfValue picks the lowest one.
            // A standard key that no raw key maps to is left out.
            if (keyMap.indexOfValue(ABXY_START_SELECT_L1_R1[i]) < 0) {
                continue;
            }
            KeyMapPair keyMapPair = new KeyMapPair(ABXY_START_SELECT_L1_R1[i], keyMap.keyAt(keyMap.indexOfValue(ABXY_START_SELECT_L1_R1[i])));
            keyMapList.add(keyMapPair);
        }
        gamePadKeyTable.setmKeyMapList(keyMapList);
        Gson gson = new Gson();
        // The token only gives Gson the GamePadKeyTable type for serialising.
        String strJson = gson.toJson(gamePadKeyTable,new KeyTableToJsonToken(this).getType());
        return strJson;
    }

}
