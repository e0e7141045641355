/*
 * Loads the consumer list on the send screen while keeping earlier picks. For each consumer in the
 * activity's selected list that is marked selected, the flag is copied to entries with the same id
 * in the new list. The new list then replaces the adapter data.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.ui.main.workroom.asset.SendConsumerActivity;

import java.util.List;

public class SendConsumerListSubscriber extends ApiObserver {
   final SendConsumerActivity activity;

   public SendConsumerListSubscriber(SendConsumerActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(Object result) {
      this.onConsumerListLoaded((IncastConsumerModel) result);
   }

   public void onConsumerListLoaded(IncastConsumerModel model) {
      List<IncastConsumerModel.SearchInvestedVo> list = model.getList();
      // A null list leaves the adapter's current rows untouched.
      if (list != null) {
         // keep the selection state of consumers that were already selected
         List<IncastConsumerModel.SearchInvestedVo> selectedList = this.activity.getSelectedConsumers();
         if (selectedList != null) {
            for (int i = 0; i < selectedList.size(); i++) {
               boolean select = selectedList.get(i).isSelect();
               if (select) {
                  long id = selectedList.get(i).getId();
                  // Matching is by id and only ever sets flags to true. For example, selected ids
                  // 3 and 7 with a new list of 3, 5 and 7 mark rows 3 and 7, while row 5 keeps the
                  // flag it arrived with. The cost is the selected count times the list size.
                  for (int j = 0; j < list.size(); j++) {
                     if (id == list.get(j).getId()) {
                        list.get(j).setSelect(select);
                     }
                  }
               }
            }
         }
         SendConsumerActivity.getConsumerAdapter(this.activity).setNewData(list);
      }
   }
}
