/*
 * Binds product-information cards: a product title, a link to the product's customers, and one
 * inflated row per disclosure with date, summary and attachment name. Each row's PDF area opens
 * the attachment via PdfClickListener, and the customers link opens LookCustomActivity via
 * LookCustomClickListener.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.InfomationModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter {


    public InformationAdapter(int layoutResId, List<InfomationModel.InfomationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindInformation(baseViewHolder, (InfomationModel.InfomationBean) o);
    }

    protected void bindInformation(final BaseViewHolder baseViewHolder, final InfomationModel.InfomationBean bean) {
        baseViewHolder.setText(R.id.tv_title, bean.getProductName());
        LinearLayout contentLayout = baseViewHolder.getView(R.id.ll_content);
        // May be null or empty, in which case the card keeps only its title and link.
        List<InfomationModel.InfomationBean.DisclosuresBean> disclouses = bean.getDisclosures();

        baseViewHolder.setOnClickListener(R.id.tv_look_custom, new LookCustomClickListener(this, bean));
        // The holder is recycled, so rows added for a previous product are removed before this
        // product's disclosures are added.
        contentLayout.removeAllViews();
        if (disclouses != null && disclouses.size() > 0) {

            for (int i = 0; i < disclouses.size(); i++) {
                final View convertView;
                TextView tvDate;
                TextView tvSub;
                TextView tvPdfName;
                View rlPdf;
                final InfomationModel.InfomationBean.DisclosuresBean disclosure = disclouses.get(i);
                // Inflated without a parent, so layout parameters come from the container when
                // addView runs.
                convertView = View.inflate(mContext, R.layout.item_information_item, null);
                tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                tvSub = (TextView) convertView.findViewById(R.id.tv_sub);
                tvPdfName = (TextView) convertView.findViewById(R.id.tv_pdf_name);
                rlPdf = convertView.findViewById(R.id.rl_pdf);

                // Times are shown through FormatUtils.formatDateTime.
                tvDate.setText(FormatUtils.formatDateTime(disclosure.getCreateTime()));
                tvSub.setText(disclosure.getIntroduction());
                tvPdfName.setText(disclosure.getAttachmentName());
                // Each row gets its own listener holding that disclosure, so a tap opens the
                // matching PDF.
                rlPdf.setOnClickListener(new PdfClickListener(this, disclosure));
                contentLayout.addView(convertView);
            }
        }


    }
}
