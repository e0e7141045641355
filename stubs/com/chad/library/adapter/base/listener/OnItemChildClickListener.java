// Stand-in for listener.OnItemChildClickListener of BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central):
// an item-touch listener for a RecyclerView that reports taps on the child views a holder marked with
// addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    /**
     * @param view     the child view tapped
     * @param position the item's position in the adapter's data
     */
    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
