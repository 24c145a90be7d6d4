/*
 * Checks DiagnosticUtils' static toast helpers and its choice of RomAdapter by device brand. The
 * brand is set through ShadowBuild before each lookup.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import huawei.HuaweiAdapter;
import oppo.LenovoAdapter;
import oppo.OppoAdapter;
import rom.RomAdapter;
import vivo.VivoAdapter;
import xiaomi.XiaomiAdapter;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticToastTest {
    /** Java callers (the failure runnables, VipPayResultHandler) call the helpers statically; a later message replaces the shown one. */
    @Test
    public void oneArgumentHelpersPostOneToastAtATime() {
        DiagnosticUtils.showTip("请输入主题");
        shadowOf(Looper.getMainLooper()).idle();
        Toast first = ShadowToast.getLatestToast();
        DiagnosticUtils.showToast("支付成功");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The first toast is cancelled once the second is posted, so only one is shown at a time.
        assertTrue(shadowOf(first).isCancelled());
    }

    private static RomAdapter romFor(String brand) {
        // getRomAdapter is asked after each change, so the adapter reflects the brand just set.
        ShadowBuild.setBrand(brand);
        return DiagnosticUtils.INSTANCE.getRomAdapter();
    }

    /** Brands match whole and ignoring case; meizu falls to Vivo's adapter only while no EMUI property is set. */
    @Test
    public void romAdapterByBrand() {
        RomAdapter honor = romFor("HONOR");
        assertTrue(honor instanceof HuaweiAdapter && honor.getVariant() == 5);
        assertTrue(romFor("Redmi") instanceof XiaomiAdapter);
        assertTrue(romFor("OnePlus") instanceof OppoAdapter);
        LenovoAdapter lenovo = (LenovoAdapter) romFor("zuk");
        // For the zuk brand both version-code flags are false.
        assertFalse(lenovo.getAppVersionCodeA() || lenovo.getAppVersionCodeB());
        RomAdapter meizu = romFor("meizu");
        assertTrue(meizu instanceof VivoAdapter && meizu.getVariant() == 5);
        // A brand that only contains a known name gets no adapter, because brands must match
        // whole.
        assertNull(romFor("huawei-like"));
    }
}
