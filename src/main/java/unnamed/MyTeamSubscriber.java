/*
 * Delivers the MyTeamModel emitted by an ApiObserver request to MyTeamActivity.updateTeamData.
 * onNext casts the raw value, so the request must emit a MyTeamModel.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.MyTeamModel;
import cn.fennevik.ui.main.workroom.MyTeamActivity;

public class MyTeamSubscriber extends ApiObserver {
    final MyTeamActivity activity;

    public MyTeamSubscriber(MyTeamActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object model) {
        showTeam((MyTeamModel) model);
    }

    public void showTeam(MyTeamModel model) {
        MyTeamActivity.updateTeamData(activity, model);
    }
}
