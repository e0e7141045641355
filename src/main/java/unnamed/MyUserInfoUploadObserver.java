/*
 * Reacts to a finished upload from the user info screen: onNext casts the reply to String, and
 * onUploadSuccess shows the upload_success toast and then calls the screen's static
 * requestProfile.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.MyUserInfoActivity;

public class MyUserInfoUploadObserver
  extends ApiObserver
{
  final MyUserInfoActivity target;
  
  public MyUserInfoUploadObserver(MyUserInfoActivity activity, Context context)
  {
    super(context);
    this.target = activity;
  }
  
  public void onUploadSuccess(String response)
  {
    ToastUtils.showShort(this.target.getApplicationContext(), this.target.getString(R.string.upload_success));
    MyUserInfoActivity.requestProfile(this.target);
  }
  
  @Override
  public void onNext(Object result)
  {
    onUploadSuccess((String)result);
  }
}
