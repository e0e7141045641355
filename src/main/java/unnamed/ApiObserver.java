/*
 * Base RxJava observer for API calls that ties each request to a screen's loading dialog and error
 * toasts. onSubscribe cancels the call with a toast when NetworkUtil reports no connection, and
 * otherwise shows the dialog. onError and onComplete both hide the dialog again. onError reduces
 * any failure to its root cause and maps that cause to a CommonException code. It logs the user
 * out on the not-logged-in business code and toasts the message unless a subclass opts out.
 * Subclasses still supply onNext.
 */
package unnamed;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.renladex.exception.CommonException;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiObserver<T> implements Observer<T> {
	public static final String logTag = ApiObserver.class.getSimpleName();
	/**
	 * Held weakly so a pending request does not keep the screen alive; every use calls get() again
	 * and skips its UI work once the context is gone.
	 */
	private WeakReference<Context> contextRef;
	/**
	 * Read on both show and hide, so changing it between subscribe and termination can leave a
	 * dialog up or hide one this observer never opened.
	 */
	private boolean showLoading = true;
	
	public ApiObserver(Context ac, boolean showLoading) {
		contextRef = new WeakReference<Context>(ac);
		this.showLoading = showLoading;
	}
	
	public ApiObserver(Context ac) {
		this(ac, true);
	}
	
	@Override
	public void onSubscribe(Disposable disposable) {
		Context context = contextRef.get();
		if (context != null) {
			// With no connection the subscription is disposed before the dialog is shown, so there
			// is no dialog for onError or onComplete to hide.
			if (!NetworkUtil.isConnected(context)) {
				disposable.dispose();
				ToastUtils.showShort(context, R.string.noInternetConnectivity);
				return;
			}
			// The dialog cast needs the context to be a BaseFragmentActivity whenever showLoading
			// is true.
			showLoadingDialog();
		}
	}
	
	@Override
	public void onError(Throwable e) {
		// The dialog is hidden first so it goes away even when the subclass handles the error
		// itself.
		hideLoadingDialog();
		Logger.e(logTag, e.toString());
		// Walk down to the root cause, logging each wrapping exception on the way
		Throwable exceptionCause = e;
		while (exceptionCause.getCause() != null) {
			Logger.e(ApiObserver.class.getSimpleName(), exceptionCause.getMessage());
			exceptionCause = exceptionCause.getCause();
		}
		// For an exception with no cause the loop does not run and e itself is classified.
		// Example: an UnknownHostException wrapped once in a RuntimeException logs the wrapper's
		// message, then maps to ERR_CODE_UNKNOWN_HOST.
		CommonException exception;
		// HTTP failures keep the root message when it is non-empty; otherwise only the HTTP code
		// is set.
		if (exceptionCause instanceof HttpException) {
			if (exceptionCause != null && !TextUtils.isEmpty(exceptionCause.getMessage())) {
				exception = new CommonException(CommonException.ERR_CODE_HTTP, exceptionCause.getMessage());
			}
			else {
				exception = new CommonException(CommonException.ERR_CODE_HTTP);
			}
		} else if (exceptionCause instanceof CommonException) {
			// A CommonException raised inside the chain passes through unchanged, with its own
			// code and message.
			exception = (CommonException) exceptionCause;
		} else if (exceptionCause instanceof JsonParseException
		    || exceptionCause instanceof JSONException
		    || exceptionCause instanceof ParseException) {
			exception = new CommonException(CommonException.ERR_CODE_JSON);
		} else if (exceptionCause instanceof UnknownHostException) {
			exception = new CommonException(CommonException.ERR_CODE_UNKNOWN_HOST);
		} else if (exceptionCause instanceof SocketTimeoutException) {
			exception = new CommonException(CommonException.ERR_CODE_SOCKET_TIMEOUT);
		}else if (exceptionCause instanceof ConnectException) {
			exception = new CommonException(CommonException.ERR_CODE_CONNECT_FAILED);
		} else {
			// Any other root cause, such as a NullPointerException, is reported with the unknown
			// code.
			exception = new CommonException(CommonException.ERR_CODE_UNKNOWN);
		}
		// Logout runs even when handlesErrorItself returns true, and it casts the context to
		// BaseFragmentActivity.
		if (exception.getErrCode() == CommonException.BusinessCode.NOT_LOGGED_IN && contextRef.get() != null) {
			((BaseFragmentActivity)contextRef.get()).logout();
		}
		if (contextRef.get() != null && !handlesErrorItself()) {
			ToastUtils.showShort(contextRef.get(), exception.getMessage());
		}
	}
	
	@Override
	public void onComplete() {
		hideLoadingDialog();
	}
	
	private void showLoadingDialog() {
		if (isShowLoading() && contextRef.get() != null) {
			((BaseFragmentActivity)contextRef.get()).showLoading();
		}
	}
	
	private void hideLoadingDialog() {
		if (isShowLoading() && contextRef.get() != null) {
			((BaseFragmentActivity)contextRef.get()).dismissLoading(true);
		}
	}
	
	public boolean isShowLoading() {
		return showLoading;
	}
	
	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}
	
	/**
	 * Override to return true when the subclass shows its own error UI; only the toast is
	 * suppressed.
	 */
	public boolean handlesErrorItself() {
		return false;
	}
}
