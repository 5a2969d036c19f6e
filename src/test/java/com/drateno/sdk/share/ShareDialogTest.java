/*
 * Checks ShareDialogBase through Picker, a subclass that records the chosen network type or
 * "exit". One test shows a three-network dialog and checks that back does not close it and that
 * the grid items carry matching titles and top icons in list order. It also checks that tapping an
 * item closes the dialog and reports that type. The other test shows an empty dialog and closes it
 * through the exit button.
 */
package com.drateno.sdk.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.drateno.sdk.R;
import com.drateno.sdk.share.constants.Yodo1SNSType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private final List<String> reported = new ArrayList<>();
    /**
     * Built per test, since JUnit creates a new instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A caller's dialog, as the host hands one in.
     */
    private class Picker extends ShareDialogBase {
        Picker(List<Yodo1SNSType> types) {
            super(activity, types);
        }

        @Override
        protected void onSnsSelected(Yodo1SNSType snsType) {
            reported.add(String.valueOf(snsType));
        }

        @Override
        protected void onExit() {
            reported.add("exit");
        }
    }

    @Test
    public void pickingANetworkReportsItsType() {
        Picker picker = new Picker(List.of(Yodo1SNSType.Yodo1SNSTypeWeixinContacts, Yodo1SNSType.Yodo1SNSTypeTwitter,
                Yodo1SNSType.Yodo1SNSTypeSinaWeibo));
        picker.show();
        AlertDialog shown = picker.dialog;
        // Back is ignored: the dialog stays showing.
        shown.onBackPressed();
        assertTrue(shown.isShowing());
        Yodo1CashierGridView grid = shown.findViewById(R.id.cashier_gv_btns_share);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(3, adapter.getCount());
        String[] titles = {activity.getString(R.string.drateno_string_share_wechat),
                activity.getString(R.string.drateno_string_share_twitter), activity.getString(R.string.drateno_string_share_sina)};
        for (int i = 0; i < titles.length; i++) {
            TextView item = (TextView) adapter.getView(i, null, grid);
            assertEquals(titles[i], item.getText().toString());
            // Index 1 of getCompoundDrawables is the top drawable, so each item shows its icon
            // above the title.
            assertNotNull(item.getCompoundDrawables()[1]);
        }
        // Position 1 is the second type, Twitter; the tap both dismisses the dialog and reports
        // that type.
        grid.performItemClick(adapter.getView(1, null, grid), 1, 1);
        assertFalse(shown.isShowing());
        assertEquals(List.of("Yodo1SNSTypeTwitter"), reported);
    }

    @Test
    public void exitButtonClosesAnEmptyPicker() {
        Picker picker = new Picker(List.of());
        picker.show();
        AlertDialog shown = picker.dialog;
        Yodo1CashierGridView grid = shown.findViewById(R.id.cashier_gv_btns_share);
        // An empty type list still builds the dialog, with an empty grid.
        assertEquals(0, grid.getAdapter().getCount());
        ImageButton exit = shown.findViewById(R.id.cashier_btn_share_exit);
        assertNotNull(exit.getDrawable());
        exit.performClick();
        assertFalse(shown.isShowing());
        // Closing through exit also clears the dialog field and reports exit exactly once.
        assertNull(picker.dialog);
        assertEquals(List.of("exit"), reported);
    }
}
