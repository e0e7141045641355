/*
 * Delivers summary data to the work room fragment: onNext casts the result to SummaryModel, and
 * onSummaryLoaded passes it to the static updateSummary. The showProgress flag goes to
 * ApiObserver.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.SummaryModel;
import cn.fennevik.ui.main.workroom.WorkRoomFragment;

public class WorkRoomSummaryObserver
  extends ApiObserver
{
  final WorkRoomFragment target;
  
  public WorkRoomSummaryObserver(WorkRoomFragment fragment, Context context, boolean showProgress)
  {
    super(context, showProgress);
    this.target = fragment;
  }
  
  public void onSummaryLoaded(SummaryModel model)
  {
    WorkRoomFragment.updateSummary(this.target, model);
  }
  
  @Override
  public void onNext(Object result)
  {
    onSummaryLoaded((SummaryModel)result);
  }
}
