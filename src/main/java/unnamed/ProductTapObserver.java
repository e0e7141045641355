/*
 * Decides where a tap on a calendar product leads, given a status returned for it: onNext casts
 * the reply to Integer, and onProductTapped either shows an offline toast or opens the product
 * detail web page. The page is built from the id and category property of the DateBean passed in
 * at construction.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.DateTipModel;
import cn.fennevik.ui.main.workroom.WorkCalendarActivity;

public class ProductTapObserver
  extends ApiObserver
{
  final WorkCalendarActivity target;
  final DateTipModel.DateBean dateBean;
  
  public ProductTapObserver(WorkCalendarActivity activity, Context context, DateTipModel.DateBean dateBean)
  {
    super(context);
    this.target = activity;
    this.dateBean = dateBean;
  }
  
  /**
   * The status must not be null, because intValue() on a null Integer throws NullPointerException
   * before either branch runs.
   */
  public void onProductTapped(Integer status)
  {
    // 99 marks a product that is no longer available
    if (status.intValue() == 99)
    {
      ToastUtils.showShort(this.target.getApplicationContext(), this.target.getString(R.string.calendar_product_offline));
      return;
    }
    // The bean's params and id must be non-null, since the id is unboxed with longValue().
    // URLChooser builds the link from the same id and category property that are then given to the
    // page builder.
    String link = URLChooser.getProductDetailUrl(this.dateBean.getParams().getId().longValue(), this.dateBean.getParams().getCategoryProperty());
    long productId = this.dateBean.getParams().getId().longValue();
    int categoryProperty = this.dateBean.getParams().getCategoryProperty();
    // Reached only for statuses other than 99. The detail page opens with the footer shown, set by
    // this status, and product sharing hidden.
    CommonWebViewActivity.start(this.target, new CommonWebViewActivity.DataHolderBuilder().setLink(link).setProductId(productId).setProductProperty(categoryProperty).setProductStatus(status.intValue()).setShareType(CommonWebViewActivity.SHARE_TYPE_1).setShowFooter(true).setHideProductShare(true).build());
  }
  
  @Override
  public void onNext(Object result)
  {
    onProductTapped((Integer)result);
  }
}
