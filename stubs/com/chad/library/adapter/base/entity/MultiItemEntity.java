// Stand-in for entity.MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): an item that
// says which item type (layout) it is shown with.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
