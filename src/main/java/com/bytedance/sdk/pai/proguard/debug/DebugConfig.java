/*
 * Loads optional developer settings from a properties file in the app's external "pai_dev" files
 * directory and exposes them through static getters. The file is read once, when DebugProperties
 * is first initialized; DebugConfig.init() forces that early. If the file or a key is missing,
 * each getter falls back to null or false instead of failing. encrypt is independent of the file
 * and returns a generated key followed by the Base64 ciphertext made with that key.
 */
package com.bytedance.sdk.pai.proguard.debug;

import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.widget.StringHelpers;

import com.bytedance.sdk.pai.utils.ContextHolder;
import com.bytedance.sdk.pai.utils.CryptoUtils;
import com.bytedance.sdk.pai.utils.KeyUtils;
import com.bytedance.sdk.pai.utils.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import stringutil.StringConcat;

public class DebugConfig {
    /**
     * DebugProperties.init() is empty, but calling it forces class initialization, so the static
     * block reads the file here and not at the first getter call.
     */
    public static void init() {
        DebugProperties.init();
    }

    public static String encrypt(String raw) {
        // The same key string serves as the encryption key and as the plain prefix of the result,
        // so the output is that key followed directly by the Base64 text.
        final String prefix = KeyUtils.createKey(KeyUtils.getKeyParam());
        final byte[] encrypted = CryptoUtils.encrypt(raw, prefix);
        return StringHelpers.builderOf(prefix).append(Base64.encodeToString(encrypted, Base64.DEFAULT)).toString();
    }

    public static class DebugProperties {

        private static String configDir;
        private static Properties properties;

        // 类加载时从 pai_dev 目录读取调试配置文件
        static {
            configDir = "";
            try {
                // getExternalFilesDir can return null when external storage is unavailable; the
                // resulting exception is swallowed and configDir stays empty, which selects the
                // hard-coded fallback path below.
                configDir = ContextHolder.getContext().getExternalFilesDir("pai_dev").getAbsolutePath();
            } catch (Exception e) {

            }
            if (TextUtils.isEmpty(configDir)) {
                configDir = StringConcat.concat("storage/emulated/0/Android/data/",
                        ContextHolder.getContext().getPackageName(), "/files/pai_dev");
            }

            try {
                File file = new File(configDir, "pai_dev_config.properties");
                // If there is no regular file, properties stays null, and each getter then reaches
                // its catch branch and returns its default.
                if (file.exists() && file.isFile()) {
                    properties = new Properties();
                    try (FileInputStream in = new FileInputStream(file)) {
                        properties.load(in);
                    }
                    Logger2.log("DebugInfo", "CONFIG: " + properties.toString());
                }
            } catch (Exception e) {

            }
        }

        /**
         * Returns null both when the file was not loaded and when it has no "host" key.
         */
        public static String getHost() {
            String host = null;
            try {
                host = properties.getProperty("host", null);
            } catch (Throwable t) {
            }
            return host;
        }

        public static boolean isApplogPrintEnabled() {
            try {
                return Boolean.parseBoolean(
                        properties.getProperty("applog_print", "false"));
            } catch (Throwable t) {
            }
            return false;
        }

        public static boolean isDebug() {
            try {
                return Boolean.parseBoolean(
                        properties.getProperty("is_debug", "false"));
            } catch (Throwable t) {
            }
            return false;
        }

        public static boolean isEncryptDisabled() {
            try {
                return Boolean.parseBoolean(
                        properties.getProperty("disable_encrypt", "false"));
            } catch (Throwable t) {
            }
            return false;
        }

        /**
         * Headers are produced only when both pb_use and pb_env are non-empty. For example,
         * pb_use=foo and pb_env=bar give {"x-use-foo":"1","x-tt-env":"bar"}; otherwise the result
         * is null, not an empty map.
         */
        public static Map<String, String> getPbHeaders() {
            try {
                final String use = null != properties ? properties.getProperty("pb_use", null) : null;
                final String env = null != properties ? properties.getProperty("pb_env", null) : null;
                if (!TextUtils.isEmpty(use) && !TextUtils.isEmpty(env)) {
                    final Map<String, String> headers = new HashMap<>();
                    headers.put("x-use-" + use, "1");
                    headers.put("x-tt-env", env);
                    return headers;
                }
            } catch (Throwable t) {
            }
            return null;
        }

        // 调用后即触发静态配置的加载
        public static void init() {
        }
    }

}
