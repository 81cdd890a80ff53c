/*
 * Defines the binder contract through which a client drives the virtual gamepad service:
 * registering and unregistering player and game-data listeners, and reporting when a game is
 * entered or exited. A caller gets an IVGPAidl from Stub.asInterface, which returns the service
 * object itself in the same process and otherwise a Proxy. The Proxy packs each call into a Parcel
 * that starts with the interface token and sends it under a numbered transaction code.
 * Stub.onTransact checks that token, reads the arguments in the same order, calls the concrete
 * implementation and writes a success header back. Codes and argument order must match on both
 * sides, because the number alone selects the method.
 */
package cn.elreza.gamepad.virtual;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 虚拟手柄服务接口：客户端注册玩家监听与游戏数据代理，并通知服务进入、退出游戏
 */
public interface IVGPAidl extends android.os.IInterface {

    void registListener(IOnPlayerListenerAidl listener) throws RemoteException;

    void unregistListrener(IOnPlayerListenerAidl listener) throws RemoteException;

    void registVGPRequestDataListener(IOnVGPRequestDataListenerAidl listener) throws RemoteException;

    void unregistVGPRequestDataListrener(IOnVGPRequestDataListenerAidl listener) throws RemoteException;

    void notifyGameEntered(String gameName, int gameId, int emuType) throws RemoteException;

    void notifyGameExited() throws RemoteException;

    /**
     * Same binder pattern as the two listener interfaces. Listeners travel as binders: a local
     * listener comes back as itself, a remote one as its proxy.
     */
    abstract class Stub extends Binder implements IVGPAidl {
        /**
         * Serves both as the token every Proxy call writes, which enforceInterface checks on
         * arrival, and as the key that queryLocalInterface looks up, so both sides must use the
         * same string.
         */
        private static final String DESCRIPTOR = "cn.elreza.gamepad.virtual.IVGPAidl";
        /**
         * The numbers are the wire identity of each method; changing one on only one side sends
         * calls to a different method or to the default branch.
         */
        static final int TRANSACTION_registListener = 1;
        static final int TRANSACTION_unregistListrener = 2;
        static final int TRANSACTION_registVGPRequestDataListener = 3;
        static final int TRANSACTION_unregistVGPRequestDataListrener = 4;
        static final int TRANSACTION_notifyGameEntered = 5;
        static final int TRANSACTION_notifyGameExited = 6;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface find it,
            // so in-process callers of asInterface get direct Java calls with no parcelling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IVGPAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // Within the service's process the Stub itself comes back; from another process
                // queryLocalInterface yields null and a new Proxy wraps the binder on each call.
                return iin != null && iin instanceof IVGPAidl ? (IVGPAidl) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // The framework's descriptor query is answered without an interface token
                    // check, unlike the method codes.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder read here becomes a null listener through asInterface, so the
                    // implementation must accept null.
                    this.registListener(IOnPlayerListenerAidl.Stub.asInterface(data.readStrongBinder()));
                    // This success header is what Proxy's reply.readException reads before
                    // returning normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregistListrener: {
                    data.enforceInterface(DESCRIPTOR);
                    this.unregistListrener(IOnPlayerListenerAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registVGPRequestDataListener: {
                    data.enforceInterface(DESCRIPTOR);
                    this.registVGPRequestDataListener(IOnVGPRequestDataListenerAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregistVGPRequestDataListrener: {
                    data.enforceInterface(DESCRIPTOR);
                    this.unregistVGPRequestDataListrener(IOnVGPRequestDataListenerAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyGameEntered: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read in the order the proxy writes them: name, game id, emulator type.
                    String gameName = data.readString();
                    int gameId = data.readInt();
                    int emuType = data.readInt();
                    this.notifyGameEntered(gameName, gameId, emuType);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyGameExited: {
                    data.enforceInterface(DESCRIPTOR);
                    this.notifyGameExited();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any code not listed above goes to Binder's own handling, which returns false
                    // for codes it does not recognize.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IVGPAidl {
            /**
             * Returned by asBinder, so passing this proxy back over binder sends the original
             * remote binder, not a new object.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Sends one listener binder (null allowed) under the given code.
             */
            private void transactBinder(int code, IInterface listener) throws RemoteException {
                // Both parcels come from a pool, and the finally block recycles them even if
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Flag 0 makes the call synchronous: it blocks until the service's onTransact
                    // has returned, so registration is done when this method returns.
                    this.mRemote.transact(code, data, reply, 0);
                    // An exception the service wrote into the reply is rethrown here in the
                    // caller's thread.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registListener(IOnPlayerListenerAidl listener) throws RemoteException {
                transactBinder(TRANSACTION_registListener, listener);
            }

            @Override
            public void unregistListrener(IOnPlayerListenerAidl listener) throws RemoteException {
                transactBinder(TRANSACTION_unregistListrener, listener);
            }

            @Override
            public void registVGPRequestDataListener(IOnVGPRequestDataListenerAidl listener) throws RemoteException {
                transactBinder(TRANSACTION_registVGPRequestDataListener, listener);
            }

            @Override
            public void unregistVGPRequestDataListrener(IOnVGPRequestDataListenerAidl listener) throws RemoteException {
                transactBinder(TRANSACTION_unregistVGPRequestDataListrener, listener);
            }

            @Override
            public void notifyGameEntered(String gameName, int gameId, int emuType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The write order of name, id, then type must stay in step with the reads in
                    // onTransact.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(gameName);
                    data.writeInt(gameId);
                    data.writeInt(emuType);
                    this.mRemote.transact(TRANSACTION_notifyGameEntered, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyGameExited() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The only thing written is the token, since this transaction carries no
                    // arguments.
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_notifyGameExited, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
