/*
 * Consumes the image map built by ImagePathToRequestMapper. It shows loading on subscribe and
 * passes the map, with the stored request body, to AddAttachmentActivity.startUpload. On error it
 * hides loading and shows a fixed image-format error toast.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.AddAttachmentActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class ImageUploadObserver implements Observer{
	final AddAttachmentActivity activity;
	final RequestBody body;


	public ImageUploadObserver(AddAttachmentActivity activity,RequestBody body) {
		this.activity=activity;
		this.body=body;
	}

	@Override
	public void onNext(@NonNull Object o) {
		uploadImages(( HashMap<String, RequestBody> )o);
	}

	@Override
	public void onSubscribe(Disposable d) {
		activity.showLoading(true);
	}

	public void uploadImages(@NonNull HashMap<String, RequestBody> map) {
		// Loading is not hidden here or in the empty onComplete; this observer hides it only in
		// onError.
		AddAttachmentActivity.startUpload(activity,body, map);
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onError(@NonNull Throwable e) {
		activity.dismissLoading(true);
		ToastUtils.showShort(activity, "图片解析出错，请检查图片格式！");
	}
}
