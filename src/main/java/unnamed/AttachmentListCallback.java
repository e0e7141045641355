/*
 * Receives the loaded attachment list, stores it on the fragment and displays it; on failure it
 * reports the error to the fragment.
 */
package unnamed;

import cn.fennevik.net.api2.content.CustomerAttachmentModel;
import cn.fennevik.ui.main.consumer.AttachmentFragment;

import java.util.List;

public class AttachmentListCallback extends BaseListSubscriber<List<CustomerAttachmentModel>> {
    public AttachmentListCallback(AttachmentFragment fragment, BaseListSubscriber.ListCallback listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<CustomerAttachmentModel> list) {
        AttachmentFragment.setDataList(this.fragment, list);
        // Shows the value read back from the fragment, so the display matches what the fragment
        // now stores.
        this.fragment.showData(AttachmentFragment.getDataList(this.fragment));
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs first, then the fragment shows its load-error state.
        super.onError(e);
        this.fragment.onLoadError();
    }

    final AttachmentFragment fragment;
}
