package com.drateno.sdk.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The share dialog's grid of networks, inflated from drateno_games_layout_share.
 */
public class Yodo1CashierGridView extends GridView {
    public Yodo1CashierGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
