/*
 * Delivers a support list to the support service screen: onNext casts the result to a List of
 * ListSupportBean, and onSupportListLoaded passes it with the screen to the static
 * showSupportListFor helper.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.ListSupportModel;
import cn.fennevik.ui.main.workroom.SupportServiceActivity;

import java.util.List;

public class SupportServiceListObserver
  extends ApiObserver
{
  final SupportServiceActivity target;
  
  public SupportServiceListObserver(SupportServiceActivity activity, Context context)
  {
    super(context);
    this.target = activity;
  }
  
  public void onSupportListLoaded(List<ListSupportModel.ListSupportBean> list)
  {
    SupportServiceActivity.showSupportListFor(this.target, list);
  }
  
  @Override
  public void onNext(Object result)
  {
    onSupportListLoaded((List)result);
  }
}
