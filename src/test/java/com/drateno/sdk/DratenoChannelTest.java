/*
 * Checks that the Drateno channel reports its code and SDK version and exposes seven adapter
 * classes, each built through a no-argument constructor. Its pay adapter, fourth in the list, is
 * then called with no pay info and must answer once with code 0 before pay returns, since no
 * looper is idled.
 */
package com.drateno.sdk;

import static com.drateno.sdk.WechatPayTest.channel;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DratenoChannelTest {
    @Test
    public void loadsAllSevenAdaptersAndItsPayFails() throws Exception {
        ChannelAdapterBase channel = channel("Drateno");
        assertEquals("Drateno", channel.getChannelCode());
        assertEquals("6.3.12.1", channel.getSDKVersion());
        List<Class<?>> classes = List.of(channel.getBasicAdapterClass(), channel.getAccountAdapterClass(),
                channel.getCommunityAdapterClass(), channel.getPayAdapterClass(), channel.getUIAdapterClass(),
                channel.getPushAdapterClass(), channel.getExtraAdapterClass());
        List<Object> adapters = new ArrayList<>();
        // Any adapter class without an accessible no-argument constructor fails the test here.
        for (Class<?> type : classes) {
            adapters.add(type.getDeclaredConstructor().newInstance());
        }
        assertEquals(7, adapters.size());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        ((PayAdapterBase) adapters.get(3)).pay(activity, null, null, "", null, (code, status, message) -> codes.add(code));
        assertEquals(List.of(0), codes);
    }
}
