package cn.elreza.gamepad.server;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;

/**
 * The UDP side of GameServer: one KOMsg per datagram in, each reply sent to the address it names.
 * start binds the port, serve runs the loop on the server thread, wake makes it send what was
 * queued meanwhile, stop closes the port and ends the loop.
 */
final class UdpServer {
    private static final String TAG = "UdpServer";
    private static UdpServer instance;

    private MessageHandler handler;
    private DatagramChannel channel;
    private Selector selector;
    /**
     * Largest UDP payload, so no datagram is cut short.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(65536);
    /**
     * A reply the socket had no room for; it goes out first once the socket is writable.
     */
    private OutgoingMessage pending;

    private UdpServer() {
    }

    static synchronized UdpServer getInstance() {
        if (instance == null) {
            instance = new UdpServer();
        }
        return instance;
    }

    void setHandler(MessageHandler handler) {
        this.handler = handler;
    }

    /**
     * Binds the UDP port on all interfaces; false when it cannot.
     */
    synchronized boolean start(int port) {
        try {
            selector = Selector.open();
            channel = DatagramChannel.open();
            channel.socket().bind(new InetSocketAddress(port));
            channel.configureBlocking(false);
            channel.register(selector, SelectionKey.OP_READ);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "cannot bind UDP port " + port, e);
            stop();
            return false;
        }
    }

    synchronized void stop() {
        try {
            if (selector != null) {
                selector.close();
            }
            if (channel != null) {
                channel.close();
            }
        } catch (IOException e) {
            Log.w(TAG, "close", e);
        }
        selector = null;
        channel = null;
        pending = null;
    }

    void wake() {
        Selector s = selector;
        if (s != null) {
            s.wakeup();
        }
    }

    /**
     * The loop: receive, hand over, send replies, until stop closes the selector.
     */
    void serve() {
        Selector s = selector;
        DatagramChannel c = channel;
        if (s == null || c == null) {
            return;
        }
        try {
            while (s.isOpen()) {
                s.select();
                s.selectedKeys().clear();
                receive(c);
                send(c, c.keyFor(s));
            }
        } catch (ClosedSelectorException e) {
            // stop() was called
        } catch (IOException e) {
            if (c.isOpen()) {
                Log.w(TAG, "server loop", e);
            }
        }
    }

    private void receive(DatagramChannel c) throws IOException {
        while (true) {
            buffer.clear();
            SocketAddress from = c.receive(buffer);
            if (from == null) {
                return;
            }
            buffer.flip();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            KOMsgProtos$KOMsg message;
            try {
                message = KOMsgProtos$KOMsg.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                Log.w(TAG, "bad message from " + from, e);
                continue;
            }
            try {
                handler.onMessage(message, from);
            } catch (RuntimeException e) {
                Log.w(TAG, "message from " + from + " failed", e);
            }
        }
    }

    private void send(DatagramChannel c, SelectionKey key) {
        while (pending != null || handler.hasPendingWrites()) {
            if (pending == null) {
                pending = handler.pollOutgoing();
            }
            if (pending == null) {
                break;
            }
            try {
                if (c.send(ByteBuffer.wrap(pending.message.toByteArray()), pending.address) == 0) {
                    break;
                }
            } catch (IOException e) {
                Log.w(TAG, "cannot send to " + pending.address, e);
            }
            pending = null;
        }
        if (key != null && key.isValid()) {
            key.interestOps(pending == null ? SelectionKey.OP_READ : SelectionKey.OP_READ | SelectionKey.OP_WRITE);
        }
    }
}
