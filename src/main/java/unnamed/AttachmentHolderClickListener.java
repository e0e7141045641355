/*
 * Forwards a row click to the adapter's item listener, passing the row view and the holder's
 * layout position. The position is read at click time, so it reflects the row's place when tapped.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

class AttachmentHolderClickListener implements View.OnClickListener {

    final AttachmentAdapter adap;
    final BaseViewHolder helpe;

    AttachmentHolderClickListener(AttachmentAdapter newAttachmentAdapter, BaseViewHolder newBaseViewHolder) {
        adap = newAttachmentAdapter;
        helpe = newBaseViewHolder;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = helpe.getLayoutPosition();
        adap.itemClickListener.onItemClick(helpe.itemView, adapterPosition);
    }

}
