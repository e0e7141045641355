/*
 * Shows a fetched policy text: the model's content is parsed as HTML with Html.fromHtml, and the
 * styled result is set on the activity's text view. The emitted value must be a ProtocolModel.
 */
package unnamed;

import android.content.Context;
import android.text.Html;

import cn.fennevik.net.api2.content.ProtocolModel;
import cn.fennevik.ui.loginandregist.ProtocolActivity;

/**
 * 政策内容回调处理
 */
public class ProtocolContentSubscriber extends ApiObserver {
    final ProtocolActivity activity;

    public ProtocolContentSubscriber(final ProtocolActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(final Object val) {
        showContent((ProtocolModel) val);
    }

    //显示内容
    void showContent(ProtocolModel protocolModel) {
        activity.mTextview.setText(Html.fromHtml(protocolModel.getContent()));
    }
}
