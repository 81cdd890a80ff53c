/*
 * Lets one process ask another for a list of game summaries and tell it to start a game by id or
 * to start the game box. Stub runs in the receiving process and dispatches each incoming parcel by
 * transaction code to the abstract methods. Proxy runs in the calling process and turns each
 * method call into a parcel sent through the remote binder. Both sides rely on the same descriptor
 * string, the same codes and the same field order, and every call blocks until the reply arrives.
 */
package cn.elreza.gamepad.virtual;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.elreza.gamepad.server.MGameSummary;

import java.util.List;

public interface IOnVGPRequestDataListenerAidl extends android.os.IInterface {
    /**
     * Through the proxy, a null list returned by the implementation reaches the caller as null, so
     * callers must handle both null and empty.
     */
    public abstract List<MGameSummary> onRequestMyGameList() throws RemoteException;

    public abstract void startMyGameById(int gameId) throws RemoteException;

    public abstract void startKoTvGamebox() throws RemoteException;

    /**
     * Same binder pattern as the player listener; codes 1 to 3 and the descriptor must match the
     * peer.
     */
    public abstract static class Stub extends Binder implements IOnVGPRequestDataListenerAidl {
        /**
         * The descriptor is also written out as a literal in every token, enforcement and reply
         * below, so changing it means changing each of those strings.
         */
        private static final String DESCRIPTOR = "cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl";
        /**
         * Only codes 1 to 3 are dispatched here; any other code falls through to the default
         * Binder handling.
         */
        static final int TRANSACTION_onRequestMyGameList = 1;
        static final int TRANSACTION_startMyGameById = 2;
        static final int TRANSACTION_startKoTvGamebox = 3;

        public Stub() {
            // Without this registration, asInterface would wrap a same-process binder in a Proxy
            // and parcel every call.
            this.attachInterface(this, "cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl");
        }

        public static IOnVGPRequestDataListenerAidl asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface("cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl");
                // When the binder comes from another process, queryLocalInterface finds nothing
                // and the call goes through a new Proxy around it.
                return iin != null && iin instanceof IOnVGPRequestDataListenerAidl ? (IOnVGPRequestDataListenerAidl) iin : new Proxy(obj);
            }
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl");
                    return true;
                }
                case TRANSACTION_onRequestMyGameList: {
                    data.enforceInterface("cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl");
                    // The raw List is passed straight to writeTypedList, so the implementation
                    // must return MGameSummary elements, or null.
                    List gameList = this.onRequestMyGameList();
                    reply.writeNoException();
                    // writeTypedList writes the size and then each element. A null list is written
                    // as size -1.
                    reply.writeTypedList(gameList);
                    return true;
                }
                case TRANSACTION_startMyGameById: {
                    data.enforceInterface("cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl");
                    // The id is passed to the implementation without any check.
                    int gameId = data.readInt();
                    this.startMyGameById(gameId);
                    // The reply carries only the status header, so the proxy reads nothing after
                    // readException.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startKoTvGamebox: {
                    data.enforceInterface("cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl");
                    this.startKoTvGamebox();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Binder's own handler covers the framework's built-in codes and returns false
                    // for unknown ones.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Each method takes two pooled parcels, writes the interface token first so that
         * enforceInterface accepts it, transacts, then recycles both parcels in finally.
         */
        private static class Proxy implements IOnVGPRequestDataListenerAidl {
            private android.os.IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same descriptor that the stub enforces.
             */
            public String getInterfaceDescriptor() {
                return "cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl";
            }

            @Override
            public List<MGameSummary> onRequestMyGameList() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List gameList;
                try {
                    data.writeInterfaceToken("cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl");
                    // Only the interface token is sent, because this request has no arguments.
                    this.mRemote.transact(TRANSACTION_onRequestMyGameList, data, reply, 0);
                    reply.readException();
                    // createTypedArrayList returns null when the size is -1, so a null list from
                    // the remote side arrives as null. Each element is read with
                    // MGameSummary.CREATOR and must match the writer's layout.
                    gameList = reply.createTypedArrayList(MGameSummary.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return gameList;
            }

            @Override
            public void startMyGameById(int gId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl");
                    // Written right after the token, matching the single readInt in onTransact.
                    data.writeInt(gId);
                    this.mRemote.transact(TRANSACTION_startMyGameById, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void startKoTvGamebox() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.elreza.gamepad.virtual.IOnVGPRequestDataListenerAidl");
                    // With flag 0 this call does not return until the remote startKoTvGamebox has
                    // finished, and any exception it reported is rethrown by the next line.
                    this.mRemote.transact(TRANSACTION_startKoTvGamebox, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
