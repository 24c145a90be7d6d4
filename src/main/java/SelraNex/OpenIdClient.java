/*
 * Uploads native crash logs and queries a HeyTap OpenID service for the OUID, using untyped public
 * fields that each path casts to the type it needs. uploadNativeCrash reads owner, packageName,
 * crashDir and signatureHash as upload-side types. It posts the log, records the upload.json path,
 * writes a local record, dispatches a NATIVE crash event and marks the crash uploaded. getOuid
 * lazily fills packageName and a SHA1 hex of the first signing certificate, then calls transaction
 * 1 on the binder proxy that OpenIdServiceConnection stores in crashDir. invokeProviderCall
 * invokes the Method held in crashDir on the given context.
 */
package SelraNex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.upload.O000ou160O000ou357u160_2;
import com.ralnevan.insight.upload.O00oou165O00oou4c2u165_2;
import com.ralnevan.insight.upload.O0OOou168O0OOoua9au168_2;
import com.ralnevan.insight.upload.O0Ooou16bO0Ooou6d0u16b_2;

import app.crash.UploadLog;
import app.device.identity.UploadPathRecorder;
import app.diagnostics.DeviceInfo;
import app.diagnostics.LogProvider;
import app.executor.ExecutorHolder;
import app.model.data.DataHolder;
import app.openid.aidl.AdapterRegistry;
import app.openid.aidl.AlipayOrderParams;
import app.support.util.SdkUtils;
import app.upload.UploadCallback;

import java.io.File;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public final class OpenIdClient implements UploadCallback {

    // region Fields

    public Object owner;
    /**
     * Used as the monitor that OpenIdServiceConnection notifies once the OpenID binder arrives;
     * uploadNativeCrash passes it as the JSONObject of the crash event.
     */
    public Object remote;
    /**
     * getOuid caches the lowercase hex SHA1 of the first signature here; uploadNativeCrash reads
     * the same field as an UploadLog.
     */
    public Object signatureHash;
    /**
     * OpenIdServiceConnection sets this to the OpenID binder proxy on connect and clears it to
     * null on disconnect; other methods read it as a File or a reflected Method.
     */
    public Object crashDir;
    /**
     * getOuid fills this lazily from the Context when empty; uploadNativeCrash reads it as the
     * crash record.
     */
    public Object packageName;

    // endregion

    // region Upload

    @Override
    public final void uploadNativeCrash(JSONObject log) {

        //----------------------------------------------------------------------------------------//
        //                               Acquire required states                                  //
        //----------------------------------------------------------------------------------------//

        O0Ooou16bO0Ooou6d0u16b_2 uploader = O0Ooou16bO0Ooou6d0u16b_2.oOooOęoOooOၑę();
        File crashDir = (File)this.crashDir;
        O00oou165O00oou4c2u165_2 state = (O00oou165O00oou4c2u165_2)owner;
        O000ou160O000ou357u160_2 crash = (O000ou160O000ou357u160_2)packageName;
        // The crash file is resolved from the state's and the crash record's fields before the
        // upload, so it is attached to the request.
        File libraryDir = DeviceInfo.resolveCrashFile(state.oOooOęoOooOၑę, crash.oOooOęoOooOၑę);

        //----------------------------------------------------------------------------------------//
        //                                 Upload native crash log                                //
        //----------------------------------------------------------------------------------------//

        try {
            // If the upload result's flag is false, or any Throwable is raised, the method returns
            // before recording, dispatching or marking, so the crash is left unmarked.
            if (!com.ralnevan.insight.n.oOooOu119oOooOu1051u119.oOoooĚoOoooюĚ(com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.O0O0oŦO0O0oࢼŦ.getNativeCrashUploadUrl(), log.toString(), crashDir, libraryDir, ExecutorHolder.nextToken(System.currentTimeMillis())).oOooOęoOooOၑę()) return;
        } catch (Throwable e) {
            SdkUtils.logThrowable(e);
            return;
        }

        // The upload.json path is recorded only for a non-empty upload log, stamped with the
        // current time.
        if (!((UploadLog)signatureHash).isEmpty()) {
            File uploadLog = new File((File)((UploadLog)signatureHash).cachedHashBytes.cachedKeyBytes, "upload.json");
            final String path = uploadLog.getAbsolutePath();
            final DataHolder dataHolder = new DataHolder();
            dataHolder.value = path;
            dataHolder.timestamp = System.currentTimeMillis();
            UploadPathRecorder.getInstance().recordPath(dataHolder);
        }

        //----------------------------------------------------------------------------------------//
        //                              Record crash report locally                               //
        //----------------------------------------------------------------------------------------//

        LogProvider.write(DeviceInfo.resolveRecordFile(com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę, crash.oOooOęoOooOၑę), crashDir.getName());

        //----------------------------------------------------------------------------------------//
        //                              Dispatch crash reporting event                            //
        //----------------------------------------------------------------------------------------//

        O0OOou168O0OOoua9au168_2.oOooOęoOooOၑę(CrashType.NATIVE, (JSONObject)remote);

        //----------------------------------------------------------------------------------------//
        //                                 Mark uploaded content                                  //
        //----------------------------------------------------------------------------------------//

        crash.O0OOoŨO0OOoચŨ = true;

    }

    // endregion

    // region Open Id

    public final int invokeProviderCall(Context paramContext, Uri paramUri, int paramInt) throws com.baidu.cesium.a.oOooou11aoOooou44eu11a {
        // Any reflection failure is wrapped in the cesium exception, as is a failed cast or
        // unboxing of the result.
        try {

            // The reflected method is invoked on the context itself
            final Method m = ((Method)crashDir);
            // The argument order is the Uri, a fixed 0, the caller's int and a fixed 1, so the
            // stored Method must accept that shape.
            final Object ret = m.invoke(paramContext, paramUri, 0, paramInt, 1);

            return (Integer)ret;
        } catch (Exception e) {
            throw new com.baidu.cesium.a.oOooou11aoOooou44eu11a(e);
        }
    }

    public final String getOuid(Context context) throws RemoteException {

        // An empty or null cached package name is replaced by the context's own package.
        if (TextUtils.isEmpty((String)packageName)) packageName = context.getPackageName();
        String name = (String)packageName;
        // The hash is computed once and reused, but it is recomputed on each call while it is
        // still null or empty.
        if (TextUtils.isEmpty((String)signatureHash)) {

            PackageInfo info = null;
            try {
                PackageManager manager = context.getPackageManager();
                // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for info.signatures to
                // be filled.
                info = manager.getPackageInfo(name, 64);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                info = null;
            }

            Object keyBuffer = null;
            // A missing package, absent signatures or a missing SHA1 algorithm all leave keyBuffer
            // null, so a null hash is sent in the request.
            if (info == null) {

                keyBuffer = null;

            } else {

                Signature[] signatures = info.signatures;
                if (signatures == null || signatures.length <= 0) {

                    keyBuffer = null;

                } else {

                    Signature s0 = signatures[0];
                    byte[] keyBytes = s0.toByteArray();

                    MessageDigest digest;
                    try {
                        digest = MessageDigest.getInstance("SHA1");
                        if (digest != null) {

                            byte[] digestBytes = digest.digest(keyBytes);
                            StringBuilder builder = new StringBuilder();

                            for(int i = 0; i < digestBytes.length; ++i) {
                                // OR-ing with 256 forces three hex digits, so substring(1,3) keeps
                                // a zero-padded pair: byte 0x0A becomes 0x10A, then "10a", then
                                // "0a".
                                builder.append(Integer.toHexString(digestBytes[i] & 255 | 256).substring(1, 3));
                            }

                            keyBuffer = builder.toString();
                        }

                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();

                    }
                }
            }

            signatureHash = keyBuffer;

        }

        // Transaction 1 on the IOpenID binder returns the OUID
        AdapterRegistry openId = (AdapterRegistry)crashDir;
        String packageNameValue = (String)packageName;
        String signatureValue = (String)signatureHash;
        // The proxy's remote field is the raw IBinder that OpenIdServiceConnection wrapped.
        AlipayOrderParams proxy = (AlipayOrderParams)openId;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String ouid;
        try {
            // The request is written as interface token, package, signature hash and then the
            // "OUID" id type; the service reads the fields in this order.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageNameValue);
            data.writeString(signatureValue);
            data.writeString("OUID");
            proxy.remote.transact(1, data, reply, 0);
            // This rethrows any exception the remote side wrote into the reply, before the string
            // is read.
            reply.readException();
            ouid = reply.readString();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }

        // A null or empty reply is returned as "", never null.
        return TextUtils.isEmpty(ouid) ? "" : ouid;

    }

    // endregion

}
