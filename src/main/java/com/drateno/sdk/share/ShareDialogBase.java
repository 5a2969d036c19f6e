/*
 * Shows a non-cancelable share picker dialog with one grid button per requested social network and
 * hands the choice to a subclass. The constructor stores the context and the ordered list of
 * types. show builds the dialog, maps each type to an icon and title looked up by resource name,
 * and wires two exits. The close button calls onExit, and a grid tap calls onSnsSelected with the
 * tapped type. Both paths dismiss the dialog first and clear the shared dialog field.
 */
package com.drateno.sdk.share;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.drateno.android.sdk.kit.RR;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.sdk.share.constants.Yodo1SNSType;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享选择框
 */
public abstract class ShareDialogBase {
    private final Context context;
    /**
     * Grid items are added in this list's order, and the adapter turns a tap position back into a
     * type from those items.
     */
    private final List<Yodo1SNSType> snsTypes;
    protected AlertDialog dialog;

    public ShareDialogBase(Context context, List<Yodo1SNSType> snsTypes) {
        this.context = context;
        this.snsTypes = snsTypes;
    }

    public void show() {
        // Each call creates a new dialog and overwrites the field. setCancelable(false) leaves the
        // exit button and a grid tap as the only ways to close it.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The custom layout is set on the window after show(), replacing the AlertDialog's default
        // content view.
        window.setContentView(RR.layout(context, "drateno_games_layout_share"));
        ImageButton exitButton = window.findViewById(RR.id(context, "cashier_btn_share_exit"));
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field after dismissing stops a later tap from dismissing again;
                // onExit still runs either way.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                onExit();
            }
        });

        Yodo1CashierGridView buttonGrid = window.findViewById(RR.id(context, "cashier_gv_btns_share"));
        // A transparent selector hides the default highlight drawn on pressed grid cells.
        buttonGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        ArrayList<ShareGridAdapter.ShareItem> items = new ArrayList<>();
        for (int i = 0; i < snsTypes.size(); i++) {
            Yodo1SNSType snsType = snsTypes.get(i);
            YLog.i("yodo1share, 初始化对话框按钮" + i + ", type = " + snsType);
            ShareGridAdapter.ShareItem item = new ShareGridAdapter.ShareItem();
            item.snsType = snsType;
            // A type with no branch below still gets an item, but its icon and title stay as
            // ShareItem initialises them.
            if (snsType == Yodo1SNSType.Yodo1SNSTypeSinaWeibo) {
                item.iconId = RR.drawable(context, "drateno_sdk_share_icon_sinaweibo");
                item.title = RR.stringTo(context, "drateno_string_share_sina");
            } else if (snsType == Yodo1SNSType.Yodo1SNSTypeWeixinContacts) {
                item.iconId = RR.drawable(context, "drateno_sdk_share_icon_wechat");
                item.title = RR.stringTo(context, "drateno_string_share_wechat");
            } else if (snsType == Yodo1SNSType.Yodo1SNSTypeWeixinMoments) {
                item.iconId = RR.drawable(context, "drateno_sdk_share_icon_wechatmoments");
                item.title = RR.stringTo(context, "drateno_string_share_moments");
            } else if (snsType == Yodo1SNSType.Yodo1SNSTypeTencentQQ) {
                item.iconId = RR.drawable(context, "drateno_sdk_share_icon_qq");
                item.title = RR.stringTo(context, "drateno_string_share_qq");
            } else if (snsType == Yodo1SNSType.Yodo1SNSTypeFacebook) {
                item.iconId = RR.drawable(context, "drateno_sdk_share_icon_facebook");
                item.title = RR.stringTo(context, "drateno_string_share_facebook");
            } else if (snsType == Yodo1SNSType.Yodo1SNSTypeInstagram) {
                item.iconId = RR.drawable(context, "drateno_sdk_share_icon_instagram");
                item.title = RR.stringTo(context, "drateno_string_share_instagram");
            } else if (snsType == Yodo1SNSType.Yodo1SNSTypeTwitter) {
                item.iconId = RR.drawable(context, "drateno_sdk_share_icon_twitter");
                item.title = RR.stringTo(context, "drateno_string_share_twitter");
            }
            items.add(item);
        }
        final ShareGridAdapter adapter = new ShareGridAdapter(context, items);
        buttonGrid.setAdapter(adapter);
        buttonGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // The adapter maps the tapped position back to its type, and the dialog is already
                // dismissed before the subclass is called.
                onSnsSelected(adapter.getSnsType(position));
            }
        });
    }

    protected abstract void onSnsSelected(Yodo1SNSType snsType);

    protected abstract void onExit();
}
