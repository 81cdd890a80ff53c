package cn.elreza.gamepad;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import cn.elreza.gamepad.input.DeviceChangeListener;
import cn.elreza.gamepad.input.InputDeviceProvider;
import cn.elreza.gamepad.keyboard.GeneralKeyboardConverter;
import cn.elreza.gamepad.bean.Mapping;
import cn.elreza.gamepad.bean.MappingBean;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.legacy.LegacyInputManager;
import cn.elreza.gamepad.statistics.StatisticsReporter;
import cn.elreza.gamepad.statistics.StatisticsReporterImpl;
import cn.elreza.gamepad.filter.DoubleKeyInputFilter;
import cn.elreza.gamepad.filter.EnterBackKeyInputFilter;
import cn.elreza.gamepad.filter.IKeyEventFilter;
import cn.elreza.gamepad.filter.StartKeyFilter;
import cn.elreza.gamepad.mapping.MappingApi;
import cn.elreza.gamepad.utils.ApiLevelUtils;
import cn.elreza.gamepad.utils.CodecUtils;
import cn.elreza.gamepad.utils.GamePadLog;
import cn.elreza.gamepad.utils.InputDeviceUtils;
import cn.elreza.gamepad.utils.PlayerUtil;
import cn.elreza.gamepad.utils.ResourceUtil;
import cn.elreza.gamepad.utils.SharedPrefsUtil;
import cn.elreza.gamepad.utils.SignUtils;
import cn.elreza.gamepad.utils.SystemPropertyUtil;
import cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl;
import cn.elreza.gamepad.virtual.VirtualGamePadManger;
import cn.elreza.gamepad.vo.GamePad;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

/**
 * 提供手柄事件分发，管理手柄链接，手柄拔出，映射管理的类
 */
public class GamePadManager {
    private static final String TAG = "GamePadManager";
    private static boolean DEBUG = ConfigBuilder.debug;
    public static final int PROVIDER_ANDROID = 0;
    public static final int PROVIDER_ALIBABA = 1;
    public static final int EVENT_MODE_SYSTEM = 1;
    public static final int EVENT_MODE_GAME = 0;
    public static final int EVENT_MODE_MAPPING = 2;

    public final static int SYSTEM_ANDROID = 1;
    public final static int SYSTEM_ALIBABA = 2;
    /**
     * Shared sentinel instances. The dispatch methods return them when an event was consumed or
     * dropped, instead of null.
     */
    public static final KeyEvent UNVAILE_KEYEVENT = new KeyEvent(-1, 0);
    @SuppressLint("Recycle")
    public static final MotionEvent UNVAILE_MOTIONEVENT = MotionEvent.obtain(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

    public static final int SCANCODE_FAKE = 9527;
    public static final int SCANCODE_MONTION2KEYEVENT = 9529;
    public static final int SOURCE_VIRTUAL = 9528;

    /**
     * Keyed by input device id. A device has a player only after addPlayer or addVirtualPlayer.
     */
    private SparseArray<Player> playerDeviceIdMap = new SparseArray<Player>();

    /**
     * Keyed by input device id. It holds every usable pad that was added, whether or not it has a
     * player yet.
     */
    private SparseArray<GamePad> GamePads = new SparseArray<GamePad>();

    private static GamePadManager mInstance;

    /**
     * Stack extends Vector, so for-each and index loops notify listeners in registration order.
     */
    private Stack<OnPlayerListener> mOnPlayerListenerList = new Stack<>();
    private Stack<OnGamePadListener> mOnGamePadListenerList = new Stack<>();

    /**
     * The values match EVENT_MODE_GAME, EVENT_MODE_SYSTEM and EVENT_MODE_MAPPING. The default of 0
     * is game mode.
     */
    private int mode = 0;// 0事件转化 1去映射 2为不拦截任何事件为原来的事件 不支持映射 传递给系统

    private ArrayList<MappingBean> mTVHandKeyValueList = new ArrayList<MappingBean>();

    private static ConfigBuilder mConfigBuilder = new ConfigBuilder();
    private static boolean hasConfig = false;

    private static final DoubleKeyInputFilter mDoubleKeyInputFilter = new DoubleKeyInputFilter();
    private static final EnterBackKeyInputFilter mEnterBackKeyInputFilter = new EnterBackKeyInputFilter();
    private static final StartKeyFilter mStartKeyFilter = new StartKeyFilter();

    private LegacyInputManager mLowJellyBeanInputManager;
	private Context context;
    InputDeviceProvider inputManger;

    /**
     * 适配android 和 阿里两种机顶盒手柄api的不同
     */
    private static int system = SYSTEM_ANDROID;

    private static boolean isSurptVGP = false;

    private StatisticsReporter mStatisticsGamePad;

    DeviceChangeListener baseGamePadDeviceListener;

    private InputDeviceUtils mInputDeviceUtils;

    public GamePadManager(Context context, int system) {
        this.context = context;
        // A failed signature check is only printed, and construction continues.
        try {
            SignUtils.verifySign(context, mConfigBuilder.getKeyKOAppKey());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        initKeyMappingTables(context);
        if (isSurptVGP) {
            VirtualGamePadManger.getInstacnce(context.getApplicationContext());
        }
        mStatisticsGamePad = new StatisticsReporterImpl(context);
        mStatisticsGamePad.start();
        if (mStatisticsGamePad != null) {
            mStatisticsGamePad.reportStart("", "", String.valueOf(system), String.valueOf(0));
        }
        mInputDeviceUtils = new InputDeviceUtils();
        // Every system value, including SYSTEM_ALIBABA, takes the default branch and looks devices
        // up through InputDevice.getDevice.
        switch (system) {
            default:
                inputManger = new InputDeviceProvider() {
                    @Override
                    public InputDevice getInputDevice(int id) {
                        return InputDevice.getDevice(id);
                    }
                };
                initInputManager(context);
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initInputManager(Context context) {
        // Devices already attached are replayed through onDeviceAdded before the listener is
        // registered, so they get GamePad entries too. A null handler makes InputManager deliver
        // callbacks on the calling thread's looper.
        if (ApiLevelUtils.isInputManagerSupported()) {
            InputManager inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
            baseGamePadDeviceListener = new GamePadDeviceListener(context);
            for (int i = 0; i < inputManager.getInputDeviceIds().length; i++) {
                baseGamePadDeviceListener.onDeviceAdded(inputManager.getInputDevice(inputManager.getInputDeviceIds()[i]));
            }
            // The cast holds because GamePadDeviceListener implements both InputDeviceListener and
            // DeviceChangeListener.
            inputManager.registerInputDeviceListener((InputManager.InputDeviceListener) baseGamePadDeviceListener, null);
        } else {// not support
            baseGamePadDeviceListener = new LegacyGamePadDeviceListener(context);
            mLowJellyBeanInputManager = LegacyInputManager.getInstance();
            mLowJellyBeanInputManager.register(baseGamePadDeviceListener);
        }

    }

    /**
     * 初始化内置的预埋的KeyEventValueConverter
     */
    private void initKeyMappingTables(Context context) {
        // Any read, decode or parse failure keeps the empty table, so lookups skip straight to
        // keyboard and network mapping.
        try {
            String string = "/config.dat";
            String encrypeJson = ResourceUtil.readResourceText(string);
            encrypeJson = CodecUtils.decode(encrypeJson);
            ArrayList<MappingBean> temp = new Gson().fromJson(encrypeJson, new TypeToken<ArrayList<MappingBean>>() {
            }.getType());
            if (temp != null) {
                mTVHandKeyValueList = temp;
            } else {
                if (DEBUG) {
                    GamePadLog.logWarn(TAG, "initKeyMappingTables fail");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static boolean isDEBUG() {
        return DEBUG;
    }

    /**
     * 请在Application中先执行getInstance(context)
     *
     * @param application
     * @return
     */
    public static GamePadManager getInstance(Context application) {
        // The system type is chosen once, on the first call: an empty sensor SDK version means
        // SYSTEM_ANDROID, otherwise SYSTEM_ALIBABA. Later calls return the same instance and
        // ignore the context.
        if (mInstance == null) {
            system = TextUtils.isEmpty(SystemPropertyUtil.getSensorSdkVersion()) ? SYSTEM_ANDROID : SYSTEM_ALIBABA;
            mInstance = new GamePadManager(application, system);
        }
        return mInstance;
    }

    public static GamePadManager getInstance() {
        if (mInstance == null) {
            throw new NullPointerException("mInstance is null,must getInstance(Context context) at first");
        }
        return mInstance;
    }

    /**
     * Resetting hasConfig lets config be applied again. Only player listeners are cleared; gamepad
     * listeners, device registrations, players and the singleton instance remain.
     */
    public void destory() {
        if (mConfigBuilder != null && mConfigBuilder.isSurroptVGP()) {
            VirtualGamePadManger.getInstacnce(context).stop();
        }
        hasConfig = false;
        mOnPlayerListenerList.clear();
    }

    /**
     * 判断设备是否为可用的手柄或键盘
     *
     * @param pInputDevice
     * @return
     */
    public boolean isUtilizableGamepad(InputDevice pInputDevice) {
        if (pInputDevice == null)
            return false;

        if (!InputDeviceUtils.isGamepad(pInputDevice) && !InputDeviceUtils.isKeyboard(pInputDevice)) {
            return false;
        }
        return true;
    }

    class LegacyGamePadDeviceListener implements DeviceChangeListener {
        LegacyGamePadDeviceListener(Context context) {
            this.context = context;
        }

        Context context;

        @Override
        public void onDeviceAdded(InputDevice inputDevice) {
            GamePadManager.this.onInputDeviceAdded(inputDevice);
        }

        @Override
        public void onDeviceRemoved(InputDevice inputDevice) {
            if (inputDevice == null) {
                return;
            }
            removePlayer(inputDevice.getId());
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    class GamePadDeviceListener implements InputManager.InputDeviceListener, DeviceChangeListener {
        GamePadDeviceListener(Context context) {
            this.context = context;
        }

        Context context;

        @Override
        public void onDeviceAdded(InputDevice inputDevice) {
            GamePadManager.this.onInputDeviceAdded(inputDevice);
        }

        @Override
        public void onDeviceRemoved(InputDevice inputDevice) {
            // This path removes only the GamePad; a player for this device stays in
            // playerDeviceIdMap. The system removal callback below uses removePlayer, which
            // removes both.
            if (inputDevice == null) {
                return;
            }
            removeGamePad(inputDevice.getId());
        }

        /**
         * The Player entry is kept, so it keeps referring to the GamePad object it was created
         * with. The re-add stores a new GamePad with a freshly resolved converter.
         */
        public void onDeviceChanged(InputDevice inputDevice) {
            onDeviceRemoved(inputDevice);
            onDeviceAdded(inputDevice);
        }

        @Override
        public void onInputDeviceAdded(int id) {
            onDeviceAdded(inputManger.getInputDevice(id));
        }

        @Override
        public void onInputDeviceRemoved(int id) {
            removePlayer(id);
        }

        @Override
        public void onInputDeviceChanged(int id) {
            onDeviceChanged(inputManger.getInputDevice(id));
        }
    }

    /**
     * 添加一个虚拟的Player p
     *
     * @param pPad
     */
    public void addVirtualPlayer(GamePad pPad) {
        // Any existing pad for this id is replaced. A new player with a new id is always created,
        // even if the device already had one.
        GamePads.put(pPad.deviceId, pPad);
        addPlayer(pPad.deviceId);
    }

    /**
     * 添加一个虚拟的Player player
     *
     * @param player
     */
    public void addVirtualPlayer(Player player) {
        if (player == null) {
            if (DEBUG) {
                GamePadLog.logInfo(TAG, "addVirtualPlayer,player is null");
            }
            return;
        }
        if (player.getGamePad() != null) {
            GamePads.put(player.getGamePad().deviceId, player.getGamePad());
        }
        if (playerDeviceIdMap.get(player.getGamePad().deviceId) == null) {
            player.id = genPlayerId();
            playerDeviceIdMap.put(player.getGamePad().deviceId, player);
            notifiPlayerAdd(player);
        }
        if (DEBUG) {
            GamePadLog.logInfo(TAG, "addVirtualPlayer,player:" + player.id);
        }
    }

    /**
     * 移除一个虚拟的Player deviceID
     *
     * @param deviceID
     */
    public void removeVirtualPlayer(int deviceID) {
        removePlayer(deviceID);
    }

    /**
     * 添加一个Player
     *
     * @param deviceID
     */
    private void addPlayer(int deviceID) {
        // The player is linked both ways: the pad gets the player id and is marked active.
        Player player = new Player();
        GamePad mGamePad = GamePads.get(deviceID);
        if (mGamePad == null) {
            GamePadLog.logWarn("gamePad is null");
            return;
        }
        player.setGamePad(mGamePad);
        player.setId(genPlayerId());
        mGamePad.playerId = player.getId();
        mGamePad.isActive = true;
        playerDeviceIdMap.put(deviceID, player);
        notifiPlayerAdd(player);
        if (DEBUG) {
            GamePadLog.logInfo(TAG, "addPlayer,deviceID:" + deviceID);
        }
    }

    /**
     * 删除一个Player
     *
     * @param id
     */
    private void removePlayer(int id) {
        setInputDeviceDead(id);
        removeGamePad(id);
        if (DEBUG) {
            GamePadLog.logInfo(TAG, "onInputDeviceRemoved,id:" + id);
        }
    }

    /**
     * 删除一个GamePad
     *
     * @param id
     */
    private void removeGamePad(int id) {
        // Gamepad listeners are notified even when no pad existed for this id.
        GamePads.remove(id);
        for (OnGamePadListener onGamePadListener : mOnGamePadListenerList) {
            onGamePadListener.onGamePadRemove(id);
        }
    }

    /**
     * Returns true only for virtual-source events or when this call created a new player. The
     * virtual check compares the whole source value for equality with SOURCE_VIRTUAL.
     */
    private boolean setInputDeviceAlive(final InputEvent pEvent) {
        /**
         * 虚拟手柄的事件直接返回true
         */
        if (pEvent.getSource() == SOURCE_VIRTUAL) {
            return true;
        }
        InputDevice d = pEvent.getDevice();
        if (d == null) {
            if (DEBUG) {
                GamePadLog.logWarn(TAG, "device is null");
            }
            return false;
        }
        int id = d.getId();
        // addPlayer does nothing if no GamePad exists for this id, so input from a device that was
        // never added produces no player.
        if (playerDeviceIdMap.indexOfKey(id) < 0 && isUtilizableGamepad(d)) {
            addPlayer(id);
            return true;
        }
        return false;
    }

    /**
     * 生成一个可用的PlayerId
     *
     * @return
     */
    private int genPlayerId() {
        return PlayerUtil.genPlayerId(playerDeviceIdMap);
    }

    /**
     * 置死一个设备
     *
     * @param deviceID
     */
    private void setInputDeviceDead(int deviceID) {
        // Player listeners hear about the exit only if a player existed for this device.
        if (playerDeviceIdMap.get(deviceID) != null) {
            Player mPlayer = playerDeviceIdMap.get(deviceID);
            playerDeviceIdMap.remove(deviceID);
            notifiPlayerRemove(mPlayer);
            if (DEBUG) {
                GamePadLog.logInfo(TAG, "setInputDeviceDead" + deviceID);
            }
        }
    }

    /**
     * 直接返回KeyEvent，不做处理
     */
    public final KeyEvent dispatchKeyEventPreIme(KeyEvent pEvent) {
        return pEvent;
    }

    /**
     * 注入 Activity的MotionEvent事件到SDK
     */
    public final MotionEvent dispatchGenericMotionEvent(MotionEvent ev, Window.Callback callback) {
        InputDevice d = ev.getDevice();
        if (d == null) {
            GamePadLog.logWarn(TAG, "ev.getDevice() is null");
            return UNVAILE_MOTIONEVENT;
        }
        setInputDeviceAlive(ev);
        if (mLowJellyBeanInputManager != null) {
            mLowJellyBeanInputManager.refresh();
        }
        // When the motion event translates into key events, they are dispatched through the given
        // callback and the motion itself is consumed, whatever the mode.
        ArrayList<KeyEvent> keyEvents = mInputDeviceUtils.motionEventToKeyEvents(ev);
        if (keyEvents.size() > 0) {
            for (KeyEvent keyEvent : keyEvents) {
                callback.dispatchKeyEvent(keyEvent);
            }
            return UNVAILE_MOTIONEVENT;
        }
        // Mode 0 is EVENT_MODE_GAME, so the inner mode check always holds. In this mode every
        // motion event is consumed, whether or not the device is a player or a listener exists. In
        // all other modes the event is returned to the caller.
        if (mode == 0) {
            if (playerDeviceIdMap.get(d.getId()) != null) {
                if (mode == EVENT_MODE_GAME) {
                    if (!mOnPlayerListenerList.isEmpty()) {
                        for (OnPlayerListener Listener : mOnPlayerListenerList) {
                            Listener.onPlayerMotionEvent(playerDeviceIdMap.get(d.getId()), ev);
                        }
                        return UNVAILE_MOTIONEVENT;
                    }
                }
            }
            return UNVAILE_MOTIONEVENT;
        } else {
            return ev;
        }
    }

    /**
     * 注入 Activity的MotionEvent事件到到SDK
     */
    public final MotionEvent dispatchGenericMotionEvent(MotionEvent ev) {
        if (DEBUG) {
            GamePadLog.logInfo(TAG, "dispatchGenericMotionEvent start");
        }
        InputDevice d = ev.getDevice();
        if (d == null) {
            GamePadLog.logWarn(TAG, "ev.getDevice() is null");
            return UNVAILE_MOTIONEVENT;
        }
        setInputDeviceAlive(ev);
        if (mLowJellyBeanInputManager != null) {
            mLowJellyBeanInputManager.refresh();
        }
        // Here the translated key events go through this manager's own dispatchKeyEvent, not a
        // window callback, and their results are discarded.
        ArrayList<KeyEvent> keyEvents = mInputDeviceUtils.motionEventToKeyEvents(ev);
        if (keyEvents.size() > 0) {
            for (KeyEvent keyEvent : keyEvents) {
                dispatchKeyEvent(keyEvent);
            }
            return UNVAILE_MOTIONEVENT;
        }
        // Mode 0 is EVENT_MODE_GAME, so the inner mode check always holds. Motion events are
        // consumed in this mode even without a player or listener.
        if (mode == 0) {
            if (playerDeviceIdMap.get(d.getId()) != null) {
                if (mode == EVENT_MODE_GAME) {
                    if (!mOnPlayerListenerList.isEmpty()) {
                        for (OnPlayerListener Listener : mOnPlayerListenerList) {
                            Listener.onPlayerMotionEvent(playerDeviceIdMap.get(d.getId()), ev);
                        }
                        return UNVAILE_MOTIONEVENT;
                    }
                }
            }
            return UNVAILE_MOTIONEVENT;
        } else {
            if (DEBUG) {
                GamePadLog.logDebug(TAG, "dispatchGenericMotionEvent,re delivery to system");
            }
            return ev;
        }
    }

    /**
     * 注入 Activity的KeyEvent事件到到SDK
     */
    public final KeyEvent dispatchKeyEvent(KeyEvent pEvent) {
        if (DEBUG) {
            GamePadLog.logInfo(TAG, "dispatchKeyEvent start");
        }
        // An event tagged with SCANCODE_FAKE is swallowed before any filter, device registration
        // or player lookup. It never reaches listeners or the system.
        if (pEvent.getScanCode() == GamePadManager.SCANCODE_FAKE) {
            if (DEBUG) {
                GamePadLog.logWarn(TAG, "dispatchKeyEvent event SCanCode_FAKE");
            }
            return UNVAILE_KEYEVENT;
        }
        // The double-key filter runs before the device is registered, so an event it drops never
        // creates a player.
        if (mDoubleKeyInputFilter.filter(pEvent) == null) {
            return UNVAILE_KEYEVENT;
        }
        KeyEvent event = pEvent;
        // Only events whose key code and scan code are both nonzero go through player routing. Any
        // event with a zero in either is handed back unchanged at the else branch, so it reaches
        // the system without filters, conversion or listeners.
        if (pEvent.getKeyCode() != 0 && pEvent.getScanCode() != 0) {
            // setInputDeviceAlive registers an unseen gamepad or keyboard as a player as a side
            // effect, and returns false for a device that is already a player. The event is
            // dropped only when no player was just added and it has no device. Virtual-source
            // events always pass this check.
            if (!setInputDeviceAlive(pEvent) && pEvent.getDevice() == null) {
                return UNVAILE_KEYEVENT;
            }
            // This is null for devices that are not players. A non-virtual event from such a
            // device skips the block below and is returned unchanged at the end of the method.
            Player mPlayer = playerDeviceIdMap.get(pEvent.getDeviceId());
            /*
             * 虚拟摇杆的事件映射或分发
			 */
            if (pEvent.getSource() == SOURCE_VIRTUAL) {
                if (DEBUG) {
                    GamePadLog.logDebug(TAG, "dispatchVirtualKeyEvent :" + pEvent);
                }
                if (mode == EVENT_MODE_MAPPING) {
                    if (DEBUG) {
                        GamePadLog.logDebug(TAG, "dispatchVirtualKeyEvent KeyEvent mapping<<<<");
                    }
                    return pEvent;
                } else if (mode == EVENT_MODE_SYSTEM) {
                    if (DEBUG) {
                        GamePadLog.logDebug(TAG, "dispatchVirtualKeyEvent EVENT_MODE_SYSTEM");
                    }
                    event = (KeyEvent) mEnterBackKeyInputFilter.filter(pEvent);
                    if (event == null) {
                        return UNVAILE_KEYEVENT;
                    } else {
                        pEvent = event;
                    }
                    if (DEBUG) {
                        GamePadLog.logDebug(TAG, "dispatchVirtualKeyEvent KeyEvent has be Converter to an DpadCenter/Back");
                    }
                    return pEvent;
                } else if (mode == EVENT_MODE_GAME) {
                    if (!mOnPlayerListenerList.isEmpty() && mode == EVENT_MODE_GAME) {
                        for (OnPlayerListener Listener : mOnPlayerListenerList) {
                            Listener.onPlayerKeyEvent(mPlayer, pEvent);
                        }
                        if (DEBUG) {
                            GamePadLog.logWarn(TAG, "dispatchVirtualKeyEvent KeyEvent has terminate ,beacause be Converter to an onKeyEvent");
                        }
                        return UNVAILE_KEYEVENT;
                    }
                }
            }
          /*
           * 普通的手柄事件映射或分发
          */
            if (mPlayer != null) {
                if (DEBUG) {
                    GamePadLog.logDebug(TAG, "dispatchKeyEvent KeyEvent:" + pEvent);
                }
                if (mode == EVENT_MODE_MAPPING) {
                    if (DEBUG) {
                        GamePadLog.logDebug(TAG, "dispatchKeyEvent KeyEvent mapping<<<<");
                    }
                    return pEvent;
                } else {
                    KeyEventValueConverter mKeyEventValueConverter = mPlayer.getGamePad().keyMapInfo;
                    if (mKeyEventValueConverter != null) {
                        // In system mode a keyboard skips conversion, so its keys keep their own
                        // codes. Gamepads, and every other mode, go through the converter. When
                        // conversion is skipped, event still holds pEvent, so the null check below
                        // cannot fire.
                        if (mode != EVENT_MODE_SYSTEM || mPlayer.gamePad == null || !mPlayer.gamePad.isKeyBoard) {
                            event = (KeyEvent) mKeyEventValueConverter.convert(pEvent);
                        }
                        if (event == null) {
                            return UNVAILE_KEYEVENT;
                        } else {
                            pEvent = event;
                        }
                    }
                    if (mode == EVENT_MODE_SYSTEM) {
                        if (DEBUG) {
                            GamePadLog.logDebug(TAG, "dispatchKeyEvent EVENT_MODE_SYSTEM");
                        }
                        // The start-key filter receives the output of the enter/back filter, so
                        // the two filters apply in this order.
                        event = (KeyEvent) mEnterBackKeyInputFilter.filter(pEvent);
                        event = (KeyEvent) mStartKeyFilter.filter(event);
                        if (event == null) {
                            return UNVAILE_KEYEVENT;
                        } else {
                            pEvent = event;
                        }
                        if (DEBUG) {
                            GamePadLog.logDebug(TAG, "dispatchKeyEvent KeyEvent has be Converter to an DpadCenter/Back");
                        }
                        return pEvent;
                    } else if (mode == EVENT_MODE_GAME) {
                        if (!mOnPlayerListenerList.isEmpty()) {
                            for (OnPlayerListener Listener : mOnPlayerListenerList) {
                                Listener.onPlayerKeyEvent(mPlayer, pEvent);
                            }
                            if (DEBUG) {
                                GamePadLog.logDebug(TAG, "dispatchKeyEvent KeyEvent has terminate ,beacause be Converter to an onKeyEvent");
                            }
                        }
                    }
                    return UNVAILE_KEYEVENT;
                }
            }
        } else {
            if (DEBUG) {
                GamePadLog.logWarn(TAG, "dispatchKeyEvent event keycode||ScanCode is unknow");
            }
            return pEvent;
        }
        if (DEBUG) {
            GamePadLog.logInfo(TAG, "dispatchKeyEvent event is not gamepad,re delivery to system");
        }
        return pEvent;
    }

    /**
     * 添加一个Player
     *
     * @param player
     */
    private void notifiPlayerAdd(Player player) {
        if (mStatisticsGamePad != null) {
            GamePad mGamePad = player.getGamePad();
            mStatisticsGamePad.reportPlayerAdd(mGamePad.name, mGamePad.descriptor, String.valueOf(mGamePad.productId), String.valueOf(mGamePad.vendorId));
        }
        for (int i = 0; i < mOnPlayerListenerList.size(); i++) {
            mOnPlayerListenerList.get(i).OnPlayerEnter(player);
        }
    }

    private void notifiPlayerRemove(Player player) {
        for (int i = 0; i < mOnPlayerListenerList.size(); i++) {
            mOnPlayerListenerList.get(i).OnPlayerExit(player);
        }
    }

    /**
     * 保存一个类型手柄一个映射
     *
     * @param id
     * @param uid
     * @param deviceDescriptor
     * @param mapping
     * @return
     */
    public boolean saveMapping(int id, String uid, final String deviceDescriptor, int[] mapping) {
        if (mStatisticsGamePad != null) {
            mStatisticsGamePad.reportMappingStart("", deviceDescriptor, String.valueOf(0), String.valueOf(0));
        }
        int needMappingKeysCount = IKeyEventFilter.STAND_MAPPING_KEY_DEFINE.length;
        // The mapping needs at least one entry per STAND_MAPPING_KEY_DEFINE key; extra entries are
        // accepted. A null mapping or an empty descriptor fails before anything is stored.
        if (mapping == null || mapping.length < needMappingKeysCount || TextUtils.isEmpty(deviceDescriptor)) {
            if (mStatisticsGamePad != null) {
                mStatisticsGamePad.reportMappingFail("saveMapping fail, not enough" + needMappingKeysCount, deviceDescriptor,
                        String.valueOf(1), String.valueOf(0));
            }
            return false;
        }
        for (int i = 0; i < mapping.length; i++) {
            // A negative entry means that key was not mapped, and the whole save is rejected. The
            // failure report names the first such index.
            if (mapping[i] < 0) {
                if (mStatisticsGamePad != null) {
                    mStatisticsGamePad.reportMappingFail("saveMapping fail,not maping at " + i + "th", deviceDescriptor,
                            String.valueOf(1), String.valueOf(0));
                }
                return false;
            }
        }
        KeyEventValueConverter mKeyEventValueConverter = new KeyEventValueConverter(deviceDescriptor, mapping);
        Player mPlayer = playerDeviceIdMap.get(id);
        String mName = deviceDescriptor;
        // Without a live player for id, the mapping is still stored under the descriptor but no
        // current converter changes. The uploaded name then falls back to the descriptor.
        if (mPlayer != null) {
            mPlayer.getGamePad().keyMapInfo = mKeyEventValueConverter;
            if (!TextUtils.isEmpty(mPlayer.getGamePad().name)) {
                mName = mPlayer.getGamePad().name;
            }
        }
        String beanJson = mKeyEventValueConverter.toString();
        if (TextUtils.isEmpty(beanJson)) {
            return false;
        }
        // The local store happens before the upload. The method returns true once stored, even if
        // the upload fails or throws. Upload results only reach the statistics reporter.
        SharedPrefsUtil.savePreference(context, deviceDescriptor, beanJson);
        if (DEBUG) {
            GamePadLog.logInfo(TAG, "saveMapping to sp :" + beanJson);
        }
        try {
            MappingBean mMappingBean = new MappingBean(deviceDescriptor, mName, system + "", mapping);
            if (!TextUtils.isEmpty(uid)) {
                mMappingBean.setUid(uid);
            }
            MappingApi.upload(mMappingBean, new MappingApi.MappingCallback() {

                @Override
                public void onSuccess(String response) {
                    if (mStatisticsGamePad != null) {
                        mStatisticsGamePad.reportMappingResult("", deviceDescriptor, String.valueOf(0), String.valueOf(0));
                    }
                    if (DEBUG) {
                        GamePadLog.logDebug(TAG, "saveMapping to Net onSuccess:" + response);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (DEBUG) {
                        GamePadLog.logWarn(TAG, "saveMapping to Net onFail:" + msg);
                    }
                    if (mStatisticsGamePad != null) {
                        mStatisticsGamePad.reportMappingResult("upload fail", deviceDescriptor, String.valueOf(2), String.valueOf(0));
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * 获得设备名
     *
     * @param deviceID
     * @return
     */
    public String getDevice(int deviceID) {
        return InputDeviceUtils.getDeviceName(InputDevice.getDevice(deviceID));
    }

    /**
     * 通过deviceID获得一个可用的PlayerId
     *
     * @param deviceID
     * @return
     */
    public int getPlayerId(int deviceID) {
        Player mPlayer = playerDeviceIdMap.get(deviceID);
        if (mPlayer != null) {
            return mPlayer.getId();
        }
        // -1 means the device has no player.
        return -1;
    }

    /**
     * 通过设备Id获取一个player
     *
     * @param deviceID
     * @return
     */
    public Player getPlayer(int deviceID) {
        return playerDeviceIdMap.get(deviceID);
    }

    /**
     * 返回一个存活GamePad数组
     *
     * @return
     */
    public Player[] getCurrentPlayerList() {
        // The array is sized before the lock is taken. Entries follow ascending device id, because
        // SparseArray keeps its keys sorted.
        Player[] playerList = new Player[playerDeviceIdMap.size()];
        synchronized (playerDeviceIdMap) {
            for (int i = 0; i < playerDeviceIdMap.size(); i++) {
                playerList[i] = playerDeviceIdMap.valueAt(i);
            }
            return playerList;
        }
    }

    public ArrayList<GamePad> getCurrentUnaliveGamepadList() {
        ArrayList<GamePad> mUnalivePlayerList = new ArrayList<>();
        synchronized (GamePads) {
            for (int i = 0; i < GamePads.size(); i++) {
                GamePad gamePad = GamePads.get(GamePads.keyAt(i));
                if (!gamePad.isActive) {
                    mUnalivePlayerList.add(gamePad);
                }
            }
        }
        return mUnalivePlayerList;
    }

    /**
     * 注册一个OnPlayerListenerImp
     *
     * @param onPlayerListenerImp
     */
    public void registOnPlayerListener(OnPlayerListener onPlayerListenerImp) {
        if (onPlayerListenerImp == null) {
            GamePadLog.logWarn(TAG, "onPlayerListenerImp is null");
            return;
        }
        mOnPlayerListenerList.add(onPlayerListenerImp);
    }

    /**
     * 反注册一个OnPlayerListenerImp
     *
     * @param onPlayerListenerImp
     */
    public void unregistOnPlayerListener(OnPlayerListener onPlayerListenerImp) {
        if (onPlayerListenerImp == null) {
            GamePadLog.logWarn(TAG, "onPlayerListenerImp is null");
            return;
        }
        mOnPlayerListenerList.remove(onPlayerListenerImp);
    }

    /**
     * 注册一个GamePadListener
     *
     * @param pOnGamePadListener
     */
    public void registOnGamePadListener(OnGamePadListener pOnGamePadListener) {
        if (pOnGamePadListener == null) {
            GamePadLog.logWarn(TAG, "pOnGamePadListener is null");
            return;
        }
        mOnGamePadListenerList.add(pOnGamePadListener);
    }

    /**
     * 反注册一个GamePadListener
     *
     * @param pOnGamePadListener
     */
    public void unregistOnGamePadListener(OnGamePadListener pOnGamePadListener) {
        if (pOnGamePadListener == null) {
            GamePadLog.logWarn(TAG, "pOnGamePadListener is null");
            return;
        }
        mOnGamePadListenerList.remove(pOnGamePadListener);
    }

    /**
     * @param builder 配置GamePadManager
     */
    public static void config(ConfigBuilder builder) {
        // A repeated call is rejected only while DEBUG is on. Otherwise a later call replaces the
        // configuration. Call this before getInstance for isSurptVGP to affect construction.
        if (hasConfig && DEBUG) {
            GamePadLog.logWarn(TAG, "one conifg only before desotry");
            return;
        }
        if (builder == null) {
            if (DEBUG) {
                GamePadLog.logWarn(TAG, "configBuilder is null");
            }
            return;
        }
        mConfigBuilder = builder;
        // DEBUG is read from the static ConfigBuilder.debug flag, not from the builder passed in.
        DEBUG = ConfigBuilder.debug;
        isSurptVGP = mConfigBuilder.isSurroptVGP();
        hasConfig = true;
    }

    /**
     * 重新获取当前存活的所有player的GamePad的KeyEventValueConverter
     */
    public synchronized void refreshGamePadKeyEventValueConverterofCurrentPlayer() {
        Player[] players = getCurrentPlayerList();
        for (Player mPlayer : players) {
            if (DEBUG) {
                GamePadLog.logInfo(TAG, "refreshGamePadKeyEventValueConverterofCurrentPlayer:" + mPlayer.getGamePad().label);
            }
            mPlayer.getGamePad().keyMapInfo = getKeyEventValueConverter(mPlayer.getGamePad(), null);
        }
    }

    /**
     * 获得一个手柄所对应的KeyEventValueConverter
     * 顺序如下:
     * 1、尝试从sp获取
     * 2、尝试从table中获取
     * 3、键盘设备使用通用键盘映射
     * 4、异步从服务端获取，并返回null
     *
     * @param mGamePad
     * @param pInputDevice
     * @return
     */
    public KeyEventValueConverter getKeyEventValueConverter(GamePad mGamePad, InputDevice pInputDevice) {
        KeyEventValueConverter mKeyEventValueConverter = null;
        String descriptor = mGamePad.descriptor;
        String name = mGamePad.name;
        if (DEBUG) {
            GamePadLog.logInfo(TAG, "getKeyEventValueConverter descriptor :" + descriptor);
            GamePadLog.logInfo(TAG, "getKeyEventValueConverter name :" + name);
        }
        if (TextUtils.isEmpty(descriptor)) {
            return null;
        }
        // 从SP中取
        String beanJson = SharedPrefsUtil.getPreference(context, descriptor,
                "");
        if (!TextUtils.isEmpty(beanJson)) {
            mKeyEventValueConverter = new KeyEventValueConverter(beanJson);
            if (DEBUG) {
                GamePadLog.logInfo(TAG, "getKeyEventValueConverter from SP :"
                        + beanJson);
            }
            if (mStatisticsGamePad != null) {
                mStatisticsGamePad.reportMappingFromCache(mGamePad.name, mGamePad.descriptor, String.valueOf(mGamePad.productId),
                        String.valueOf(mGamePad.vendorId));
            }
            return mKeyEventValueConverter;
        }
        // 从table里面取
        for (MappingBean mTVHandKeyValue : mTVHandKeyValueList) {
            if (descriptor.equals(mTVHandKeyValue.getDescriptor())) {
                // On SYSTEM_ALIBABA a table entry must also carry os "2" (the system value as
                // text). On SYSTEM_ANDROID any os value matches.
                if (system == SYSTEM_ALIBABA && !(system + "").equals(mTVHandKeyValue.getOs())) {
                    continue;
                }
                // A table match overwrites the pad's label, name and brandName with the table's
                // values.
                mGamePad.label = mTVHandKeyValue.getNickName();
                mGamePad.name = mTVHandKeyValue.getName();
                mGamePad.brandName = mTVHandKeyValue.getNickName();
                ArrayList<Mapping> mapping = mTVHandKeyValue.getMapping();
                ArrayList<Mapping> ListMapping = new ArrayList<Mapping>();
                for (int i = 0; i < mapping.size(); i++) {
                    ListMapping.add(new Mapping(mapping.get(i).getRawCode(),
                            mapping.get(i).getKoCode()));
                }
                mKeyEventValueConverter = new KeyEventValueConverter(ListMapping);
                if (DEBUG) {
                    GamePadLog.logInfo(TAG, "getKeyEventValueConverter from Table :"
                            + beanJson);
                }
                if (mStatisticsGamePad != null) {
                    mStatisticsGamePad.reportMappingFromTable(mGamePad.name, mGamePad.descriptor, String.valueOf(mGamePad.productId),
                            String.valueOf(mGamePad.vendorId));
                }
                return mKeyEventValueConverter;
            }
        }
        if (pInputDevice != null && InputDeviceUtils.isKeyboard(pInputDevice)) {
            GeneralKeyboardConverter pConverter = new GeneralKeyboardConverter();
            mKeyEventValueConverter = pConverter.convert(pInputDevice);
            if (DEBUG) {
                GamePadLog.logDebug(TAG, "getKeyEventValueConverter from GeneralKeyBoradKeyValueConverter :" + mKeyEventValueConverter.toString());
            }
            beanJson = mKeyEventValueConverter.toString();
            if (!TextUtils.isEmpty(beanJson)) {
                // The keyboard converter is cached under its own descriptor, which is not
                // necessarily mGamePad.descriptor.
                SharedPrefsUtil.savePreference(context, mKeyEventValueConverter.getDescriptor(), beanJson);
            }
            return mKeyEventValueConverter;
        }
        // 从服务器拉取
        if (DEBUG) {
            GamePadLog.logInfo(TAG, "getKeyEventValueConverter from Net :"
                    + beanJson);
        }
        MappingApi.fetch(descriptor, name, new MappingApi.MappingCallback() {

            @Override
            public void onSuccess(String response) {
                try {
                    if (!TextUtils.isEmpty(response)) {
                        // The response is URL-decoded first and then passed to CodecUtils.decode.
                        // The cache entry is keyed by the descriptor in the response, not the one
                        // requested.
                        response = URLDecoder.decode(response, "UTF-8");
                        response = CodecUtils.decode(response);
                        if (DEBUG) {
                            GamePadLog.logDebug(TAG, "getKeyEventValueConverter from Net Success:" + response);
                        }
                        if (!TextUtils.isEmpty(response)) {
                            MappingBean mMappingBean = new Gson().fromJson(
                                    response,
                                    new TypeToken<MappingBean>() {
                                    }.getType());
                            ArrayList<Mapping> mMappings = mMappingBean
                                    .getMapping();
                            KeyEventValueConverter mKeyEventValueConverter = new KeyEventValueConverter(
                                    mMappings);
                            mKeyEventValueConverter
                                    .setDescriptor(mMappingBean.getDescriptor());
                            mKeyEventValueConverter.setName(mMappingBean
                                    .getName());
                            mKeyEventValueConverter.setOs(mMappingBean
                                    .getOs());
                            mGamePad.keyMapInfo = mKeyEventValueConverter;
                            mGamePad.brandName = mMappingBean
                                    .getName();
                            mGamePad.name = mMappingBean.getName();
                            mGamePad.label = mMappingBean.getName();
                            if (DEBUG) {
                                GamePadLog.logDebug(TAG,
                                        "getKeyEventValueConverter from KeyEventValueConverter :"
                                                + mKeyEventValueConverter.toString());
                            }
                            String beanJson = mKeyEventValueConverter.toString();
                            if (TextUtils.isEmpty(beanJson)) {
                                return;
                            }
                            SharedPrefsUtil.savePreference(context, mKeyEventValueConverter.getDescriptor(), beanJson);
                            if (DEBUG) {
                                GamePadLog.logInfo(TAG, "saveMapping :" + beanJson);
                            }
                            if (mStatisticsGamePad != null) {
                                mStatisticsGamePad.reportMappingSaved(mGamePad.name, mGamePad.descriptor,
                                        String.valueOf(mGamePad.productId), String.valueOf(mGamePad.vendorId));
                            }
                        }
                    } else {
                        onFail("return null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing errors are routed to onFail. In that case keyMapInfo and the cache
                    // are left unchanged.
                    onFail(e.getMessage());
                }

            }

            @Override
            public void onFail(String msg) {
                if (DEBUG) {
                    GamePadLog.logWarn(TAG,
                            "getKeyEventValueConverter from Net onFail:" + msg);
                }
            }
        });
        return null;
    }

    /**
     * 通过IP地址获取虚拟手柄
     *
     * @param addressIP
     * @return
     */
    public GamePad getVirtualGamePad(String addressIP) {
        if (DEBUG) {
            GamePadLog.logWarn(TAG, "getVirtualGamePad:addressIP:" + addressIP);
        }
        for (int i = 0; i < GamePads.size(); i++) {
            GamePad gamePad = GamePads.valueAt(i);
            // The address is compared by its string form, so addressIP must use the same format.
            if (gamePad.isVirtual && gamePad.sAddress.toString().equals(addressIP)) {
                return gamePad;
            }
        }
        return null;
    }

    public HashMap<String, GamePad> getVirtualGamePads() {
        HashMap<String, GamePad> mGamePades = new HashMap<String, GamePad>();
        for (int i = 0; i < GamePads.size(); i++) {
            if (GamePads.valueAt(i).isVirtual) {
                // Pads sharing an identifier overwrite each other; the later index wins.
                mGamePades.put(GamePads.valueAt(i).getIdentifier(), GamePads.valueAt(i));
            }
        }
        return mGamePades;
    }

    public void switchContext(Window.Callback callback) {
        if (DEBUG) {
            GamePadLog.logWarn(TAG, "switchContext:" + callback);
        }
        if (isSurptVGP) {
            VirtualGamePadManger.getInstacnce(context).switchWindowToken(callback);
        }
    }

    public VirtualGamePadManger getVirTualGameManger() {
        // This returns null unless config enabled VGP support.
        if (!isSurptVGP) {
            return null;
        }
        return VirtualGamePadManger.getInstacnce(context);
    }

    /**
     * 设置VGP的数据代理回调，需先配置支持VGP
     *
     * @param iOnVGPRequestDataListener
     */
    public void setVGPGameRequestDataProxy(IOnVGPRequestDataListenerAidl iOnVGPRequestDataListener) {
        if (isSurptVGP) {
            VirtualGamePadManger.getInstacnce(context).setVGPGameRequestDataProxy(iOnVGPRequestDataListener);
        } else {
            if (DEBUG) {
                GamePadLog.logWarn(TAG, "Must congfig VGP surropt before setVGPGameRequestDataProxy ");
            }
        }
    }

    /**
     * A device only gets a GamePad entry here; its Player is created later, on its first input
     * event, in setInputDeviceAlive. Until then the pad stays inactive and is listed by
     * getCurrentUnaliveGamepadList. Devices that are neither gamepad nor keyboard are ignored.
     */
    private void onInputDeviceAdded(InputDevice inputDevice) {
        if (inputDevice == null) {
            return;
        }
        if (!isUtilizableGamepad(inputDevice)) {
            return;
        }
        GamePad mGamePad = new GamePad(inputDevice);
        // This can be null when the mapping has to come from the network. In that case the fetch
        // callback fills keyMapInfo on this same GamePad object later.
        mGamePad.keyMapInfo = getKeyEventValueConverter(mGamePad, inputDevice);
        int mDeviceId = inputDevice.getId();
        GamePads.put(mDeviceId, mGamePad);
        for (OnGamePadListener onGamePadListener : mOnGamePadListenerList) {
            onGamePadListener.onGamePadAdd(mDeviceId);
        }
        if (DEBUG) {
            GamePadLog.logInfo(TAG, "onInputDeviceAdded:" + inputDevice);
        }
        if (mStatisticsGamePad != null) {
            mStatisticsGamePad.reportDeviceAdded(mGamePad.name, mGamePad.descriptor, String.valueOf(mGamePad.productId),
                    String.valueOf(mGamePad.vendorId));
        }
    }
}
