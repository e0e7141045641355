/*
 * Handles a click in the attachment list by unchecking every bean in o2oVOS, checking the clicked
 * one and calling notifyDataSetChanged on ada so its rows rebind. When the model's visible flag is
 * 1, it also opens a viewer for the clicked file. An image goes to PreviewSelectedActivity as a
 * one-element URL list, and a PDF goes to PDFViewActivity with its name and URL as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.fennevik.common.FileType;
import cn.fennevik.net.api2.content.CustomerAttachmentModel;
import cn.fennevik.ui.main.consumer.PreviewSelectedActivity;
import cn.fennevik.ui.main.product.PDFViewActivity;

import java.util.ArrayList;
import java.util.List;

class AttachmentClickHandler implements AttachmentAdapter.OnItemClickListener2 {

    final CustomerAttachmentAdapter container;
    final List o2oVOS;
    final AttachmentAdapter ada;
    final CustomerAttachmentModel attachmentModel;

    AttachmentClickHandler(CustomerAttachmentAdapter container, List o2oVOS, AttachmentAdapter ada, CustomerAttachmentModel attachmentModel) {
        this.container = container;
        this.o2oVOS = o2oVOS;
        this.ada = ada;
        this.attachmentModel = attachmentModel;
    }

    @Override
    public void onItemClick(View view, int position) {
        CustomerAttachmentModel.AttachmentsBean o2OVO;
        // A null list counts as empty, so nothing is unchecked and the position check below fails.
        int len = o2oVOS == null ? 0 : o2oVOS.size();
        for (int i = 0; i < len; i++) {
            o2OVO = (CustomerAttachmentModel.AttachmentsBean) o2oVOS.get(i);
            if (o2OVO != null) {
                o2OVO.setChecked(false);
            }
        }
        // A position at or past the list size is ignored after all beans have been unchecked. For
        // example, with 3 beans a click at position 3 leaves none checked and opens nothing.
        if (position < len) {
            o2OVO = (CustomerAttachmentModel.AttachmentsBean) o2oVOS.get(position);
            if (o2OVO != null) {
                o2OVO.setChecked(true);
            }
            ada.notifyDataSetChanged();
            // Any other value of the visible flag still updates the selection and redraws the
            // list, but opens no viewer.
            if (attachmentModel.getVisible() == 1) {
                ArrayList<String> images;
                if (FileType.IMG.getId() == o2OVO.getFileType()) {
                    images = new ArrayList<>();
                    images.add(o2OVO.getFileUrl());
                    // The container's mContext is cast to Activity, so the container has to be
                    // built with an Activity context or this cast throws.
                    PreviewSelectedActivity.start((Activity) container.mContext,
                            0, images,
                            0, "url");
                } else if (FileType.TXT.getId() == o2OVO.getFileType()) {

                } else if (FileType.PDF.getId() == o2OVO.getFileType()) {
                    // The PDF viewer gets the file name and URL under the extra keys
                    // extra_pdf_name and extra_pdf_url.
                    Intent intent = new Intent(container.mContext, PDFViewActivity.class);
                    intent.putExtra("extra_pdf_name", o2OVO.getFileName());
                    intent.putExtra("extra_pdf_url", o2OVO.getFileUrl());
                    container.mContext.startActivity(intent);
                } else if (FileType.VIDEO.getId() == o2OVO.getFileType()) {

                } else if (FileType.OTHERS.getId() == o2OVO.getFileType()) {

                }
            }
        }
    }

}
