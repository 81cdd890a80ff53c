/*
 * Tracks connected gamepads and keyboards, gives each one a player, and routes their key and
 * motion events by a dispatch mode. Devices reach onInputDeviceAdded through a platform listener,
 * which builds a GamePad and its key converter. The first event from such a pad then creates its
 * Player in ensurePlayerForEvent, and a removal drops both. Key converters come, in order, from
 * saved preferences, a bundled table, a generic keyboard mapping, or an asynchronous server
 * request. getInstance(Context) must run before the no-argument getInstance, and the static config
 * call must come before it to affect construction.
 */
package cn.elreza.gamepad;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import cn.elreza.gamepad.bean.KeyMapPair;
import cn.elreza.gamepad.bean.MappingList;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.bean.TVHandKeyValue;
import cn.elreza.gamepad.bean.TVHandkeyJson;
import cn.elreza.gamepad.device.DeviceListener;
import cn.elreza.gamepad.device.InputDeviceProvider;
import cn.elreza.gamepad.filter.DpadCenterBackConverter;
import cn.elreza.gamepad.filter.KeyEventFilter;
import cn.elreza.gamepad.filter.SystemKeyConverter;
import cn.elreza.gamepad.input.InputDeviceMonitor;
import cn.elreza.gamepad.keyboard.GeneralKeyboardConverter;
import cn.elreza.gamepad.mapping.RemoteApi;
import cn.elreza.gamepad.stats.GamepadStatistics;
import cn.elreza.gamepad.stats.GamepadStatsReporter;
import cn.elreza.gamepad.utils.ContextInitializer;
import cn.elreza.gamepad.utils.CryptoUtils;
import cn.elreza.gamepad.utils.InputDeviceUtils;
import cn.elreza.gamepad.utils.PlayerIdUtils;
import cn.elreza.gamepad.utils.PreferenceUtils;
import cn.elreza.gamepad.utils.ResourceUtils;
import cn.elreza.gamepad.utils.SdkVersionUtils;
import cn.elreza.gamepad.utils.SystemPropertyUtil;
import cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl;
import cn.elreza.gamepad.virtual.VirtualGamePadManger;
import cn.elreza.gamepad.vo.GamePad;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * Description:<br>
 * 蓝牙管理器，主要负责控制手柄添加，以及手柄事件的分发
 * 提供手柄事件分发，管理手柄链接，手柄拔出，映射管理的类
 */
public class GamePadManager {

    /**
     * Copied from ConfigBuilder.debug when the class loads and again in each config or conifg
     * call; a later configLog call does not reach it until one of those runs.
     */
    static boolean DEBUG = ConfigBuilder.debug;

    /**
     * Key file id taken from the configuration in conifg; a nonzero value makes conifg reload the
     * bundled mapping table.
     */
    private static int localKeyFileId;

    /*系统KEY事件转换仓库*/
    private final static KeyEventFilter keyFilter = new KeyEventFilter();
    /**
     * Shared by all instances; it is used only in system mode, for virtual events and for events
     * from registered devices.
     */
    private final static DpadCenterBackConverter dpadConverter = new DpadCenterBackConverter();
    /**
     * Applied after the dpad converter in system mode for events from registered devices; a null
     * result drops the event.
     */
    private final static SystemKeyConverter systemKeyConverter = new SystemKeyConverter();

    private static final String TAG = "GamePadManager";

    /**
     * 安卓蓝牙库
     */
    public static final int PROVIDER_ANDROID = 0;
    /**
     * 阿里蓝牙库
     */
    public static final int PROVIDER_ALIBABA = 1;

    //======== 分发模式定义=========
    /** 事件有游戏引擎处理 */
    public static final int EVENT_MODE_GAME = 0;
    /** Native or 填启模式，系统接管处理 **/
    public static final int EVENT_MODE_SYSTEM = 1;
    /** 映射模式调试 **/
    public static final int EVENT_MODE_MAPPING = 2;

    /** 安卓平台 **/
    public static final int SYSTEM_ANDROID = 1;
    /** 阿里平台 **/
    public static final int SYSTEM_ALIBABA = 2;

    /**
     * 无效KEY事件
     */
    public static final KeyEvent UNVAILE_KEYEVENT = new KeyEvent(-1, 0);
    /**
     * Returned, like UNVAILE_KEYEVENT, when the SDK has consumed or rejected an event, so the
     * caller always gets a non-null value.
     */
    @SuppressLint("Recycle")
    public static final MotionEvent UNVAILE_MOTIONEVENT = MotionEvent.obtain(0L, 0L, 0, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0, 0);
    /**
     * 定义一个假的SCANCODE
     */
    public static final int SCANCODE_FAKE = 9527;

    /**
     * Events whose source equals this value count as virtual: ensurePlayerForEvent accepts them
     * without a device, and dispatchKeyEvent routes them before the player lookup.
     */
    public static final int SOURCE_VIRTUAL = 9528;
    /**
     * Scan code of the key events made from stick and hat motion.
     */
    public static final int SCANCODE_MONTION2KEYEVENT = 9529;
    //事件类型
    private int mode = EVENT_MODE_GAME;
    /** 记录JSON表，在用户没有设置主动设置表格下，就寻找此表 **/
    private ArrayList<TVHandKeyValue> tvHandKeyValues = new ArrayList<TVHandKeyValue>();

    /**
     * Set once by getInstance(Context); destory does not clear it, so later getInstance calls
     * return the same object.
     */
    private static GamePadManager instance;


    /**
     * Players are keyed by input device id, not by player id; getPlayer, getPlayerId and the
     * dispatch methods all look up by device id.
     */
    private SparseArray<Player> players = new SparseArray<Player>();
    /**
     * Pads keyed by device id; a pad can sit here without a player until its first event, and
     * addPlayer requires the pad to be here already.
     */
    private SparseArray<GamePad> gamePads = new SparseArray<GamePad>();
    /**
     * Listeners are called in insertion order, since iterating a Stack walks it like a list; when
     * it is empty, game mode consumes events without delivering them.
     */
    private Stack<OnPlayerListener> playerListeners = new Stack<OnPlayerListener>();
    /**
     * Notified with a device id when onInputDeviceAdded stores a pad and when removeGamePad drops
     * one.
     */
    private Stack<OnGamePadListener> gamePadListeners = new Stack<OnGamePadListener>();
    Context context;
    /**
     * Set by conifg and cleared by destory; conifg throws while it is true.
     */
    private boolean configed = false;
    /**
     * Set only below API 16, where device changes come from the polling monitor; the dispatch
     * methods call slowPolling on it when it is present.
     */
    private InputDeviceMonitor inputHelper;
    /**
     * Replaced by the static builder in the constructor when config ran first, replaced again by
     * conifg, and set to null by destory.
     */
    private ConfigBuilder config = new ConfigBuilder();
    /**
     * Cached from the configuration; it gates the virtual gamepad service calls in switchContext,
     * getVirTualGameManger and setVGPGameRequestDataProxy.
     */
    private boolean isSurroptVGP;
    /**
     * Set by the static config before getInstance; the constructor takes the builder over.
     */
    private static ConfigBuilder mConfigBuilder = new ConfigBuilder();
    /**
     * True once the static config has stored a builder; cleared by destory.
     */
    private static boolean hasConfig = false;
    /**
     * Receives usage events; the constructor creates one, and conifg swaps in the builder's
     * reporter when the builder has one.
     */
    GamepadStatsReporter statistics;

    /**
     * 适配android 和 阿里两种机顶盒手柄api的不同
     */
    private static int systemType = SYSTEM_ANDROID;

    /**
     * Receives device added and removed callbacks from whichever mechanism initInputManager picks.
     */
    DeviceListener deviceListener;

    /**
     * The switch in the constructor has only a default branch, so this is always the
     * platform-backed provider.
     */
    InputDeviceProvider deviceProvider;

    /**
     * Turns stick and hat motion into key events for the two-argument dispatchGenericMotionEvent.
     */
    private InputDeviceUtils mInputDeviceUtils;

    /**
     * The order of steps matters. The context helper and statistics are set up first, then the
     * bundled mapping table and the static config are applied. initInputManager runs last, because
     * the devices it replays need the table, the statistics and mInputDeviceUtils.
     */
    public GamePadManager(Context context, int system) {
        this.context = context;
        try {
            // A failed init is only printed, and construction goes on.
            ContextInitializer.init(context);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        this.statistics = new GamepadStatistics(context);
        statistics.upload();

        if (statistics != null) {
            // Reports the instance creation with the system value passed in, as a string.
            statistics.sdkInstance("", "", String.valueOf(system), String.valueOf(0));
        }
        switch (system) {
            default:
                deviceProvider = new DefaultInputDeviceProvider(this);
                break;
        }
        // The table must be loaded before initInputManager adds the devices already connected,
        // because their converters are looked up in it.
        loadTvHandkeyConfig(context);
        // Applies a builder stored by the static config before this instance was built; without
        // one, the default builder stays and virtual gamepad support is off.
        if (hasConfig) {
            this.config = mConfigBuilder;
            this.isSurroptVGP = this.config.isSurroptVGP();
        }
        if (isSurroptVGP) {
            // Starts the virtual gamepad service with the application context rather than the
            // context passed in.
            VirtualGamePadManger.getInstacnce(context.getApplicationContext());
        }
        mInputDeviceUtils = new InputDeviceUtils();
        // Runs last, so devices reported during it find the mapping table, the statistics and
        // mInputDeviceUtils ready.
        initInputManager(context);

    }

    /**
     * On API 16 and above, every connected device is fed to the watcher before the listener is
     * registered, so devices present at startup are included. Below 16, the polling monitor is
     * used instead.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initInputManager(Context context) {
        if (SdkVersionUtils.isSdkAtLeast16()) {
            InputManager inputManger = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
            deviceListener = new InputDeviceWatcher(this, context);
            for (int i = 0; i < inputManger.getInputDeviceIds().length; i++) {
                deviceListener.onDeviceAdded(inputManger.getInputDevice(inputManger.getInputDeviceIds()[i]));
            }
            // A null handler means the callbacks arrive on the calling thread's looper.
            inputManger.registerInputDeviceListener((InputDeviceWatcher) deviceListener, null);
        } else {
            deviceListener = new InputDeviceCallback(this, context);
            inputHelper = InputDeviceMonitor.getInstance();
            inputHelper.addListener(deviceListener);
        }

    }

    /**
     * 加载本地手柄映射表
     */

    private void loadTvHandkeyConfig(Context context) {
        //1 导入本地缓存表
        try {
            Gson gson = new Gson();
            String configPath = "/config.dat";
            // Reads the bundled resource, passes it through CryptoUtils.decryptBase64String and
            // parses the result as JSON; the TypeToken subclass carries the target type for Gson.
            TVHandkeyJson tvHandkeyJson = gson.fromJson(CryptoUtils.decryptBase64String(ResourceUtils.readResource(configPath)),
                    new TVHandkeyJsonTypeToken(this).getType());
            // A null parse result, for example from empty input, leaves the previous table in
            // place.
            if (tvHandkeyJson != null) {
                tvHandKeyValues = tvHandkeyJson.getTVHandKeyValue();
            }
        } catch (IOException e) {
            // Any failure is only printed and the table keeps its earlier content, empty by
            // default; lookups then fall through to the keyboard and server paths.
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手柄事件分发模式 {@link GamePadManager#EVENT_MODE_GAME} 游戏模式
     * {@link GamePadManager#EVENT_MODE_SYSTEM} 本地模式
     */
    public int getMode() {
        return mode;
    }

    /**
     * 设置手柄事件分发模式. {@link GamePadManager#EVENT_MODE_GAME} 游戏模式
     * {@link GamePadManager#EVENT_MODE_SYSTEM} 本地模式
     * 使用本方法决定接管分发权
     */
    public void setMode(int mode) {
        // Takes effect on the next event. Any int is accepted: a value outside the three modes
        // hands motion events back to the system and, for registered devices, consumes key events
        // without delivering them.
        this.mode = mode;
    }

    public static boolean isDEBUG() {

        return DEBUG;
    }

    /**
     * 请在Application中先执行getInstance(context)
     */
    public static GamePadManager getInstance(Context context) {
        // Only the first call builds the instance. It chooses the Alibaba platform when the sensor
        // SDK version property is non-empty. Later calls ignore their context and keep the first
        // systemType.
        if (instance == null) {
            // 自动兼容阿里
            systemType = TextUtils.isEmpty(SystemPropertyUtil.getSensorSdkVersion()) ? SYSTEM_ANDROID : SYSTEM_ALIBABA;
            instance = new GamePadManager(context, systemType);
        }
        return instance;
    }

    public static GamePadManager getInstance() {
        if (instance == null) {
            // Fails at once when no instance exists yet, instead of returning null.
            throw new NullPointerException("mInstance is null,must getInstance(Context context) at first");
        }
        return instance;
    }

    /**
     * 销毁蓝牙SDK以及蓝牙服务
     */
    public void destory() {
        //关闭蓝牙SDK，以及虚拟手柄服务
        if (config.isSurroptVGP()) {
            // Uses the builder's own flag, not the cached isSurroptVGP, to decide whether to stop
            // the service.
            VirtualGamePadManger.getInstacnce(context).stop();
        }
        // Clearing the builder lets conifg run again. The instance, players, pads and pad
        // listeners stay as they are; only the player listeners are dropped.
        this.config = null;
        this.configed = false;
        // Clears the static flag too, so a later static config call is accepted even while DEBUG
        // is on.
        hasConfig = false;
        playerListeners.clear();
    }

    /**
     * 判断设备是否为可用的手柄或键盘
     */
    public boolean isUtilizableGamepad(InputDevice device) {

        if (device == null) {
            return false;
        }
        // Only external gamepads and keyboards count; a null device is rejected above.
        if (!InputDeviceUtils.isExternalGamepad(device) && !InputDeviceUtils.isKeyboard(device)) {
            return false;
        }
        return true;
    }


    //=============================添加自定义的VirtualPlayerID到列表====================================//

    /**
     * 添加虚拟手柄，并为其分配Player
     */
    public void addVirtualPlayer(GamePad pad) {
        // The pad goes in first because addPlayer looks it up there; the pad and its new player
        // replace any already stored under the same device id.
        gamePads.put(pad.deviceId, pad);
        addPlayer(pad.deviceId);
    }

    /**
     * 添加一个虚拟的Player player
     */
    public void addVirtualPlayer(Player player) {
        if (player == null) {
            if (DEBUG) {
                Log.i(TAG, "addVirtualPlayer,player is null");
            }
            return;
        }
        if (player.getGamePad() != null) { //虚拟设备放入GamePads
            gamePads.put(player.getGamePad().deviceId, player.getGamePad());
        }
        // A player is registered only when it has a pad and no player exists yet for that device
        // id; otherwise it keeps its id and no one is notified. Unlike addPlayer, this does not
        // write the player id into the pad or mark the pad enabled.
        if (player.getGamePad() != null && players.get(player.getGamePad().deviceId) == null) {
            int playerId = allocatePlayerId();
            player.id = playerId;    //设置分配的palyerId
            players.put(player.getGamePad().deviceId, player);//虚拟设备放入PLAYERS
            notifyPlayerEnter(player);
        }
        if (DEBUG) {
            Log.i(TAG, "addVirtualPlayer,player:" + player.id);
        }
    }


    /**
     * 客户主动删除VirtualID
     */
    public void removeVirtualPlayer(int id) {
        // Takes the same path as a device removal, so player listeners get an exit and pad
        // listeners get a remove.
        this.onInputDeviceRemoved(id);
    }


    //===================================添加手柄到平台====================================//

    /**
     * 添加一个新手柄到系统中，并通知给监听器。<br>
     */
    private void addPlayer(int deviceID) {

        // A deviceID not in gamePads gets no player. The pad is marked enabled and given the newly
        // allocated player id.
        Player player = new Player();
        GamePad tempGamePad = gamePads.get(deviceID);
        if (tempGamePad == null) {
            Log.w(TAG, "gamePad is null");
            return;
        }
        player.setGamePad(tempGamePad);
        // Allocated before the put, so the map the allocator sees does not yet hold the new
        // player.
        int playerId = allocatePlayerId();
        player.setId(playerId);
        tempGamePad.playerId = player.getId();
        tempGamePad.enabled = true;
        // Overwrites any player already stored under this device id, without an exit notice;
        // ensurePlayerForEvent checks for an existing player before calling this.
        players.put(deviceID, player);
        // Listeners and statistics learn of the player only after it is in the map, so a listener
        // that calls getPlayer finds it.
        notifyPlayerEnter(player);
        if (DEBUG) {
            Log.i(TAG, "addPlayer,deviceID:" + deviceID);
        }
    }

    /**
     * 手柄被移除
     */
    void onInputDeviceRemoved(int id) {
        // The player is removed first, so exit listeners run while the pad is still in gamePads.
        removePlayer(id);
        removeGamePad(id);
        if (DEBUG) {
            Log.i(TAG, "onInputDeviceRemoved,id:" + id);
        }
    }

    /**
     * 删除一个GamePad
     */
    void removeGamePad(int id) {
        gamePads.remove(id);
        // Listeners are told even when the id had no pad.
        for (OnGamePadListener l : gamePadListeners) {
            l.onGamePadRemove(id);
        }
    }

    /**
     * 接到事件后调用<br>
     * 虚拟事件直接视为有效；若事件来自尚未登记的可用手柄，则为其新增Player<br>
     */

    private boolean ensurePlayerForEvent(InputEvent event) {

        if (event.getSource() == SOURCE_VIRTUAL) { //虚拟触发的event
            return true;
        }
        InputDevice ev = event.getDevice();
        if (ev == null) {
            if (DEBUG) {
                Log.w(TAG, "device is null");
            }
            return false;
        }
        int id = ev.getId();

        // Creates a player only for the first event from a qualifying device that has none. The
        // result is true only in that case or for virtual events, even when addPlayer then finds
        // no pad; the dispatch callers ignore it.
        if ((players.indexOfKey(id) < 0) && (isUtilizableGamepad(ev))) {
            this.addPlayer(id);
            return true;
        }
        return false;
    }

    //===================================移除手柄从平台====================================//
    /**
     * 分配player Id
     */
    private int allocatePlayerId() {

        return PlayerIdUtils.genPlayerId(players);
    }

    /**
     * 置死一个设备
     */
    private void removePlayer(int id) {
        // Unknown ids are ignored, so removing a device that never got a player only reaches the
        // pad listeners.
        if (players.get(id) != null) {
            Player removePlayer = players.get(id);
            players.remove(id);
            notifyPlayerExit(removePlayer);
            if (DEBUG) {
                Log.i(TAG, "setInputDeviceDead" + id);
            }
        }
    }

    /**
     * 由activity分发来的手柄事件,如果当前模式为{@link #EVENT_MODE_GAME}
     * 事件将交由OnPlayerListener处理，否则原样返回给系统
     */
    public final MotionEvent dispatchGenericMotionEvent(MotionEvent event) {
        if (DEBUG) {
            Log.i(TAG, "dispatchGenericMotionEvent start");
        }
        InputDevice ev = event.getDevice();
        if (ev == null) {
            Log.w(TAG, "ev.getDevice() is null");
            // With no device, the event is consumed whatever the mode.
            return UNVAILE_MOTIONEVENT;
        }
        ensurePlayerForEvent(event);//每个有效的触发事件，都试图从device换取指定player对象
        if (inputHelper != null) {//切换轮询方式
            inputHelper.slowPolling();
        }
        if (mode != EVENT_MODE_GAME) {//协助到系统处理
            if (DEBUG) {
                Log.d(TAG, "dispatchGenericMotionEvent,re delivery to system");
            }
            return event;
        }

        //mode = EVENT_MODE_GAME
        if ((players.get(ev.getId()) == null) || (mode != EVENT_MODE_GAME) || (playerListeners.isEmpty())) {
            return UNVAILE_MOTIONEVENT;
        }

        // Each listener gets the same event object; the sentinel is returned whether or not any
        // listener handled it.
        for (OnPlayerListener l : playerListeners) {
            l.onPlayerMotionEvent(players.get(ev.getId()), event);
        }

        return UNVAILE_MOTIONEVENT;
    }

    /**
     * 注入 Activity的MotionEvent事件到SDK
     */
    public final MotionEvent dispatchGenericMotionEvent(MotionEvent ev, Window.Callback callback) {
        // When the motion event translates into key events, they are dispatched through the given
        // callback and the motion itself is consumed, whatever the mode; otherwise it goes the
        // way of any motion event.
        ArrayList<KeyEvent> keyEvents = ev.getDevice() == null ? new ArrayList<KeyEvent>()
                : mInputDeviceUtils.motionEventToKeyEvents(ev);
        // With no derived key events, the motion event takes the one-argument path, including its
        // mode check.
        if (keyEvents.isEmpty()) {
            return dispatchGenericMotionEvent(ev);
        }
        ensurePlayerForEvent(ev);
        if (inputHelper != null) {
            inputHelper.slowPolling();
        }
        for (KeyEvent keyEvent : keyEvents) {
            // Each derived key event goes to the callback in order; the mode is not checked here.
            callback.dispatchKeyEvent(keyEvent);
        }
        return UNVAILE_MOTIONEVENT;
    }

    /**
     * 直接返回KeyEvent，不做处理
     */
    public final KeyEvent dispatchKeyEventPreIme(KeyEvent event) {
        return event;
    }

    /**
     * 由activity分发而来的按键事件，根据当前模式交给系统、映射调试或OnPlayerListener处理
     */
    public final KeyEvent dispatchKeyEvent(KeyEvent event) {

        if (DEBUG) {
            Log.i(TAG, "dispatchKeyEvent start");
        }
        // Events carrying the fake scan code are dropped first, before any filtering.
        if (event.getScanCode() == SCANCODE_FAKE) {

            if (DEBUG) {
                Log.w(TAG, "dispatchKeyEvent event SCanCode_FAKE");
            }
            return UNVAILE_KEYEVENT;
        }
        // A null from the shared filter drops the event; otherwise the original event goes on, not
        // the filter's return value.
        if (keyFilter.filter(event) == null) {
            return UNVAILE_KEYEVENT;
        }
        // Events with no key code or no scan code go back to the system untouched, before any
        // player is created for their device; this applies to virtual events too.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN) || (event.getScanCode() == 0)) {
            if (DEBUG) {
                Log.w(TAG, "dispatchKeyEvent event keycode||ScanCode is unknow");
            }
            return event;
        }

        // May register a player, so the lookup below already finds a device that is sending its
        // first event; virtual events are handled next by mode.
        ensurePlayerForEvent(event);

        //手机虚拟事件
        if (event.getSource() == SOURCE_VIRTUAL) {
            if (DEBUG) {
                Log.d(TAG, "dispatchVirtualKeyEvent :" + event);
            }
            // A virtual event in mapping mode goes back unchanged, without passing through any key
            // map.
            if (this.mode == EVENT_MODE_MAPPING) {//只允许映射
                if (DEBUG) {
                    Log.d(TAG, "dispatchVirtualKeyEvent KeyEvent mapping<<<<");
                }
                return event;
            }

            //Converter to  an dpadcenter/back
            if (this.mode == EVENT_MODE_SYSTEM) {
                if (DEBUG) {
                    Log.d(TAG, "dispatchVirtualKeyEvent EVENT_MODE_SYSTEM");
                }
                // A virtual event gets only the dpad conversion: no pad key map and no system key
                // converter.
                KeyEvent converDPadOrBackEvent = dpadConverter.convert(event);
                if (converDPadOrBackEvent == null) {
                    return UNVAILE_KEYEVENT;
                }
                if (DEBUG) {
                    Log.d(TAG, "dispatchVirtualKeyEvent KeyEvent has be Converter to an DpadCenter/Back");
                }
                return converDPadOrBackEvent;

            }
            /***
             * terminate all events
             */
            if (mode == EVENT_MODE_GAME && !playerListeners.isEmpty()) {
                // The player can be null when the virtual device has none, so listeners must
                // handle a null player.
                for (OnPlayerListener l : playerListeners) {
                    l.onPlayerKeyEvent(players.get(event.getDeviceId()), event);
                }
                if (DEBUG) {
                    Log.w(TAG, "dispatchVirtualKeyEvent KeyEvent has terminate ,beacause be Converter to an onKeyEvent");
                }
                return UNVAILE_KEYEVENT;
            }

        }


        // Reached by non-virtual events and by virtual ones left unhandled above, such as game
        // mode with no listeners or an unknown mode.
        if (players.get(event.getDeviceId()) != null) {

            if (DEBUG) {
                Log.d(TAG, "dispatchKeyEvent KeyEvent:" + event);
            }
            if (this.mode == EVENT_MODE_MAPPING) {//只允许映射
                if (DEBUG) {
                    Log.d(TAG, "dispatchKeyEvent KeyEvent mapping<<<<");
                }
                return event;
            }

            // 手柄事件首先应该交给自定义按键自行转换
            KeyEventConverter keyEventConverter = players.get(event.getDeviceId()).getGamePad().keyMap;
            if (keyEventConverter != null) {
                // In system mode a keyboard skips conversion, so its keys keep their own
                // codes. Gamepads, and every other mode, go through the converter.
                if (mode != EVENT_MODE_SYSTEM || !players.get(event.getDeviceId()).getGamePad().isKeyBoard) {
                    // The converter may return null, which drops the event below.
                    event = (KeyEvent) keyEventConverter.filterInputEvent(event);
                }
                if (event == null)
                    return UNVAILE_KEYEVENT;
            }

            //Converter to  an dpadcenter/back
            if (this.mode == EVENT_MODE_SYSTEM) {
                if (DEBUG) {
                    Log.d(TAG, "dispatchKeyEvent EVENT_MODE_SYSTEM");
                }
                // Two passes in order, dpad center or back first and then the system key
                // converter; a null from the last pass drops the event.
                KeyEvent dpadKey = dpadConverter.convert(event);
                KeyEvent cKey = systemKeyConverter.convert(dpadKey);
                if (cKey == null) {
                    return UNVAILE_KEYEVENT;
                }
                if (DEBUG) {
                    Log.d(TAG, "dispatchKeyEvent KeyEvent has be Converter to an DpadCenter/Back");
                }

                return cKey;

            }

            // With no listeners, or with a mode outside the three, the event is still consumed
            // through the return below.
            if (mode == EVENT_MODE_GAME && !playerListeners.isEmpty()) {
                for (OnPlayerListener l : playerListeners) {
                    l.onPlayerKeyEvent(players.get(event.getDeviceId()), event);
                }
                if (DEBUG) {
                    Log.w(TAG, "dispatchKeyEvent KeyEvent has terminate ,beacause be Converter to an onKeyEvent");
                }
            }
            return UNVAILE_KEYEVENT;

        } else {//非手柄事件交由系统分发

            if (DEBUG) {
                Log.i(TAG, "dispatchKeyEvent event is not gamepad,re delivery to system");
            }
            return event;
        }

    }

    private void notifyPlayerEnter(Player incomingPlayer) {

        // Activation is reported before the listeners run; the player must have a pad.
        if (statistics != null) {
            GamePad gamepad = incomingPlayer.getGamePad();
            statistics.activeGamepad(gamepad.name, gamepad.descriptor, String.valueOf(gamepad.productId), String.valueOf(gamepad.vendorId));
        }
        for (int i = 0; i < playerListeners.size(); i++) {

            playerListeners.get(i).OnPlayerEnter(incomingPlayer);
        }
    }

    private void notifyPlayerExit(Player removePlayer) {
        // No statistics event is sent on exit; listeners run in insertion order.
        for (int i = 0; i < playerListeners.size(); i++) {

            playerListeners.get(i).OnPlayerExit(removePlayer);
        }
    }

    /**
     * 操作workbench入口，可以在中修改GamePad类中保存着的KeyMapInterface对象
     * <p/>
     * 使用SharePreference保存
     */
    public boolean saveMapping(int gamePadID, String deviceDescriptor, int[] keyCodes) {
        // Delegates with no uid, so nothing extra is attached to the upload.
        return saveMapping(gamePadID, null, deviceDescriptor, keyCodes);
    }

    /**
     * 保存一个类型手柄一个映射
     *
     * @param gamePadID
     * @param uid 上传时一并提交，可为空
     * @param deviceDescriptor
     * @param keyCodes
     * @return
     */
    public boolean saveMapping(int gamePadID, String uid, String deviceDescriptor, int[] keyCodes) {

        // Every attempt is reported before validation, so a failed attempt shows as a mapping
        // event followed by a mappingFail event.
        if (statistics != null) {
            statistics.mapping("", deviceDescriptor, String.valueOf(0), String.valueOf(0));
        }
        // At least eight key codes are required: seven codes, or an empty descriptor, fail without
        // saving.
        if (keyCodes.length < 8 || TextUtils.isEmpty(deviceDescriptor)) {
            if (statistics != null) {
                statistics.mappingFail("saveMapping fail", deviceDescriptor, String.valueOf(1), String.valueOf(0));
            }
            return false;

        }
        for (int i = 0; i < keyCodes.length; i++) {
            // Any negative code rejects the whole mapping; for {1,2,3,-1,5,6,7,8} the failure
            // message names index 3.
            if (keyCodes[i] < 0) {
                if (statistics != null) {
                    statistics.mappingFail("saveMapping fail: not maping at " + i + "th", deviceDescriptor,
                            String.valueOf(1), String.valueOf(0));
                }
                return false;
            }
        }
        // The converter is built from the descriptor and the codes even when no player matches
        // gamePadID.
        KeyEventConverter saveConvert = new KeyEventConverter(deviceDescriptor, keyCodes);
        String deviceName = deviceDescriptor;
        // gamePadID is looked up as a device id. When a player is found, its pad switches to the
        // new mapping at once, and a non-empty pad name labels the upload instead of the
        // descriptor.
        Player vp = players.get(gamePadID);
        if (vp != null) {
            vp.getGamePad().keyMap = saveConvert;
            if (!TextUtils.isEmpty(vp.getGamePad().name)) {
                deviceName = vp.getGamePad().name;
            }
        }
        // This string form is what gets stored, and getKeyEventValueConverter later rebuilds it
        // through the string constructor.
        String keyMapJson = saveConvert.toString();
        if (TextUtils.isEmpty(keyMapJson)) {
            return false;
        }
        // Keyed by descriptor, so every pad with that descriptor shares the mapping, and it takes
        // priority in later lookups.
        PreferenceUtils.putString(context, deviceDescriptor, keyMapJson);
        if (DEBUG) {
            Log.i(TAG, "saveMapping :" + keyMapJson);
        }

        //1| 将客户映射保存至服务器
        try {
            // systemType is sent as the os field, the same field the Alibaba filter compares in
            // getKeyEventValueConverter.
            TVHandKeyValue kv = new TVHandKeyValue(deviceDescriptor, deviceName, systemType + "", keyCodes);
            if (!TextUtils.isEmpty(uid)) {
                kv.setAdditionalProperty("uid", uid);
            }
            // The upload is started after the local save. An exception here does not change the
            // result, which stays true.
            RemoteApi.uploadKeyValue(kv, new MappingUploadCallback(this, deviceDescriptor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public String getDevice(int deviceID) {
        // Asks the platform directly, so the id needs no player or pad.
        return InputDeviceUtils.getDeviceDescriptor(InputDevice.getDevice(deviceID));
    }

    /**
     * 根据设备ID返回PlayerID
     */
    public int getPlayerId(int inputDevieceId) {
        Player p = players.get(inputDevieceId);
        // -1 marks a device id with no player.
        return p != null ? p.getId() : -1;
    }

    /**
     * 通过设备Id获取一个player
     */
    public Player getPlayer(int pID) {
        // 根据GAMEPAD的id查找具体的Palyer
        return players.get(pID);
    }

    /**
     * 获取当前已经连接的JOYPAD列表 return // 包含虚拟手柄
     */
    public Player[] getCurrentPlayerList() {

        // The array is sized before the lock is taken; the copy is a snapshot in ascending device
        // id order.
        Player[] pls = new Player[players.size()];
        synchronized (players) {
            for (int i = 0; i < players.size(); i++) {
                pls[i] = players.valueAt(i);
            }
            return pls;
        }
    }

    public ArrayList<GamePad> getCurrentUnaliveGamepadList() {
        ArrayList<GamePad> unAlived = new ArrayList<GamePad>();
        synchronized (gamePads) {
            for (int i = 0; i < gamePads.size(); i++) {
                GamePad gp = gamePads.get(gamePads.keyAt(i));
                // Collects pads whose enabled flag is off; addPlayer turns the flag on when it
                // creates a player.
                if (!gp.enabled) {//不可及的手柄
                    unAlived.add(gp);
                }
            }
        }
        return unAlived;
    }

    /**
     * 注册一个OnPlayerListenerImp
     *
     * @param onPlayerListenerImp
     */
    public void registOnPlayerListener(OnPlayerListener onPlayerListenerImp) {
        if (onPlayerListenerImp == null) {
            Log.w(TAG, "onPlayerListenerImp is null");
            return;
        }
        // Duplicates are not checked, so a listener added twice gets each event twice.
        playerListeners.add(onPlayerListenerImp);
    }

    /**
     * 反注册一个OnPlayerListenerImp
     *
     * @param onPlayerListenerImp
     */
    public void unregistOnPlayerListener(OnPlayerListener onPlayerListenerImp) {
        if (onPlayerListenerImp == null) {
            Log.w(TAG, "onPlayerListenerImp is null");
            return;
        }
        // Removes only the first matching entry.
        playerListeners.remove(onPlayerListenerImp);
    }

    /**
     * 注册一个GamePadListener
     *
     * @param pOnGamePadListener
     */
    public void registOnGamePadListener(OnGamePadListener pOnGamePadListener) {
        if (pOnGamePadListener == null) {
            Log.w(TAG, "pOnGamePadListener is null");
            return;
        }
        // Duplicates are not checked, so a listener added twice is notified twice.
        gamePadListeners.add(pOnGamePadListener);
    }

    /**
     * 反注册一个GamePadListener
     *
     * @param pOnGamePadListener
     */
    public void unregistOnGamePadListener(OnGamePadListener pOnGamePadListener) {
        if (pOnGamePadListener == null) {
            Log.w(TAG, "pOnGamePadListener is null");
            return;
        }
        // Removes only the first matching entry.
        gamePadListeners.remove(pOnGamePadListener);
    }

    
    /**
     * 该方案由GamePadManager一次性配置
     * 如果重新配置config请先destory
     */
    public void conifg(ConfigBuilder config) {
        //就此参数启动服务
        if (configed) {
            // One instance configuration is allowed per destory cycle; the static config has no
            // such exception.
            throw new IllegalStateException("one conifg only before desotry");
        }
        this.config = config;
        // Syncs the static flag with whatever configLog last set.
        DEBUG = ConfigBuilder.debug;
        // Assigns the static field, which every instance shares.
        localKeyFileId = this.config.getKeyfile();
        if (config.getStatisticsGamePad() != null) {
            // A builder without a reporter keeps the one the constructor made.
            this.statistics = config.getStatisticsGamePad();
        }
        this.isSurroptVGP = this.config.isSurroptVGP();

        //开启本地化映射表
        if (this.localKeyFileId != 0) {
            // A nonzero key file id reloads the same bundled table; the id itself is not passed to
            // the loader.
            loadTvHandkeyConfig(this.getContext());
        }

        //开启虚拟手柄服务
        if (this.config.isSurroptVGP()) {
            // Called even when the constructor already started the service, through the same
            // getInstacnce call.
            VirtualGamePadManger.getInstacnce(context.getApplicationContext());
        }
        // Set last, so an exception above leaves the manager unconfigured and allows another
        // attempt.
        configed = true;
    }

    /**
     * @param builder 配置GamePadManager
     */
    public static void config(ConfigBuilder builder) {
        // A repeated call is rejected only while DEBUG is on. Otherwise a later call replaces the
        // configuration. Call this before getInstance for it to affect construction.
        if (hasConfig && DEBUG) {
            Log.w(TAG, "one conifg only before desotry");
            return;
        }
        if (builder == null) {
            if (DEBUG) {
                Log.w(TAG, "configBuilder is null");
            }
            return;
        }
        // Affects only instances built after this call; an existing instance keeps its builder.
        mConfigBuilder = builder;
        DEBUG = ConfigBuilder.debug;
        hasConfig = true;
    }

    private Context getContext() {
        return context;
    }

    /**
     * 重新为当前所有Player获取按键转换器
     */
    public synchronized void refreshGamePadKeyEventValueConverterofCurrentPlayer() {

        // Works on a snapshot, so players added during the loop are not refreshed. No device is
        // passed, so a keyboard with no saved or table mapping goes to the server request and gets
        // a null keyMap here.
        for (Player player : getCurrentPlayerList()) {

            if (DEBUG) {
                Log.i(TAG, "refreshGamePadKeyEventValueConverterofCurrentPlayer:" + player.getGamePad().label);
            }
            player.getGamePad().keyMap = getKeyEventValueConverter(player.getGamePad());
        }
    }

    public KeyEventConverter getKeyEventValueConverter(GamePad gamePad) {
        // Without a device, the generic keyboard branch is skipped.
        return getKeyEventValueConverter(gamePad, null);
    }

    /**
     * 获得一个手柄所对应的KeyEventValueConverter
     * 顺序如下:
     * 1、尝试从sp获取
     * 2、尝试从table中获取
     * 3、键盘设备使用通用键盘映射
     * 4、异步从服务端获取，并返回null
     *
     * @param gamePad
     * @param pInputDevice
     * @return
     */
    public KeyEventConverter getKeyEventValueConverter(GamePad gamePad, InputDevice pInputDevice) {
        // The method returns null when the descriptor is empty and when the server is asked.
        KeyEventConverter km = null;

        //如果SP保存了，那就从SP中
        String gamePadDescriptor = gamePad.descriptor;
        String gamePadName = gamePad.name;
        if (DEBUG) {
            Log.i(TAG, "getKeyEventValueConverter descriptor :" + gamePadDescriptor);
            Log.i(TAG, "getKeyEventValueConverter name :" + gamePadName);
        }
        if (TextUtils.isEmpty(gamePadDescriptor)) {
            return km;
        }

        // A saved mapping wins over every other source; the empty default means nothing was saved.
        String localkeymap = PreferenceUtils.getString(context, gamePadDescriptor, "");
        if (!TextUtils.isEmpty(localkeymap)) {
            // Rebuilt from the string form that saveMapping or the keyboard branch stored.
            KeyEventConverter m = new KeyEventConverter(localkeymap);
            km = m;
            if (DEBUG) {
                Log.i(TAG, "getKeyEventValueConverter from SP :" + localkeymap);
            }
            if (statistics != null) {
                statistics.mappingMatchViaSharePer(gamePad.name, gamePad.descriptor, String.valueOf(gamePad.productId), String.valueOf(gamePad.vendorId));
            }
            return km;
        }

        //搜索本次导入的映射表
        List<MappingList> locMappingList;
        // The first entry with a matching descriptor wins, in table order.
        for (TVHandKeyValue value : tvHandKeyValues) {
            if (gamePadDescriptor.equals(value.getDescriptor())) {

                //阿里平台只使用os与平台一致的表
                if (systemType == SYSTEM_ALIBABA && !(systemType + "").equals(value.getOs())) {
                    // On Alibaba, an entry whose os differs from the Alibaba value is skipped and
                    // the search goes on; on Android, any os matches.
                    continue;
                }
                km = null;
                // A match also overwrites the pad's label, name and brand, so the statistics call
                // below already reports the table's name.
                gamePad.label = value.getLabel();
                gamePad.name = value.getName();
                gamePad.brandName = value.getBrandName();
                locMappingList = value.getMappingList();
                ArrayList<KeyMapPair> keyMapValueArrayList = new ArrayList<KeyMapPair>();
                for (int i = 0; i < locMappingList.size(); i++) {
                    // Each mapping row becomes a pair of its getKoCode and getRawCode values, kept
                    // in table order.
                    KeyMapPair kmp = new KeyMapPair(locMappingList.get(i).getKoCode(), locMappingList.get(i).getRawCode());
                    keyMapValueArrayList.add(kmp);
                }
                KeyEventConverter k = new KeyEventConverter(keyMapValueArrayList);
                km = k;
                if (DEBUG) {
                    Log.i(TAG, "getKeyEventValueConverter from Table :" + localkeymap);
                }
                if (statistics != null) {
                    statistics.mappingMatchViaLocalTable(gamePad.name, gamePad.descriptor, String.valueOf(gamePad.productId), String.valueOf(gamePad.vendorId));
                }
                return km;
            }
        }


        // Reached only when neither the preferences nor the table matched, and only when a device
        // object is given, as onInputDeviceAdded does.
        if (pInputDevice != null && InputDeviceUtils.isKeyboard(pInputDevice)) {
            GeneralKeyboardConverter pConverter = new GeneralKeyboardConverter();
            km = pConverter.convert(pInputDevice);
            if (DEBUG) {
                Log.d(TAG, "getKeyEventValueConverter from GeneralKeyBoradKeyValueConverter :" + km.toString());
            }
            String beanJson = km.toString();
            if (!TextUtils.isEmpty(beanJson)) {
                // Cached under the keyboard's descriptor, so its next lookup finds it in the
                // preferences until a mapping saved for it takes its place.
                PreferenceUtils.putString(context, km.getDescriptor(), beanJson);
            }
            return km;
        }

        if (DEBUG) {
            Log.i(TAG, "getKeyEventValueConverter from Net :" + localkeymap);
        }
        MappingDownloadCallback mappingDownloadCallback = new MappingDownloadCallback(this, gamePad);
        // Starts an asynchronous registration with the descriptor and name, and hands the callback
        // the pad itself; this call still returns null.
        RemoteApi.registerDevice(gamePadDescriptor, gamePadName, mappingDownloadCallback);
        return km;

    }


    /**
     * 通过IP地址获取虚拟手柄
     */
    public GamePad getVirtualGamePad(String identifier) {

        for (int i = 0; i < gamePads.size(); i++) {
            GamePad gp = gamePads.valueAt(i);
            // Compares the string form of the socket address, so the identifier must match that
            // form exactly.
            if (gp.isVirtual && gp.socketAddress.toString().equals(identifier)) {
                return gp;
            }
        }

        return null;
    }

    public HashMap<String, GamePad> getVirtualGamePads() {
        HashMap<String, GamePad> gamePadHashMap = new HashMap<String, GamePad>();
        for (int i = 0; i < gamePads.size(); i++) {
            GamePad gp = gamePads.valueAt(i);
            if (gp.isVirtual) {
                // Keyed by getIdentifier; when two pads share an identifier, the later one in
                // index order is kept.
                gamePadHashMap.put(gp.getIdentifier(), gamePads.valueAt(i));
            }
        }
        return gamePadHashMap;

    }

    /**
     * 切换虚拟手柄服务使用的窗口
     */
    public void switchContext(Window.Callback callback) {
        if (DEBUG) {
            Log.w(TAG, "switchContext:" + callback);
        }
        if (isSurroptVGP) {
            // Does nothing when virtual gamepad support was not configured.
            VirtualGamePadManger.getInstacnce(context).switchWindowToken(callback);
        }
    }


    public VirtualGamePadManger getVirTualGameManger() {
        // Returns null when virtual gamepad support is off, so callers must check.
        if (isSurroptVGP) {
            return VirtualGamePadManger.getInstacnce(context);
        } else {
            return null;
        }
    }

    /**
     * 设置VGP的数据代理回调，需先配置支持VGP
     */
    public void setVGPGameRequestDataProxy(IOnVGPRequestDataListenerAidl proxy) {
        if (isSurroptVGP) {
            VirtualGamePadManger.getInstacnce(context).setVGPGameRequestDataProxy(proxy);
        } else {
            if (DEBUG) Log.w(TAG, "Must congfig VGP surropt before setVGPGameRequestDataProxy ");
        }
    }

    void onInputDeviceAdded(InputDevice device) {

        if (device == null) {
            return;
        }
        // Devices that are neither external gamepads nor keyboards get no GamePad.
        if (!isUtilizableGamepad(device)) {
            return;
        }
        GamePad p = new GamePad(device);
        // The converter is set before the pad is stored, and the device is passed so that
        // keyboards can get the generic mapping.
        p.keyMap = getKeyEventValueConverter(p, device);
        int id = device.getId();
        // Only the pad is stored here; the player comes with the device's first event, through
        // ensurePlayerForEvent.
        gamePads.put(id, p);
        for (OnGamePadListener l : gamePadListeners) {
            // A re-added id replaces the stored pad, and listeners are told again.
            l.onGamePadAdd(id);
        }
        if (DEBUG) {
            Log.i(TAG, "onInputDeviceAdded:" + device);
        }

        if (statistics != null) {
            statistics.addGamepad(p.name, p.descriptor, String.valueOf(p.productId), String.valueOf(p.vendorId));

        }
    }



}
