/*
 * Tests the helpers under Robolectric: the raster header and size built by BytesUtil, the fast
 * double-click check, and MyHandler delivering messages through the main looper.
 */
package com.jalvarex.iposprinterservice.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void blackBlockDataIsOneRasterImageWithTheHeightLowByteFirst() {
        byte[] data = BytesUtil.BlackBlockData(300);
        // The height 300 is 0x012C, so it is written low byte first as 44 (0x2C) and then 1.
        assertArrayEquals(new byte[] {0x1D, 0x76, 0x30, 0, 48, 0, 44, 1}, Arrays.copyOf(data, 8));
        assertEquals(8 + 48 * 300, data.length);
        assertEquals((byte) 0xFF, data[data.length - 1]);
    }

    @Test
    public void secondClickWithin500msIsFast() {
        // The first call, with no earlier click, is expected to return false, and an immediate
        // second call to return true.
        assertFalse(ButtonDelayUtils.isFastDoubleClick());
        assertTrue(ButtonDelayUtils.isFastDoubleClick());
    }

    @Test
    public void myHandlerHandsMessagesToItsOwnerOnTheCallingThreadsLooper() {
        List<Integer> handled = new ArrayList<>();
        new HandlerUtils.MyHandler(msg -> handled.add(msg.what)).sendEmptyMessage(7);
        // The main looper does not run by itself here, so idle() is what delivers message 7 to the
        // handler.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), handled);
    }
}
