/*
 * Serves as a Kotlin no-argument function whose invoke result depends on the type fixed at
 * construction: 0 and 1 create a new WechatPayer or AlipayHandler, 2 gives the AdManager instance,
 * and 3 and 4 read stored values by key.
 */
package app.impl.pay.wx;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import app.impl.pay.alipay.AlipayHandler;

import com.dream.baselib.utils.AppKeyValueStore;

import com.dream.common.adn.AdManager;

public final class ServiceFactory implements Function0<Object> {

    public ServiceFactory(int type) {
        this.type = type;
    }

    public final int type;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new WechatPayer();
            case 1:
                return new AlipayHandler();
            case 2:
                return AdManager.INSTANCE;
            case 3:
                return AppKeyValueStore.getValue("android_id");
            case 4:
                return AppKeyValueStore.getValue("OAID");
            default:
                // Any other type, negatives included, gets a new single-entry map on each call, so
                // callers never share it.
                Map<String, String> map = new LinkedHashMap<>();
                map.put("installUninstallListen", "0");
                return map;
        }
    }
}
