/* Stand-in for the gdt (com.qq.e) ad SDK, which no registry serves: only what the adapter calls. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.StandIn;

import java.util.HashMap;
import java.util.Map;

/**
 * The rewarded video: valid from a fill until it is shown; showing it plays through to the reward and closes.
 */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        loaded = false;
        shown = false;
        StandIn.load(posId, listener::onError, () -> {
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD() {
        if (!isValid()) {
            return;
        }
        shown = true;
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", posId + "-" + System.currentTimeMillis());
        StandIn.post(listener::onADShow);
        StandIn.post(listener::onADExpose);
        StandIn.post(listener::onVideoComplete);
        StandIn.post(() -> listener.onReward(reward));
        StandIn.post(listener::onADClose);
    }
}
