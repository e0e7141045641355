/*
 * BaseAdapter that shows each string of a list it shares with PatternMenuPopup as one text row,
 * reusing recycled rows through a ViewHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fennevik.R;

import java.util.ArrayList;

public class PopupListAdapter extends BaseAdapter {
    Context context;
    //弹出菜单传入的数据
    ArrayList<String> items;

    public PopupListAdapter(Context context, ArrayList<String> items) {
        super();
        this.context = context;
        // Kept by reference, so entries added through the menu change what getCount returns.
        this.items = items;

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
        // Ids equal positions, so a row's id changes if items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is given; the holder stored in the tag lets reused
        // rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.showpoplist, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.textView = (TextView) convertView.findViewById(R.id.textview);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position));
        return convertView;
    }


    final class ViewHolder {
        TextView textView;
    }
}
