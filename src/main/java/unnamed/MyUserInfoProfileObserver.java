/*
 * Stores a user profile returned for the user info screen: onNext casts the result to UserProfile,
 * and onProfileSaved writes it into the UserSession singleton before calling refreshProfile on the
 * screen. The showProgress flag is passed straight to ApiObserver.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.main.workroom.MyUserInfoActivity;

public class MyUserInfoProfileObserver
  extends ApiObserver
{
  final MyUserInfoActivity target;
  
  public MyUserInfoProfileObserver(MyUserInfoActivity activity, Context context, boolean showProgress)
  {
    super(context, showProgress);
    this.target = activity;
  }
  
  public void onProfileSaved(UserProfile profile)
  {
    UserSession.getInstance().setUserProfile(profile);
    MyUserInfoActivity.refreshProfile(this.target);
  }
  
  @Override
  public void onNext(Object result)
  {
    onProfileSaved((UserProfile)result);
  }
}
