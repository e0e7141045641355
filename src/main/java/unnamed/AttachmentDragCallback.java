/*
 * Lets the user reorder attachment thumbnails by long-press drag in any direction. It keeps the
 * activity's selectedPaths list and the image adapter in the same order: each move swaps two paths
 * and then tells the adapter about the move.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.fennevik.ui.main.consumer.AddAttachmentActivity;

import java.util.Collections;

public class AttachmentDragCallback extends ItemTouchHelper.Callback {
	final AddAttachmentActivity activity;

	public AttachmentDragCallback(AddAttachmentActivity activity) {
		this.activity=activity;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
		// Left and right swipe are declared here, but isItemViewSwipeEnabled returns false, so a
		// swipe gesture never starts onSwiped.
		final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
		return makeMovementFlags(dragFlags, swipeFlags);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
		// The data changes before the adapter is notified. For example, dragging position 1 onto
		// position 2 swaps paths 1 and 2, then the adapter moves row 1 to 2.
		Collections.swap(activity.selectedPaths, viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
		AddAttachmentActivity.getImageAdapter(activity).notifyItemMoved(viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
		return false;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
		// Removes the path at the holder's position from selectedPaths, then reports that row as
		// removed to the image adapter.
		activity.selectedPaths.remove(viewHolder.getAdapterPosition());
		AddAttachmentActivity.getImageAdapter(activity).notifyItemRemoved(viewHolder.getAdapterPosition());
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return true;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return false;
	}
}
