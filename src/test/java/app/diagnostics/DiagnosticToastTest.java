package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        assertTrue(shadowOf(first).isCancelled());
    }
}
