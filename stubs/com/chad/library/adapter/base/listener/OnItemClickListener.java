// Stand-in for listener.OnItemClickListener of BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): an
// item-touch listener for a RecyclerView that reports taps on items.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends SimpleClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * @param position the item's position in the adapter's data
     */
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
