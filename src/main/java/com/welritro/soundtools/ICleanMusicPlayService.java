/*
 * Defines a cross-process contract for controlling audio playback over Android Binder. A caller
 * turns an IBinder into an ICleanMusicPlayService with Stub.asInterface. Each call on the
 * resulting Proxy writes the descriptor token and its arguments into a Parcel, sends them under a
 * fixed transaction code, and reads back an exception marker and any int result. On the service
 * side, a Stub subclass receives those codes in onTransact, checks the token, reads the arguments
 * in the same order, runs its own implementation and writes the reply. A process-wide fallback,
 * stored once in Proxy.sDefaultImpl, is used only when the remote binder reports that it did not
 * handle a transaction.
 */
package com.welritro.soundtools;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call made through the Proxy crosses a process
 * boundary. The int values for position, duration and mode pass through unchanged, so their units
 * and ranges are whatever the implementing Stub subclass uses.
 */
public interface ICleanMusicPlayService
  extends IInterface
{
  public abstract int getCurrentPosition()
    throws RemoteException;
  
  public abstract int getDuration()
    throws RemoteException;
  
  public abstract int getPlayMode()
    throws RemoteException;
  
  public abstract boolean isPlaying()
    throws RemoteException;
  
  /**
   * path and seekTo are written to the Parcel in this order, and onTransact reads them back in the
   * same order, so both sides must keep that order.
   */
  public abstract void openAssetsAudio(String path, int seekTo)
    throws RemoteException;
  
  public abstract void openAudio(String path, int seekTo)
    throws RemoteException;
  
  public abstract void pause()
    throws RemoteException;
  
  public abstract void seekTo(int position)
    throws RemoteException;
  
  public abstract void setPlayMode(int mode)
    throws RemoteException;
  
  public abstract void start()
    throws RemoteException;
  
  public abstract void stop()
    throws RemoteException;
  
  /**
   * Base class a service extends to receive calls; its constructor registers the object under
   * DESCRIPTOR so that asInterface can hand it straight back to callers in the same process.
   */
  public static abstract class Stub
    extends Binder
    implements ICleanMusicPlayService
  {
    /**
     * Every Proxy call writes this string as the interface token, and enforceInterface in
     * onTransact checks it, so a caller sending a different descriptor is rejected before any
     * method runs.
     */
    private static final String DESCRIPTOR = "com.welritro.soundtools.ICleanMusicPlayService";
    /**
     * Each code ties one method to a number that the Proxy and onTransact must share; for example
     * openAudio is 1 and seekTo is 11. Changing a value on one side only would route calls to the
     * wrong method.
     */
    static final int TRANSACTION_getCurrentPosition = 6;
    static final int TRANSACTION_getDuration = 7;
    static final int TRANSACTION_getPlayMode = 9;
    static final int TRANSACTION_isPlaying = 10;
    static final int TRANSACTION_openAssetsAudio = 2;
    static final int TRANSACTION_openAudio = 1;
    static final int TRANSACTION_pause = 4;
    static final int TRANSACTION_seekTo = 11;
    static final int TRANSACTION_setPlayMode = 8;
    static final int TRANSACTION_start = 3;
    static final int TRANSACTION_stop = 5;
    
    public Stub()
    {
      // This registration makes queryLocalInterface on this binder return the object itself, which
      // is what lets asInterface skip the Proxy for in-process callers.
      attachInterface(this, DESCRIPTOR);
    }
    
    /**
     * Returns null for a null binder. If the binder lives in this process and implements the
     * interface, it returns that local object. Otherwise it returns a new Proxy that marshals
     * every call, so callers must not assume the result is a Proxy.
     */
    public static ICleanMusicPlayService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      if ((localInterface != null) && ((localInterface instanceof ICleanMusicPlayService))) {
        return (ICleanMusicPlayService)localInterface;
      }
      return new Proxy(binder);
    }
    
    /**
     * Sets the fallback at most once: the first non-null impl is stored and true is returned,
     * while later calls or a null impl leave it unchanged and return false.
     */
    public static boolean setDefaultImpl(ICleanMusicPlayService impl)
    {
      if ((Proxy.sDefaultImpl == null) && (impl != null))
      {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    
    public static ICleanMusicPlayService getDefaultImpl()
    {
      return Proxy.sDefaultImpl;
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    /**
     * Runs on the service side for each incoming call. Codes without a case go to Binder's own
     * handling, and each known case reads its arguments in the order the matching Proxy method
     * wrote them.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // 1598968902 is the interface descriptor query
      if (code != INTERFACE_TRANSACTION)
      {
        switch (code)
        {
        default: 
          return super.onTransact(code, data, reply, flags);
        case TRANSACTION_seekTo: 
          data.enforceInterface(DESCRIPTOR);
          seekTo(data.readInt());
          // writeNoException must precede any result so that the Proxy's readException consumes
          // the status marker before readInt reads the value.
          reply.writeNoException();
          return true;
        case TRANSACTION_isPlaying: 
          data.enforceInterface(DESCRIPTOR);
          boolean playing = isPlaying();
          reply.writeNoException();
          // The parameter code is reused as scratch space, holding 1 when playing and 0 otherwise;
          // the Proxy's isPlaying turns any nonzero value back into true.
          code = 0;
          if (playing) {
            code = 1;
          }
          reply.writeInt(code);
          return true;
        case TRANSACTION_getPlayMode: 
          data.enforceInterface(DESCRIPTOR);
          // code again carries the int result from this point, since the dispatch switch has
          // already chosen the case.
          code = getPlayMode();
          reply.writeNoException();
          reply.writeInt(code);
          return true;
        case TRANSACTION_setPlayMode: 
          data.enforceInterface(DESCRIPTOR);
          setPlayMode(data.readInt());
          reply.writeNoException();
          return true;
        case TRANSACTION_getDuration: 
          data.enforceInterface(DESCRIPTOR);
          code = getDuration();
          reply.writeNoException();
          reply.writeInt(code);
          return true;
        case TRANSACTION_getCurrentPosition: 
          data.enforceInterface(DESCRIPTOR);
          code = getCurrentPosition();
          reply.writeNoException();
          reply.writeInt(code);
          return true;
        case TRANSACTION_stop: 
          data.enforceInterface(DESCRIPTOR);
          stop();
          reply.writeNoException();
          return true;
        case TRANSACTION_pause: 
          data.enforceInterface(DESCRIPTOR);
          pause();
          reply.writeNoException();
          return true;
        case TRANSACTION_start: 
          data.enforceInterface(DESCRIPTOR);
          start();
          reply.writeNoException();
          return true;
        case TRANSACTION_openAssetsAudio: 
          data.enforceInterface(DESCRIPTOR);
          openAssetsAudio(data.readString(), data.readInt());
          reply.writeNoException();
          return true;
        case TRANSACTION_openAudio: 
          data.enforceInterface(DESCRIPTOR);
          openAudio(data.readString(), data.readInt());
          reply.writeNoException();
          return true;
        }
      }
      // Reached only for INTERFACE_TRANSACTION, and the reply carries just the descriptor string
      // with no exception marker before it.
      reply.writeString(DESCRIPTOR);
      return true;
    }
    
    /**
     * Client-side implementation wrapping the remote binder. Each method obtains two Parcels and
     * recycles both in finally, even when transact or readException throws. It delegates to
     * sDefaultImpl only when transact returns false and a default has been set.
     */
    private static class Proxy
      implements ICleanMusicPlayService
    {
      /**
       * Shared by all Proxy instances: Stub.setDefaultImpl writes it, and every transaction the
       * remote side did not handle reads it.
       */
      public static ICleanMusicPlayService sDefaultImpl;
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public int getCurrentPosition()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // transact returning false means the remote side did not handle the code. If no default
          // is set, execution falls through and reads the reply as usual.
          if ((!this.mRemote.transact(Stub.TRANSACTION_getCurrentPosition, data, reply, 0)) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            return ICleanMusicPlayService.Stub.getDefaultImpl().getCurrentPosition();
          }
          // readException rethrows any exception the service reported, so readInt runs only after
          // a successful call.
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getDuration()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if ((!this.mRemote.transact(Stub.TRANSACTION_getDuration, data, reply, 0)) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            return ICleanMusicPlayService.Stub.getDefaultImpl().getDuration();
          }
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Not declared by the interface; returns the same descriptor that each call writes as its
       * token.
       */
      public String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      
      public int getPlayMode()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if ((!this.mRemote.transact(Stub.TRANSACTION_getPlayMode, data, reply, 0)) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            return ICleanMusicPlayService.Stub.getDefaultImpl().getPlayMode();
          }
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isPlaying()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // With flags 0 the call waits for the reply, so the Parcel is filled before
          // readException and readInt run below.
          boolean handled = this.mRemote.transact(Stub.TRANSACTION_isPlaying, data, reply, 0);
          boolean playing = false;
          if ((!handled) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            return ICleanMusicPlayService.Stub.getDefaultImpl().isPlaying();
          }
          reply.readException();
          // Any nonzero int maps to true; for example, the 1 written by onTransact yields true and
          // 0 yields false.
          int result = reply.readInt();
          if (result != 0) {
            playing = true;
          }
          return playing;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void openAssetsAudio(String path, int seekTo)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Order here, string then int, must match the data.readString() then data.readInt()
          // calls in onTransact's openAssetsAudio case.
          data.writeString(path);
          data.writeInt(seekTo);
          if ((!this.mRemote.transact(Stub.TRANSACTION_openAssetsAudio, data, reply, 0)) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            // The default receives the original arguments rather than the Parcel, so it runs in
            // this process without any marshalling.
            ICleanMusicPlayService.Stub.getDefaultImpl().openAssetsAudio(path, seekTo);
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void openAudio(String path, int seekTo)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Same string-then-int layout as openAssetsAudio, but sent under code 1, so the service
          // dispatches it to openAudio instead.
          data.writeString(path);
          data.writeInt(seekTo);
          if ((!this.mRemote.transact(Stub.TRANSACTION_openAudio, data, reply, 0)) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            ICleanMusicPlayService.Stub.getDefaultImpl().openAudio(path, seekTo);
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void pause()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if ((!this.mRemote.transact(Stub.TRANSACTION_pause, data, reply, 0)) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            ICleanMusicPlayService.Stub.getDefaultImpl().pause();
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void seekTo(int position)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // The single int is the only payload after the token; onTransact passes it straight to
          // seekTo without range checks.
          data.writeInt(position);
          if ((!this.mRemote.transact(Stub.TRANSACTION_seekTo, data, reply, 0)) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            ICleanMusicPlayService.Stub.getDefaultImpl().seekTo(position);
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void setPlayMode(int mode)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // The mode value is sent as is, and getPlayMode returns whatever int the service later
          // reports.
          data.writeInt(mode);
          if ((!this.mRemote.transact(Stub.TRANSACTION_setPlayMode, data, reply, 0)) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            ICleanMusicPlayService.Stub.getDefaultImpl().setPlayMode(mode);
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void start()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // start, pause and stop send only the token and read back only the exception status, so
          // their codes alone decide which action runs.
          if ((!this.mRemote.transact(Stub.TRANSACTION_start, data, reply, 0)) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            ICleanMusicPlayService.Stub.getDefaultImpl().start();
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void stop()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if ((!this.mRemote.transact(Stub.TRANSACTION_stop, data, reply, 0)) && (ICleanMusicPlayService.Stub.getDefaultImpl() != null))
          {
            ICleanMusicPlayService.Stub.getDefaultImpl().stop();
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
  
  /**
   * Fallback with no behaviour: getters return 0 or false, actions do nothing, and asBinder
   * returns null. It matches the Proxy's return types, so Stub.setDefaultImpl can accept it.
   */
  class Default
    implements ICleanMusicPlayService
  {
    public IBinder asBinder()
    {
      return null;
    }
    
    public int getCurrentPosition()
      throws RemoteException
    {
      return 0;
    }
    
    public int getDuration()
      throws RemoteException
    {
      return 0;
    }
    
    public int getPlayMode()
      throws RemoteException
    {
      return 0;
    }
    
    public boolean isPlaying()
      throws RemoteException
    {
      return false;
    }
    
    /**
     * Open requests are accepted and ignored, so a caller routed here gets neither an error nor
     * playback.
     */
    public void openAssetsAudio(String path, int seekTo)
      throws RemoteException
    {}
    
    public void openAudio(String path, int seekTo)
      throws RemoteException
    {}
    
    public void pause()
      throws RemoteException
    {}
    
    public void seekTo(int position)
      throws RemoteException
    {}
    
    public void setPlayMode(int mode)
      throws RemoteException
    {}
    
    public void start()
      throws RemoteException
    {}
    
    public void stop()
      throws RemoteException
    {}
  }
}
