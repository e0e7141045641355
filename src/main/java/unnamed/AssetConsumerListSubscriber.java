/*
 * Passes the consumer list from a loaded IncastConsumerModel to
 * AssetConsumerListFragment.setConsumers.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.ui.main.workroom.asset.AssetConsumerListFragment;

import java.util.List;

public class AssetConsumerListSubscriber extends ApiObserver {
   final AssetConsumerListFragment fragment;

   public AssetConsumerListSubscriber(AssetConsumerListFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
   }

   @Override
   public void onNext(Object result) {
      this.onConsumersLoaded((IncastConsumerModel) result);
   }

   public void onConsumersLoaded(IncastConsumerModel model) {
      // A null model leaves the fragment's consumers as they are. A model whose list is null still
      // passes that null on.
      if (model != null) {
         List<IncastConsumerModel.SearchInvestedVo> list = model.getList();
         AssetConsumerListFragment.setConsumers(this.fragment, list);
      }
   }
}
