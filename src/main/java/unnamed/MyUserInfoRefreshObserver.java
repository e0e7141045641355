/*
 * Observer for a request from the user info screen whose reply is cast to BaseResponse and not
 * read; every value delivered to onNext leads to the screen's logout.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.main.workroom.MyUserInfoActivity;

public class MyUserInfoRefreshObserver
  extends ApiObserver
{
  final MyUserInfoActivity target;
  
  public MyUserInfoRefreshObserver(MyUserInfoActivity activity, Context context)
  {
    super(context);
    this.target = activity;
  }
  
  public void onRefreshed(BaseResponse response)
  {
    this.target.logout();
  }
  
  @Override
  public void onNext(Object result)
  {
    onRefreshed((BaseResponse)result);
  }
}
