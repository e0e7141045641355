/*
 * Reports share outcomes as toasts through the application context: success, cancel, or an error
 * text. onStart does nothing.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.ui.main.ShareDialogFragment;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareResultListener implements UMShareListener {
	final ShareDialogFragment fragment;

	public ShareResultListener(ShareDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {

	}

	@Override
	public void onResult(SHARE_MEDIA share_media) {
		ToastUtils.showShort(FenneVikApplication.getInstance(), FenneVikApplication.getInstance().getString(R.string.share_success));
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		// The generic share-fail string is kept if no detail can be extracted.
		String from = FenneVikApplication.getInstance().getString(R.string.share_fail);
		try {
			String msg = throwable.getMessage();
			// Keeps the text between the two marker phrases, then removes the first marker, so
			// "…错误信息：X点击查看错误：…" yields "X". A missing marker or a null message throws; the
			// exception is logged and the fallback stays.
			msg = msg.substring(msg.indexOf("错误信息："), msg.indexOf("点击查看错误："));
			from = msg.replace("错误信息：", "");
		} catch (Exception exp) {
			Logger.error(exp);
		}
		ToastUtils.showShort(FenneVikApplication.getInstance(), from);
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {
		ToastUtils.showShort(FenneVikApplication.getInstance(), FenneVikApplication.getInstance().getString(R.string.share_cancel));
	}
}
