/*
 * Runs the network side of a game session as one shared instance. Messages come in through
 * onMessage, and dispatchMessage turns each command type into a reply, a listener call or a task
 * posted to a HeartbeatHandler. Replies wait in a locked outgoing queue until the UDP side takes
 * them through pollOutgoing. Call setSession before clients connect, because userName and pid go
 * into the replies and gameInfo goes into connect replies. Call startServer before anything that
 * depends on handler, because the handler is only created there.
 */
package cn.elreza.gamepad.server;

import android.os.Handler;
import android.util.Log;

import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.utils.LogUtils;
import cn.elreza.gamepad.vo.GamePad;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 一个游戏下对外的服务
 * 
 */
public class GameServer implements MessageHandler {
    final String tag = "KO-VGP";
    /**
     * Tag
     */
    public static final String TAG = GameServer.class.getSimpleName();

    /**
     * 当前游戏信息
     */
    MGameInfo gameInfo;

    /**
     * GameServer实例
     */
    private static GameServer instance;

    /**
     * 发送数据队列
     */
    private final LinkedList<OutgoingMessage> outgoingQueue;

    /**
     * Handler用于执行任务线程
     */
    private Handler handler;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 个人身份ID
     */
    private String pid;

    /**
     * 当前使用的服务类型
     */
    private int serviceType = 1;

    /**
     * 服务线程
     */
    private Thread serverThread;

    /**
     * 客户端事件监听
     */
    private KeyEventListener eventListener;

    /**
     * 操作回调
     */
    GamePadCallback callback;

    /**
     * 回调服务器管理的游戏列表
     */
    GameListCallback gameListProvider;

    /**
     * 单例模式 生成GameServer实例对象
     */
    public static synchronized GameServer getInstance() {
        if (null == instance) {
            instance = new GameServer();
        }

        return instance;
    }

    /**
     * 当前应用程序一切基本信息
     * 
     * @param name 用户名
     * @param aid 标识ID
     * @param game 游戏信息
     */
    public void setSession(String name, String aid, MGameInfo game) {
        this.userName = name;
        this.pid = aid;
        this.gameInfo = game;
    }

    /**
     * 设置一个事件监听器
     * @param listener 默认KeyEventListener监听回调
     */
    public void setListener(KeyEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * UI上切换了游戏，刷新所有终端
     */
    public void updateGame(MGameInfo game) {
        // Queues one connect reply per registered virtual pad, each carrying the new game and that
        // pad's own playerId, addressed to the pad's socketAddress.
        this.gameInfo = game;

        Set<Map.Entry<String, GamePad>> entries = GamePadManager.getInstance().getVirtualGamePads().entrySet();
        for (Map.Entry<String, GamePad> e : entries) {
            GamePad gamePad = e.getValue();
            final KOMsgProtos$KOMsg kmsg = buildConnectResponse(game, gamePad.playerId);
            LogUtils.logDebug("updateGame: " + game.name);
            enqueue(new OutgoingMessage(kmsg, gamePad.socketAddress));
        }
    }

    /**
     * 设置操作回调
     */
    public void setCallback(GamePadCallback cb) {
        this.callback = cb;
    }

    /**
     * Registers this instance as UdpServer's message handler as soon as the single instance is
     * built, before startServer runs.
     */
    private GameServer() {
        outgoingQueue = new LinkedList<OutgoingMessage>();
        UdpServer.getInstance().setHandler(this);
    }

    /**
     * 开启服务
     */
    public boolean startServer() {
        System.out.println("GPServer start");
        boolean ret = true;
        // The handler survives stop and start cycles, so it is built only the first time.
        if (null == handler) {
            handler = new HeartbeatHandler(this);
        }

        // A non-null serverThread means the server is already running; the call then returns true
        // without touching UdpServer.
        if (null == serverThread) {
            ret = UdpServer.getInstance().start(31121);
            // A false result from start leaves serverThread null, so a later call can try again.
            if (ret) {
                serverThread = new Thread(new ServerRunnable(this), "gps");
                serverThread.start();

                // delay检查
                handler.sendEmptyMessageDelayed(HeartbeatHandler.WHAT_CHECK, HeartbeatHandler.CHECK_INTERVAL);
            }
        }
        return ret;
    }

    /**
     * 结束服务
     */
    public boolean stopServer() {
        boolean ret = true;
        UdpServer.getInstance().stop();

        // No handler yet if the server never started.
        if (handler != null) {
            // Removing every callback and message cancels the pending timeout check and any
            // connect, quit or start task that has not run yet.
            handler.removeCallbacksAndMessages(null);
        }
        // Clearing the reference lets the next startServer start UdpServer again; this method
        // always returns true.
        serverThread = null;
        return ret;
    }

    @Override
    public void onMessage(KOMsgProtos$KOMsg message, SocketAddress address) {
        dispatchMessage(message, address);
    }

    @Override
    public OutgoingMessage pollOutgoing() {
        return dequeue();
    }

    @Override
    public boolean hasPendingWrites() {
        return !outgoingQueue.isEmpty();
    }

    /**
     * 构建一个查询协议结果
     */
    private KOMsgProtos$KOMsg buildSearchResponse() {
        // A search reply carries only this server's user name and pid, under cmdtype 2.
        final KOMsgProtos$KOMsg$Builder kBuilder   = KOMsgProtos$KOMsg.newBuilder();
        final KOMsgProtos$SearchResp$Builder sresp = KOMsgProtos$SearchResp.newBuilder();

        sresp.setName(this.userName);
        sresp.setPid(this.pid);
        kBuilder.setCmdtype(2);
        kBuilder.setSresp(sresp.build());

        return kBuilder.build();
    }

    /**
     * 构建连接应答包
     *
     * @param game 当前游戏信息
     * @param playerIndex 虚拟手柄号
     */
    KOMsgProtos$KOMsg buildConnectResponse(MGameInfo game, int playerIndex) {
        // The playerIndex passed in replaces MGameInfo.player in the game block, and the service
        // version string is fixed at "1.2".
        final KOMsgProtos$KOMsg$Builder kBuilder   = KOMsgProtos$KOMsg.newBuilder();
        final KOMsgProtos$ConnectResp$Builder cresp = KOMsgProtos$ConnectResp.newBuilder();
        cresp.setName(this.userName);
        cresp.setPid(this.pid);
        cresp.setServiceType(this.serviceType);
        cresp.setServiceVersion("1.2");
        cresp.setGame(game.buidGameInfo(playerIndex));
        kBuilder.setCmdtype(4);
        kBuilder.setCresp(cresp.build());

        return kBuilder.build();
    }

    /**
     * 构建离开应答包
     *
     * @param state 离开状态，0 为默认
     */
    private KOMsgProtos$KOMsg buildQuitResponse(int state) {
        // Every caller in this class passes state 0.
        final KOMsgProtos$KOMsg$Builder kBuilder   = KOMsgProtos$KOMsg.newBuilder();
        final KOMsgProtos$QuitResp$Builder qresp = KOMsgProtos$QuitResp.newBuilder();

        qresp.setPid(this.pid);
        qresp.setState(state);
        kBuilder.setCmdtype(6);
        kBuilder.setQresp(qresp.build());

        return kBuilder.build();
    }

    /**
     * 构建游戏列表应答包
     * 
     */
    private KOMsgProtos$KOMsg buildGameListResponse(int operation, String returnString) {
        // dispatchMessage passes operation 1 for the first page and 2 for later pages;
        // returnString is one JSON page built by GameListJson.
        KOMsgProtos$GameListResponse$Builder builder = KOMsgProtos$GameListResponse.newBuilder();
        builder.setServerId(pid);
        LogUtils.logDebug("buildResponseGameList() returnString = " + returnString);
        builder.setGameList(returnString);

        builder.setOperation(operation);
        KOMsgProtos$KOMsg$Builder msgBuilder = KOMsgProtos$KOMsg.newBuilder();
        msgBuilder.setCmdtype(9);
        msgBuilder.setGameListResponse(builder.build());

        return msgBuilder.build();
    }

    /**
     * 入队列
     */
    void enqueue(OutgoingMessage message) {
        // The lock covers only the add; wake is called after it is released.
        synchronized (outgoingQueue) {
            outgoingQueue.add(message);
        }
        UdpServer.getInstance().wake();
    }

    /**
     * 出队列操作
     */
    private OutgoingMessage dequeue() {
        OutgoingMessage message = null;
        synchronized (outgoingQueue) {
            message = outgoingQueue.poll();
        }
        return message;
    }

    /**
     * 构建应答信息到队列中
     */
    private void dispatchMessage(KOMsgProtos$KOMsg message, SocketAddress address) {
        // Command types not listed here fall out of the switch with no reply.
        switch (message.getCmdtype()) {
            case 1: // 查询请求
                final KOMsgProtos$KOMsg sresp = buildSearchResponse();
                enqueue(new OutgoingMessage(sresp, address));
                break;
            case 3: // 连接请求
                final KOMsgProtos$KOMsg cresp;

                // Pads are looked up by the sender address's toString, which includes the port, so
                // one host on two ports counts as two pads.
                final GamePad virtualPad = GamePadManager.getInstance().getVirtualGamePad(address.toString());

                // A known address gets a fresh connect reply and a refreshed timestamp. An unknown
                // address is handed to ConnectTask on the handler thread, with a PeerInfo built
                // from the request.
                if(virtualPad != null) {
                    cresp = buildConnectResponse(this.gameInfo, virtualPad.playerId);
                    enqueue(new OutgoingMessage(cresp, address));
                    markActive(virtualPad);

                } else {
                    final KOMsgProtos$ConnectReq creq = message.getCreq();
                    if(null != creq) {
                        PeerInfo peer = new PeerInfo();
                        peer.address = address;
                        peer.name = creq.getName();
                        peer.label = creq.getPid();
                        // The client version becomes peer.id, which connectionKey later appends to
                        // the key.
                        peer.id = creq.getClientVersion();

                        postConnectRequest(peer, address);
                    }
                }
                break;

            case 5: // 离开请求
                final KOMsgProtos$KOMsg quitResponse;

                if (null != message.getQreq()) {
                    quitResponse = buildQuitResponse(0);
                    // The reply is queued before the quit task is posted, and it is queued even
                    // when postClientQuit drops the task because it has no handler or no callback.
                    enqueue(new OutgoingMessage(quitResponse, address));
                    postClientQuit(address.toString());
                }

                break;
            case 7: // 事件请求
                Log.i("GPLog","Server: IGP.CMD_EVENT_REQ " + System.currentTimeMillis());
                final KOMsgProtos$EventReq eventReq = message.getEreq();
                GamePad gamePad = GamePadManager.getInstance().getVirtualGamePad(address.toString());

                // An event from an address with no virtual pad gets a quit reply instead of
                // reaching the listener; the listener itself runs synchronously inside onMessage.
                if(gamePad!= null && eventReq != null) {
                    final GamePadEvent event = GamePadEvent.fromRequest(eventReq);
                    if(eventListener != null) eventListener.onPadEvent(gamePad, event);
                } else {
                    final KOMsgProtos$KOMsg kmsg;
                    kmsg = buildQuitResponse(0);
                    enqueue(new OutgoingMessage(kmsg, address));
                }
                break;
            case 8: // 游戏列表请求
                // Without a gameListProvider no reply is sent.
                if (gameListProvider != null) {
                    List<MGameSummary> games = gameListProvider.getGameList();
                    // 分页发送，每页 4 个
                    int sendCount = 0;
                    final int sendCommonStep = 4;
                    boolean isFirst = true;
                    // Pages of four are queued as they fill. For 10 games, pages start at 0
                    // (operation 1) and at 4 (operation 2), then the leftover page starts at 10 -
                    // 2 = 8 and holds 2 entries.
                    int totalSum = games.size(), sum = 0;
                    for (MGameSummary gameInfo : games) {
                        sum++;
                        sendCount++;
                        if (sendCount == sendCommonStep) {
                            final KOMsgProtos$KOMsg kmsg;
                            if (isFirst) {
                                kmsg = buildGameListResponse(
                                    1,
                                    GameListJson
                                            .toJsonPage(games, sum - sendCount, sendCommonStep));
                                enqueue(new OutgoingMessage(kmsg, address));
                                isFirst = false;
                            } else {
                                kmsg = buildGameListResponse(
                                    2,
                                    GameListJson
                                            .toJsonPage(games, sum - sendCount, sendCommonStep));
                                enqueue(new OutgoingMessage(kmsg, address));
                            }
                            sendCount = 0;
                        }
                    }
                    // This is always true after the loop, because sendCount resets when it reaches
                    // 4, so a last page is always queued. For 8 games that page starts at 8 and
                    // holds 0 entries.
                    if (sendCount < sendCommonStep) {
                        String pageJsonString = GameListJson.toJsonPage(games, totalSum
                                - sendCount, sendCount);
                        final KOMsgProtos$KOMsg kmsg;
                        // A total below four means no full page went out, so the leftover page is
                        // the first one and gets operation 1. For 3 games the only page starts at
                        // 0, holds 3 entries and uses operation 1.
                        if (totalSum < sendCommonStep) {
                            kmsg = buildGameListResponse(
                                1,
                                    pageJsonString);
                        } else {
                            kmsg = buildGameListResponse(
                                2,
                                    pageJsonString);
                        }
                        enqueue(new OutgoingMessage(kmsg, address));
                    }
                    break;
                }
                break;
            case 10: // 开始游戏请求
                // Start requests are ignored without a gameListProvider; otherwise the game id
                // goes to GameStartTask on the handler thread.
                if (gameListProvider != null) {
                    final KOMsgProtos$StartGameReq startGameReq = message.getStartGameReq();
                    postStartGame(startGameReq.getGameId());
                }
                break;
        }
    }

    private void postStartGame(int gameId) {
        if (null != handler) {
            handler.post(new GameStartTask(this, gameId));
        }
    }

    private void postConnectRequest(PeerInfo peer, SocketAddress address) {
        if (null != handler) {
            handler.post(new ConnectTask(this, peer, address));
        }
    }

    private void postClientQuit(String key) {
        // A quit also needs a callback; without one, nothing is posted.
        if (null != handler && null != callback) {
            handler.post(new VirtualPadTask(this, key));
        }
    }

    /**
     * The timestamp set here is what checkTimeouts measures idle time from.
     */
    void markActive(GamePad gp) {
        if(null != gp) {
            gp.timestamp = System.currentTimeMillis();
        }
    }

    /**
     * 检查虚拟客户端超时
     * 
     * 9s timeout
     */
    final void checkTimeouts() {
        // Handles at most one pad per call: the loop stops at the first pad idle for more than
        // 9000 ms, and any other timed-out pads wait for later calls.
        Set<Map.Entry<String, GamePad>> entries = GamePadManager.getInstance().getVirtualGamePads().entrySet();
        for (Map.Entry<String, GamePad> e : entries) {
            GamePad gamePad = e.getValue();
            long cur = System.currentTimeMillis();
            if(null != gamePad && (cur - gamePad.timestamp) > 9000L) {
                postClientQuit(gamePad.socketAddress.toString());
                break;
            }
        }
    }

    /**
     * 设置游戏列表响应回调
     */
    public void setGameListProvider(GameListCallback provider) {
        this.gameListProvider = provider;
    }

    String connectionKey(PeerInfo peer) {
        return new StringBuilder(peer.address.toString()).append(peer.name).append(peer.id).toString();
    }

    int playerIndexOf(SocketAddress addr) {
        final byte[] addrArr = ((InetSocketAddress) addr).getAddress().getAddress();
        return -1 * (addrArr[3] & 0xFF);
    }
}
