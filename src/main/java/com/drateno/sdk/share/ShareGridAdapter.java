/*
 * Feeds a share grid from a list of ShareItems. Each cell is a centred TextView showing the item's
 * title with its icon above. getSnsType maps a tapped position back to the network.
 */
package com.drateno.sdk.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drateno.sdk.share.constants.Yodo1SNSType;

import java.util.List;

/**
 * The share grid's items: each shows its network's icon over its title.
 */
public class ShareGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShareItem> items;

    public ShareGridAdapter(Context context, List<ShareItem> items) {
        this.context = context;
        // Holds the caller's list rather than a copy, so after changing that list,
        // notifyDataSetChanged is needed before the grid shows the change.
        this.items = items;
    }

    public Yodo1SNSType getSnsType(int position) {
        return items.get(position).snsType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is a TextView; any other cell is replaced by a
        // new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        ShareItem item = items.get(position);
        view.setGravity(Gravity.CENTER);
        view.setText(item.title);
        // The icon is set as the top drawable. An iconId of 0 leaves the cell with text only.
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconId, 0, 0);
        return view;
    }

    public static class ShareItem {
        public Yodo1SNSType snsType;
        public int iconId;
        public String title;
    }
}
