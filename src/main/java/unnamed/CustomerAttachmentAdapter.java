package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.CustomerAttachmentModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row per uploaded batch of a consumer's attachments: the files of the batch in a nested
 * list, and a delete button that goes to the adapter's child click listener. A tap on a file
 * selects it and, when the batch may be previewed, opens it (AttachmentClickHandler).
 */
public class CustomerAttachmentAdapter extends BaseQuickAdapter {

    public CustomerAttachmentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertAttachments(helper, (CustomerAttachmentModel) item);
    }

    protected void convertAttachments(BaseViewHolder helper, CustomerAttachmentModel model) {
        List<CustomerAttachmentModel.AttachmentsBean> attachments = model.getAttachments();
        RecyclerView fileList = helper.getView(R.id.rv_attachment);
        fileList.setLayoutManager(new LinearLayoutManager(mContext));
        AttachmentAdapter fileAdapter = new AttachmentAdapter(R.layout.item_attachment_file, attachments);
        fileAdapter.setItemClickListener(new AttachmentClickHandler(this, attachments, fileAdapter, model));
        fileList.setAdapter(fileAdapter);
        helper.addOnClickListener(R.id.img_delete);
    }
}
