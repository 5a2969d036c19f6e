/* Stand-in for the gdt (com.qq.e) ad SDK, which no registry serves: only what the adapter calls. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.qq.e.comm.util.StandIn;

/**
 * One native express ad: a placeholder view, valid until it is rendered (shown) or destroyed.
 */
public class NativeExpressADView extends TextView {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        StandIn.placeholder(this, Color.rgb(0x6A, 0x1B, 0x9A));
    }

    public void setAdSize(ADSize adSize) {
    }

    public void render() {
        rendered = true;
        StandIn.post(() -> listener.onRenderSuccess(this));
        StandIn.post(() -> listener.onADExposure(this));
        StandIn.post(() -> listener.onADClosed(this));
    }

    public boolean isValid() {
        return !rendered && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
