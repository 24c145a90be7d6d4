/*
 * DeviceIdHelper bundles many unrelated interface methods in one class, and its final int type,
 * fixed by the constructor, picks the branch some of them take. For reading a device identifier,
 * asDeviceIdInterface turns a binder into a local interface or a proxy, and readOaid then sends a
 * Binder transaction through that proxy, so both calls need the same type. getOaid instead reads a
 * content provider for type 6, or calls a reflected method otherwise. The stream, media-source,
 * image-request and executor methods ignore type, and reportInnerError changes static
 * ErrorReporter counters that every caller shares.
 */
package selsaRia;

import media.ByteArrayMediaDataSource;
import media.ByteBufferMediaDataSource;
import media.StreamSource;

import manager.ConnectionState;
import manager.LoaderHook;
import manager.ReportSink;
import manager.ServiceRequest;

import events.EventLogger;

import deviceid.CancellableTask;
import deviceid.ServiceCodes;
import deviceid.AppContext;
import deviceid.DidAidlProxy;
import deviceid.DeviceIdInterface;
import deviceid.DeviceIdProxy;

import pool.ResourcePool;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import auth.AuthCallback;
import callbacks.Callback;
import app.diagnostics.DeviceInfo;
import app.diagnostics.TokenStore;
import identifier.IdentifierManager;
import requests.DefaultImageRequest;
import session.Session;
import streamfactories.Factory;
import app.transform.Transformer;

import com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import bytes.ByteArraySlice;

import app.context.TransformContext;

import reporting.ErrorReporter;
import reporting.TransferChunk;
import reporting.MessageHolder;

import app.value.Value;

import ids.IdProvider;

import options.Options;

public class DeviceIdHelper implements EventLogger, Callback, Factory, TransferChunk, LoaderHook, IdProvider, Options, StreamSource, Transformer, ConnectionState {
   /**
    * Chooses the branch in asDeviceIdInterface, readOaid and getOaid; the constructors set it and
    * it never changes.
    */
   public final int type;

   /**
    * The no-argument form uses type 8 and sets the shared TokenStore.initialized flag; once true,
    * it stays true for all later instances.
    */
   public DeviceIdHelper() {
      this.type = 8;
      if(!TokenStore.initialized) {
         TokenStore.initialized = true;
      }

   }

   /**
    * Does nothing unless that static field is non-null. A maxCount of -1 is replaced by 5 the
    * first time. The count goes up before the enabled check, so calls made while reporting is
    * disabled still use up the quota. With maxCount 5, calls six and later are dropped.
    */
   public static void reportInnerError(String message, Throwable error) {
      if(O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę != null) {
         if(ErrorReporter.maxCount == -1) {
            ErrorReporter.maxCount = 5;
         }

         int count = ErrorReporter.count;
         if(count < ErrorReporter.maxCount) {
            ErrorReporter.count = count + 1;
            if(!ErrorReporter.enabled) {
               return;
            }

            ErrorReporter.getReporter().reportCustomErr(message, "INNER", error);
            return;
         }
      }

   }

   /**
    * Each call to execute starts a new thread; there is no pool and no limit on how many threads
    * run at once.
    */
   public DeviceIdHelper(int type) {
      this.type = type;
   }

   /** Type 12 is an executor: runs the command on a thread of its own. */
   public final void execute(Runnable command) {
      new Thread(command).start();
   }

   @Override
   public final Object asDeviceIdInterface(IBinder binder) {
      IInterface local;
      Object result = null;
      // Type 2 uses the first descriptor; every other type uses the default branch, which readOaid
      // expects for type 3.
      switch(this.type) {
      case 2: {
         int code = ServiceCodes.code;
         // A null binder gives null.
         if(binder != null) {
            // A non-null local result means the service is in this process and can be used
            // directly. Otherwise a proxy keeps the binder in remote and sends calls through it.
            local = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if(local != null && local instanceof AppContext) {
               result = (AppContext)local;
            } else {
               DidAidlProxy proxy = new DidAidlProxy();
               result = proxy;
               proxy.remote = binder;
            }
         }

         return result;
      }
      default: {
         int code = CancellableTask.code;
         if(binder != null) {
            local = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if(local != null && local instanceof DeviceIdInterface) {
               result = (DeviceIdInterface)local;
            } else {
               DeviceIdProxy proxy = new DeviceIdProxy();
               result = proxy;
               proxy.remote = binder;
            }
         }

         return result;
      }
      }
   }

   @Override
   public final void onActivityCreated(Activity activity) {
   }

   /**
    * Decodes one stored string into the task's only parameter, links a callback with code 6 to
    * this helper and the session, then starts the task.
    */
   public final void startAuthTask(Session session) {
      String[] params = {DeviceInfo.decode("aHR0cHM6Ly9vcGVuYXBpLmJhaWR1LmNvbS9vYXV0aC8yLjAvdG9rZW4=")};
      AuthCallback callback = new AuthCallback(this, session, 6);
      com.baidu.oauth.sdkbqt.auth.O0O0ou166O0O0ou8bcu166_2 task = new com.baidu.oauth.sdkbqt.auth.O0O0ou166O0O0ou8bcu166_2();
      // The callback must be set before execute so the task has somewhere to send its result.
      task.oOooOęoOooOၑę = callback;
      task.execute(params);
   }

   @Override
   public final boolean hasCallback(Object holderObject, Object callbackObject) {
      MessageHolder holder = (MessageHolder)holderObject;
      Runnable runnable = (Runnable)callbackObject;
      boolean matches = true;
      if(runnable == null) {
         if(holder == null) {
            return matches;
         }

         Message message = holder.message;
         if(message == null || message.getCallback() == null) {
            return matches;
         }
      } else if(holder != null) {
         Message message = holder.message;
         if(message != null && runnable.equals(message.getCallback())) {
            return matches;
         }
      }

      return false;
   }

   @Override
   public final com.bumptech.glide.RequestManager newRequest(com.bumptech.glide.Glide glide, ServiceRequest request, ReportSink sink, Context context) {
      return new DefaultImageRequest(glide, request, sink, context);
   }

   @Override
   public final Object readOaid(Object service) throws RemoteException {
      boolean matches = true;
      int type = this.type;
      String id = null;
      Parcel data;
      Parcel reply;
      switch(type) {
      case 2: {
         AppContext didInterface = (AppContext)service;
         if(didInterface != null) {
            // Here service must be the DidAidlProxy that asDeviceIdInterface creates, or this cast
            // fails.
            DidAidlProxy proxy = (DidAidlProxy)didInterface;
            // Both parcels come from the platform pool and the finally block recycles them, even
            // when transact or readException throws.
            data = Parcel.obtain();
            reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
               proxy.remote.transact(3, data, reply, 0);
               // If the remote side reported an exception, it is rethrown here before any string
               // is read.
               reply.readException();
               id = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         return id;
      }
      case 3: {
         DeviceIdInterface deviceIdInterface = (DeviceIdInterface)service;
         if(deviceIdInterface != null) {
            // Here service must be a DeviceIdProxy for the same reason as the type 2 branch.
            DeviceIdProxy proxy = (DeviceIdProxy)deviceIdInterface;
            data = Parcel.obtain();
            reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
               proxy.remote.transact(1, data, reply, 0);
               reply.readException();
               id = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         return id;
      }
      case 4: {
         Boolean result;
         switch(type) {
         case 4:
            // Gives true for null or any String and false for anything else: "abc" gives true,
            // null gives true, Integer 5 gives false.
            result = !(service instanceof String) && service != null ? false : matches;
            break;
         default:
            result = !(service instanceof String) && service != null ? false : matches;
            break;
         }

         return result;
      }
      default: {
         Boolean result;
         switch(type) {
         case 4:
            result = !(service instanceof String) && service != null ? false : matches;
            break;
         default:
            result = !(service instanceof String) && service != null ? false : matches;
            break;
         }

         return result;
      }
      }
   }

   @Override
   public final String getOaid(Context context) {
      String id = null;
      switch(this.type) {
      case 6:
         if(context != null) {
            // Reads only the first row. The cursor is closed whether or not a row was found.
            Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if(cursor != null) {
               if(cursor.moveToNext()) {
                  id = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
               }

               cursor.close();
            }
         }

         return id;
      default:
         // The reflective path needs the target class, the instance and the method to be set; if
         // any of them is null, the result is null.
         if(context != null && IdentifierManager.targetClass != null) {
            Object instance = IdentifierManager.instance;
            if(instance != null) {
               Method idMethod = IdentifierManager.idMethod;
               if(idMethod != null) {
                  try {
                     // The cast is inside the try, so a non-String result is logged and gives
                     // null, as any invoke failure does.
                     Object value = idMethod.invoke(instance, context);
                     if(value != null) {
                        id = (String)value;
                     }
                  } catch (Exception e) {
                     Log.e("IdentifierManager", "invoke exception!", e);
                  }
               }
            }
         }

         return id;
      }
   }

   @Override
   public final Class getStreamClass() {
      // InputStream matches what readFile returns and what closeStream casts to.
      return InputStream.class;
   }

   /**
    * The extra argument is not used.
    */
   public DeviceIdHelper(int type, int extra) {
      this.type = type;
   }

   @Override
   public final void closeStream(Object stream) throws IOException {
      ((InputStream)stream).close();
   }

   @Override
   public final void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
      // The source must be a ByteBuffer.
      retriever.setDataSource(new ByteBufferMediaDataSource((ByteBuffer)source));
   }

   @Override
   public final Value transform(Value resource, TransformContext options) {
      ByteBuffer buffer = ((GifDrawable)resource.get()).getBuffer();
      AtomicReference poolRef = ResourcePool.pool;
      ByteArraySlice slice;
      // Only a writable, array-backed buffer can expose its backing array.
      if(!buffer.isReadOnly() && buffer.hasArray()) {
         byte[] array = buffer.array();
         int offset = buffer.arrayOffset();
         int limit = buffer.limit();
         slice = new ByteArraySlice();
         slice.array = array;
         slice.offset = offset;
         slice.limit = limit;
      } else {
         slice = null;
      }

      byte[] bytes;
      // The backing array is shared without copying only when it covers the whole array. A
      // 100-byte array with offset 0 and limit 100 is shared; with limit 80, the branch below
      // copies 80 bytes.
      if(slice != null && slice.offset == 0 && slice.limit == ((byte[])slice.array).length) {
         bytes = buffer.array();
      } else {
         // The copy works on a read-only duplicate, so changing its position leaves the drawable
         // buffer's position unchanged.
         ByteBuffer readOnly = buffer.asReadOnlyBuffer();
         bytes = new byte[readOnly.limit()];
         ((Buffer)readOnly).position(0);
         readOnly.get(bytes);
      }

      return new ByteArrayMediaDataSource(bytes);
   }

   @Override
   public final void rethrowUncaught(Throwable error) {
      // Wraps any throwable, checked or not, in an unchecked exception.
      throw new RuntimeException("Request threw uncaught throwable", error);
   }

   @Override
   public final Object readFile(File file) throws FileNotFoundException {
      // The caller owns the returned stream and must close it, for example through closeStream.
      return new FileInputStream(file);
   }

   @Override
   public final void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
      // The source must be a ByteBuffer, as in setRetrieverSource.
      extractor.setDataSource(new ByteBufferMediaDataSource((ByteBuffer)source));
   }
}
