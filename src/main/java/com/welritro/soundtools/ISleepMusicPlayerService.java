/*
 * Carries play, pause, seek, track-change and query calls for a music player between processes
 * over Android Binder. A client passes the service's IBinder to Stub.asInterface. In the same
 * process it gets the Stub object itself; otherwise it gets a Proxy that writes each call into a
 * Parcel. The service side extends Stub, and Binder delivers each incoming Parcel to onTransact,
 * which unpacks the arguments and calls the matching method. Both sides must agree on DESCRIPTOR,
 * the transaction codes and the order of fields in each Parcel. One static fallback
 * implementation, registered through setDefaultImpl, answers calls that the remote side reports as
 * unhandled.
 */
package com.welritro.soundtools;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**音乐服务接口 */

public interface ISleepMusicPlayerService extends IInterface {
    /** 加载音乐 */
    void openAudio(int position) throws RemoteException;

    /** 预加载音乐，不进行播放 */
    void prepareAudio(int position) throws RemoteException;

    /** 播放音乐 */
    void start() throws RemoteException;

    /** 暂停音乐 */
    void pause() throws RemoteException;

    /** 停止音乐 */
    void stop() throws RemoteException;

    /** 音乐播放进度 */
    int getCurrentPosition() throws RemoteException;

    /** 音乐总时长 */
    int getDuration() throws RemoteException;

    /** 取得歌手 */
    String getArtist() throws RemoteException;

    /** 取得歌曲名字 */
    String getMusicName() throws RemoteException;

    /** 取得歌曲路径 */
    String getAudioPath() throws RemoteException;

    /** 播放下一首 */
    void next() throws RemoteException;

    /** 播放上一首 */
    void pre() throws RemoteException;

    /** 设置播放模式 */
    void setPlayMode(int playmode) throws RemoteException;

    /** 取得播放模式 */
    int getPlayMode() throws RemoteException;

    /** 是否正在播放 */
    boolean isPlaying() throws RemoteException;

    /** 音乐进度调整 */
    void seekTo(int position) throws RemoteException;

    /** 空实现 */
    class Default implements ISleepMusicPlayerService{
        /**
         * Every method in Default either does nothing or returns 0, false or null. An instance can
         * therefore be passed to Stub.setDefaultImpl to give calls the remote side does not handle
         * a harmless answer.
         */
        @Override
        public void openAudio(int position) throws RemoteException {

        }

        @Override
        public void prepareAudio(int position) throws RemoteException {

        }

        @Override
        public void start() throws RemoteException {

        }

        @Override
        public void pause() throws RemoteException {

        }

        @Override
        public void stop() throws RemoteException {

        }

        @Override
        public int getCurrentPosition() throws RemoteException {
            // A fallback position of 0 cannot be told apart from a real position at the very start
            // of a track.
            return 0;
        }

        @Override
        public int getDuration() throws RemoteException {
            return 0;
        }

        @Override
        public String getArtist() throws RemoteException {
            // Callers of the fallback must handle null for the artist, name and path.
            return null;
        }

        @Override
        public String getMusicName() throws RemoteException {
            return null;
        }

        @Override
        public String getAudioPath() throws RemoteException {
            return null;
        }

        @Override
        public void next() throws RemoteException {

        }

        @Override
        public void pre() throws RemoteException {

        }

        @Override
        public void setPlayMode(int playmode) throws RemoteException {

        }

        @Override
        public int getPlayMode() throws RemoteException {
            return 0;
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            // The fallback always reports that nothing is playing, whatever state the real service
            // is in.
            return false;
        }

        @Override
        public void seekTo(int position) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            // Default returns no Binder, so an instance can only be called directly in-process and
            // cannot be sent across a process boundary.
            return null;
        }
    }


    /**
     * The service subclasses Stub and implements the interface methods. The Binder framework then
     * calls onTransact with each Parcel a Proxy sends, so the same method bodies serve both local
     * and remote callers.
     */
    abstract class Stub extends Binder implements ISleepMusicPlayerService {

        /**
         * This token is written first into every request and checked by enforceInterface on
         * receipt. It is also the key attachInterface and queryLocalInterface use to find the
         * local object, so both processes must use an identical string.
         */
        private static final String DESCRIPTOR = "com.welritro.soundtools.ISleepMusicPlayerService";
        /**
         * Each code is a fixed offset from FIRST_CALL_TRANSACTION, and Proxy and onTransact must
         * use the same value. prepareAudio is numbered last (+15) although it is declared second.
         * Renumbering any code would make a peer built with the old values run a different method.
         */
        static final int TRANSACTION_openAudio = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_start = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_pause = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getCurrentPosition = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getDuration = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getArtist = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getMusicName = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getAudioPath = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_next = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_pre = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_setPlayMode = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getPlayMode = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_isPlaying = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_seekTo = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_prepareAudio = IBinder.FIRST_CALL_TRANSACTION + 15;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it directly
            // to callers in the same process, so asInterface can skip the Proxy and the Parcel
            // round trip.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * transfer ibinder to AIDL Interface
         * if supported, return in proc Interface ,or return proxy
         */
        public static ISleepMusicPlayerService asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy whose first call would dereference a
            // null mRemote.
            if (binder == null) {
                return null;
            }

            // queryLocalInterface returns non-null only when the binder is a local object attached
            // with the same descriptor. The instanceof check makes sure the cast below cannot
            // fail.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ISleepMusicPlayerService) {
                return (ISleepMusicPlayerService) iin;
            }

            // The binder lives in another process, or is not this interface locally, so every call
            // must be sent through transact.
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every case follows the same order: enforceInterface checks the token, arguments are
            // read in the order Proxy wrote them, the method runs, then writeNoException comes
            // before any result. Proxy reads the exception header first and the value second, so
            // swapping these writes would corrupt the reply.
            switch (code) {
                // The framework uses this code to ask which interface the binder implements. The
                // reply is only the descriptor, with no exception header.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_openAudio:
                    data.enforceInterface(DESCRIPTOR);
                    // The single int read here is the one openAudio's Proxy writes after the
                    // token. Adding a parameter needs a matching write on the Proxy side in the
                    // same position.
                    int position = data.readInt();
                    this.openAudio(position);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_start:
                    data.enforceInterface(DESCRIPTOR);
                    this.start();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pause:
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stop:
                    data.enforceInterface(DESCRIPTOR);
                    this.stop();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getCurrentPosition:
                    data.enforceInterface(DESCRIPTOR);
                    // If getCurrentPosition throws, the exception leaves onTransact before
                    // writeNoException runs. The Binder layer then sends it back to the Proxy,
                    // where readException rethrows it.
                    int currentPosition = this.getCurrentPosition();
                    reply.writeNoException();
                    reply.writeInt(currentPosition);
                    return true;
                case TRANSACTION_getDuration:
                    data.enforceInterface(DESCRIPTOR);
                    int duration = this.getDuration();
                    reply.writeNoException();
                    reply.writeInt(duration);
                    return true;
                case TRANSACTION_getArtist:
                    data.enforceInterface(DESCRIPTOR);
                    String artist = this.getArtist();
                    reply.writeNoException();
                    // writeString accepts null, so a null artist reaches the caller as null
                    // through readString.
                    reply.writeString(artist);
                    return true;
                case TRANSACTION_getMusicName:
                    data.enforceInterface(DESCRIPTOR);
                    String musicName = this.getMusicName();
                    reply.writeNoException();
                    reply.writeString(musicName);
                    return true;
                case TRANSACTION_getAudioPath:
                    data.enforceInterface(DESCRIPTOR);
                    String audioPath = this.getAudioPath();
                    reply.writeNoException();
                    reply.writeString(audioPath);
                    return true;
                case TRANSACTION_next:
                    data.enforceInterface(DESCRIPTOR);
                    this.next();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pre:
                    data.enforceInterface(DESCRIPTOR);
                    this.pre();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPlayMode:
                    data.enforceInterface(DESCRIPTOR);
                    // The mode is passed through as a raw int with no range check. Any value the
                    // caller sends reaches setPlayMode unchanged.
                    int mode = data.readInt();
                    this.setPlayMode(mode);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getPlayMode:
                    data.enforceInterface(DESCRIPTOR);
                    int playMode = this.getPlayMode();
                    reply.writeNoException();
                    reply.writeInt(playMode);
                    return true;
                case TRANSACTION_isPlaying:
                    data.enforceInterface(DESCRIPTOR);
                    boolean playing = this.isPlaying();
                    reply.writeNoException();
                    // A Parcel has no boolean slot here, so true is written as 1 and false as 0.
                    // The Proxy turns any nonzero int back into true.
                    reply.writeInt((playing ? 1 : 0));
                    return true;
                case TRANSACTION_seekTo:
                    data.enforceInterface(DESCRIPTOR);
                    // seekTo's target position is read the same way openAudio's index is: one int
                    // right after the token.
                    int seekPosition = data.readInt();
                    this.seekTo(seekPosition);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_prepareAudio:
                    data.enforceInterface(DESCRIPTOR);
                    // prepareAudio takes the same single int layout as openAudio but is dispatched
                    // under code +15.
                    int pos = data.readInt();
                    this.prepareAudio(pos);
                    reply.writeNoException();
                    return true;
            }
            // Codes not listed above go to Binder.onTransact. That method answers the framework's
            // own system codes and returns false for anything else. A false result reaches the
            // calling Proxy as a false transact status.
            return super.onTransact(code, data, reply, flags);
        }

        /** Sets the fallback implementation used when a transaction is not handled; only the first one is kept. */
        public static boolean setDefaultImpl(ISleepMusicPlayerService impl) {
            // Only the first non-null implementation is kept. For example, setting A returns true;
            // setting B afterwards returns false and A stays. Passing null always returns false.
            // The value is static, so it applies to every Proxy in the process.
            if (Proxy.sDefaultImpl == null && null != impl) {
                Proxy.sDefaultImpl = impl;
                return true;
            }

            return false;
        }

        public static ISleepMusicPlayerService getDefaultImpl(){
            // Returns null until setDefaultImpl has succeeded. Each Proxy method checks for null
            // before it falls back.
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            // Stub is itself the Binder, so it returns this. That is the object a bound service
            // hands to its clients.
            return this;
        }

        /** proxy class */
        private static class Proxy implements ISleepMusicPlayerService {

            /**
             * Every request from this Proxy goes out through this binder. The Proxy holds no other
             * state per instance.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * This field is static and public and is shared by all Proxy instances. Stub reads and
             * writes it only through setDefaultImpl and getDefaultImpl.
             */
            public static ISleepMusicPlayerService sDefaultImpl;

            @Override
            public void openAudio(int position) throws RemoteException {
                // Two pooled Parcels are used per call: param_in carries the token and arguments
                // out, and param_out receives the reply. Both are returned to the pool in finally,
                // even when transact or readException throws.
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    param_in.writeInt(position);
                    // Flag 0 makes this a two-way call that blocks until the service has filled
                    // param_out. A false status means the remote side did not handle the code.
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_openAudio, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl()!= null){
                        // The fallback runs only when the transaction went unhandled and a default
                        // is registered. The early return skips reading param_out, which holds no
                        // reply in that case.
                        Stub.getDefaultImpl().openAudio(position);
                        return;
                    }
                    // remote method has no return
                    param_out.readException();
                }finally {
                    // After recycle a Parcel goes back to the pool and must not be touched. That
                    // is why every value is read out of param_out before the finally block runs.
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public void start() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    // The shape matches openAudio, except that start sends only the token.
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_start, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl()!=null) {
                        Stub.getDefaultImpl().start();
                        return;
                    }
                    // readException rethrows any exception the service wrote instead of
                    // writeNoException. A void call has nothing else to read.
                    param_out.readException();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_pause, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl()!=null) {
                        Stub.getDefaultImpl().pause();
                        return;
                    }
                    param_out.readException();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_stop, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl()!=null) {
                        Stub.getDefaultImpl().stop();
                        return;
                    }
                    param_out.readException();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public int getCurrentPosition() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_getCurrentPosition, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl()!=null) {
                        // The default's value is returned in place of a remote reply, so the
                        // caller cannot tell which source answered.
                        return Stub.getDefaultImpl().getCurrentPosition();
                    }
                    param_out.readException();
                    // The int is read only after readException has consumed the header, mirroring
                    // onTransact writing writeNoException and then writeInt.
                    return param_out.readInt();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public int getDuration() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_getDuration, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl()!=null) {
                        return Stub.getDefaultImpl().getDuration();
                    }
                    param_out.readException();
                    // The duration comes back in the same int slot layout as the current position.
                    return param_out.readInt();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public String getArtist() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_getArtist, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getArtist();
                    }
                    param_out.readException();
                    // readString can return null when the service wrote null, so callers must
                    // allow for a missing artist.
                    return param_out.readString();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public String getMusicName() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_getMusicName, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl()!=null) {
                        return Stub.getDefaultImpl().getMusicName();
                    }
                    param_out.readException();
                    // The music name uses the same reply layout as getArtist: an exception header,
                    // then one string.
                    return param_out.readString();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public String getAudioPath() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_getAudioPath, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAudioPath();
                    }
                    param_out.readException();
                    // The audio path uses the same reply layout: an exception header, then one
                    // string that may be null.
                    return param_out.readString();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public void next() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    // next sends only the token, and a successful call leaves nothing to read but
                    // the exception header.
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_next, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().next();
                        return;
                    }
                    param_out.readException();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public void pre() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    // pre differs from next only in its transaction code. Swapping the two
                    // constants would reverse the direction of track changes.
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_pre, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().pre();
                        return;
                    }
                    param_out.readException();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public void setPlayMode(int playmode) throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    // The mode int must follow the token directly, because onTransact reads it
                    // right after enforceInterface.
                    param_in.writeInt(playmode);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_setPlayMode, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setPlayMode(playmode);
                        return;
                    }
                    param_out.readException();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public int getPlayMode() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_getPlayMode, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPlayMode();
                    }
                    param_out.readException();
                    // The mode arrives as the raw int the service returned, with no mapping
                    // applied on this side.
                    return param_out.readInt();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_isPlaying, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isPlaying();
                    }
                    param_out.readException();
                    // Any nonzero value counts as playing, which matches the 1 or 0 that
                    // onTransact writes.
                    return (param_out.readInt()!=0);
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public void seekTo(int position) throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    // The position is written in the same slot onTransact reads for seekTo,
                    // directly after the token.
                    param_in.writeInt(position);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_seekTo, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl()!=null) {
                        Stub.getDefaultImpl().seekTo(position);
                        return;
                    }
                    param_out.readException();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            @Override
            public void prepareAudio(int position) throws RemoteException {
                Parcel param_in = Parcel.obtain();
                Parcel param_out = Parcel.obtain();

                try {
                    param_in.writeInterfaceToken(DESCRIPTOR);
                    param_in.writeInt(position);
                    // The call is sent under code +15, the number onTransact uses for
                    // prepareAudio, not the code for openAudio.
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_prepareAudio, param_in, param_out, 0);
                    // transaction not handled: fall back to the default implementation
                    if (!status && Stub.getDefaultImpl()!=null) {
                        Stub.getDefaultImpl().prepareAudio(position);
                        return;
                    }
                    param_out.readException();
                } finally {
                    param_out.recycle();
                    param_in.recycle();
                }
            }

            /**
             * Get remote ibinder
             *
             * @return remote ibinder
             */
            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this Proxy, so the interface can be passed
                // on or wrapped again through asInterface.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Reports the same token the requests carry, which lets a holder of the Proxy
                // check which interface it speaks.
                return DESCRIPTOR;
            }

        }


    }

}
