/*
 * Loads the user profile for the work room fragment: onNext casts the result to UserProfile, and
 * onProfileLoaded stores it in the UserSession singleton before calling refreshProfile on the
 * fragment.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.main.workroom.WorkRoomFragment;

public class WorkRoomProfileObserver
  extends ApiObserver
{
  final WorkRoomFragment target;
  
  public WorkRoomProfileObserver(WorkRoomFragment fragment, Context context, boolean showProgress)
  {
    super(context, showProgress);
    this.target = fragment;
  }
  
  public void onProfileLoaded(UserProfile profile)
  {
    UserSession.getInstance().setUserProfile(profile);
    WorkRoomFragment.refreshProfile(this.target);
  }
  
  @Override
  public void onNext(Object result)
  {
    onProfileLoaded((UserProfile)result);
  }
}
