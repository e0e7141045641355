/*
 * Binds attachment beans into list rows: convert casts each item, and convertAttachment fills in
 * the file name, picks a file-type icon and colours the row background from the bean's checked
 * flag. A click goes through a per-row AttachmentHolderClickListener to whatever
 * OnItemClickListener2 is set, such as AttachmentClickHandler. That handler changes the checked
 * flags and calls notifyDataSetChanged, so rows rebind with the new background. The listener has
 * to be set before rows bind, because rows bound while it is null get no click listener.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import cn.fennevik.R;
import cn.fennevik.common.FileType;
import cn.fennevik.net.api2.content.CustomerAttachmentModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AttachmentAdapter extends BaseQuickAdapter {

    /**
     * AttachmentHolderClickListener reads this field when the click happens, not when the row
     * binds, so a replacement listener also reaches rows that were already wired.
     */
    AttachmentAdapter.OnItemClickListener2 itemClickListener;

    public void setItemClickListener(AttachmentAdapter.OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AttachmentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CustomerAttachmentModel.AttachmentsBean attachmentBean = (CustomerAttachmentModel.AttachmentsBean) item;
        convertAttachment(helper, attachmentBean);
    }

    protected void convertAttachment(BaseViewHolder helper, CustomerAttachmentModel.AttachmentsBean attachmentBean) {
        if (attachmentBean != null) {
            helper.setText(R.id.tv_attachment_name, attachmentBean.getFileName());
        }
        ImageView img_file_tpye = (ImageView) helper.getView(R.id.img_file_type);

        // The image is cleared first because a recycled view keeps the previous row's icon. The
        // TXT and VIDEO branches set nothing, so those rows stay blank instead of showing an old
        // icon.
        img_file_tpye.setImageDrawable(null);
        // 添加对应的类型图片
        if (FileType.IMG.getId() == attachmentBean.getFileType()) {
            img_file_tpye.setImageResource(R.drawable.ic_attachment_indicator);
        } else if (FileType.TXT.getId() == attachmentBean.getFileType()) {

        } else if (FileType.PDF.getId() == attachmentBean.getFileType()) {
            img_file_tpye.setImageResource(R.drawable.information_pdf);
        } else if (FileType.VIDEO.getId() == attachmentBean.getFileType()) {

        } else if (FileType.OTHERS.getId() == attachmentBean.getFileType()) {
            img_file_tpye.setImageResource(R.drawable.ic_attachment_indicator);
        }

        // Checked rows get colour c1 and all other rows get c2. Both branches set a colour, so a
        // recycled view never keeps the other row's state.
        if (attachmentBean.getChecked()) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c1));
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c2));
        }

        if (itemClickListener != null) {
            // A new listener is made on each bind. It holds the holder rather than a position, so
            // the position is looked up when the click happens.
            helper.itemView.setOnClickListener(new AttachmentHolderClickListener(this, helper));
        }

    }

    public interface OnItemClickListener2 {
        public void onItemClick(View view, int position);
    }

}
