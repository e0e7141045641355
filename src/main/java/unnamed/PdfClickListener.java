/*
 * Opens a disclosure's PDF attachment in PDFViewActivity, passing its name and URL as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.net.api2.content.InfomationModel;
import cn.fennevik.ui.main.product.PDFViewActivity;

class PdfClickListener implements View.OnClickListener {
    final InformationAdapter adapter;
    final InfomationModel.InfomationBean.DisclosuresBean disclosure;

    PdfClickListener(final InformationAdapter adapter, final InfomationModel.InfomationBean.DisclosuresBean disclosure) {
        this.adapter = adapter;
        this.disclosure = disclosure;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, PDFViewActivity.class);
        intent.putExtra("extra_pdf_name", disclosure.getAttachmentName());
        // The viewer receives the attachment URL under "extra_pdf_url" and its display name under
        // "extra_pdf_name".
        intent.putExtra("extra_pdf_url", disclosure.getUrl());
        adapter.mContext.startActivity(intent);
    }
};
