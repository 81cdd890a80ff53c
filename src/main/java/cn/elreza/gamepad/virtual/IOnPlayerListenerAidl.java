/*
 * Carries player enter, exit, motion and key callbacks across a Binder boundary. A receiver
 * extends Stub and implements the four callbacks. A sender obtains an IOnPlayerListenerAidl from
 * asInterface, which returns the receiver itself when it is local and a PlayerListenerProxy
 * otherwise. The proxy packs each call into a Parcel and transacts it, and Stub.onTransact unpacks
 * it in the same order, calls the matching method and writes the reply. Both sides must agree on
 * the interface token, the four transaction codes and the layout: the token first, then for each
 * argument an int flag, either 1 followed by its contents or 0 for null.
 */
package cn.elreza.gamepad.virtual;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.bean.Player;

/**
 * 玩家进入、退出以及按键和动作事件的回调接口
 */
public interface IOnPlayerListenerAidl extends android.os.IInterface {

    void OnPlayerEnter(Player player) throws RemoteException;

    void OnPlayerExit(Player player) throws RemoteException;

    boolean onPlayerMotionEvent(Player player, MotionEvent event) throws RemoteException;

    boolean onPlayerKeyEvent(Player player, KeyEvent event) throws RemoteException;

    abstract class Stub extends Binder implements IOnPlayerListenerAidl {
        /**
         * Interface token. The same text is written by the proxy, checked by onTransact and used
         * by attachInterface and queryLocalInterface, so every copy must stay identical.
         */
        private static final String DESCRIPTOR = "cn.elreza.gamepad.virtual.IOnPlayerListenerAidl";
        /**
         * Transaction codes shared by proxy and stub; a peer built with different numbers would
         * have its calls routed to the wrong callback.
         */
        static final int TRANSACTION_OnPlayerEnter = 1;
        static final int TRANSACTION_OnPlayerExit = 2;
        static final int TRANSACTION_onPlayerMotionEvent = 3;
        static final int TRANSACTION_onPlayerKeyEvent = 4;

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface on this binder hand back
            // the object itself, so callers holding a local binder skip parceling.
            this.attachInterface(this, "cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
        }

        /**
         * A null binder gives null. A binder whose local interface is of this type is returned
         * directly, and any other binder is wrapped in a new proxy on each call.
         */
        public static IOnPlayerListenerAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
                return iin != null && iin instanceof IOnPlayerListenerAidl ? (IOnPlayerListenerAidl) iin : new PlayerListenerProxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Player player;
            boolean handled;
            Player keyPlayer;
            switch (code) {
                // Standard interface query from the Binder framework; it is answered with the
                // descriptor and no token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
                    return true;
                }
                case TRANSACTION_OnPlayerEnter: {
                    // enforceInterface checks the token written by writeInterfaceToken and throws
                    // SecurityException when it differs, before any argument is read.
                    data.enforceInterface("cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
                    // Flag 0 means the sender passed null, so the callback receives null rather
                    // than an empty Player.
                    if (data.readInt() != 0) {
                        player = Player.CREATOR.createFromParcel(data);
                    } else {
                        player = null;
                    }

                    this.OnPlayerEnter(player);
                    // writeNoException must come before any result so that the proxy's
                    // readException finds the status header first. An exception thrown by the
                    // callback propagates out of onTransact instead.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_OnPlayerExit: {
                    data.enforceInterface("cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
                    if (data.readInt() != 0) {
                        player = Player.CREATOR.createFromParcel(data);
                    } else {
                        player = null;
                    }

                    this.OnPlayerExit(player);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPlayerMotionEvent: {
                    data.enforceInterface("cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
                    // Arguments are read in the order the proxy wrote them: the player flag and
                    // data, then the event flag and data.
                    if (data.readInt() != 0) {
                        player = Player.CREATOR.createFromParcel(data);
                    } else {
                        player = null;
                    }

                    MotionEvent motionEvent;
                    if (data.readInt() != 0) {
                        motionEvent = MotionEvent.CREATOR.createFromParcel(data);
                    } else {
                        motionEvent = null;
                    }

                    handled = this.onPlayerMotionEvent(player, motionEvent);
                    reply.writeNoException();
                    // The boolean result travels as an int after the status header, 1 for handled
                    // and 0 otherwise.
                    reply.writeInt(handled ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPlayerKeyEvent: {
                    data.enforceInterface("cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
                    if (data.readInt() != 0) {
                        keyPlayer = Player.CREATOR.createFromParcel(data);
                    } else {
                        keyPlayer = null;
                    }

                    KeyEvent keyEvent;
                    if (data.readInt() != 0) {
                        keyEvent = KeyEvent.CREATOR.createFromParcel(data);
                    } else {
                        keyEvent = null;
                    }

                    handled = this.onPlayerKeyEvent(keyPlayer, keyEvent);
                    reply.writeNoException();
                    reply.writeInt(handled ? 1 : 0);
                    return true;
                }
                default: {
                    // Other codes go to Binder's own handling, which returns false for codes it
                    // does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side used when the listener sits behind a binder that has no local interface.
         * Each method builds a request parcel, sends it, and reads the reply.
         */
        private static class PlayerListenerProxy implements IOnPlayerListenerAidl {
            private IBinder remote;

            PlayerListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returns the wrapped remote binder rather than the proxy itself.
             */
            public IBinder asBinder() {
                return this.remote;
            }

            public void OnPlayerEnter(Player playerToSend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
                    if (playerToSend != null) {
                        data.writeInt(1);
                        playerToSend.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flag 0 makes this a blocking two-way call that waits until the receiver has
                    // finished OnPlayerEnter.
                    this.remote.transact(Stub.TRANSACTION_OnPlayerEnter, data, reply, 0);
                    // Rethrows an exception the receiver recorded in the reply, if any.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws,
                    // so neither may be used after this.
                    reply.recycle();
                    data.recycle();
                }

            }

            public  void OnPlayerExit(Player playerToSend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
                    if (playerToSend != null) {
                        data.writeInt(1);
                        playerToSend.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(Stub.TRANSACTION_OnPlayerExit, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean onPlayerMotionEvent(Player playerToSend, MotionEvent event) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean handled;
                try {
                    data.writeInterfaceToken("cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
                    if (playerToSend != null) {
                        data.writeInt(1);
                        playerToSend.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The event is written after the player, matching the read order in
                    // onTransact.
                    if (event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(Stub.TRANSACTION_onPlayerMotionEvent, data, reply, 0);
                    reply.readException();
                    // Any nonzero reply int counts as handled.
                    handled = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return handled;
            }

            public boolean onPlayerKeyEvent(Player playerToSend, KeyEvent event) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean handled;
                try {
                    data.writeInterfaceToken("cn.elreza.gamepad.virtual.IOnPlayerListenerAidl");
                    if (playerToSend != null) {
                        data.writeInt(1);
                        playerToSend.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(Stub.TRANSACTION_onPlayerKeyEvent, data, reply, 0);
                    reply.readException();
                    handled = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return handled;
            }
        }
    }
}
