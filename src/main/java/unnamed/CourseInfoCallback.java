/*
 * Fills the video screen with a course's author, title and summary, sets the like icon and its
 * enabled state, and sets the like count.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.CourseModel;
import cn.fennevik.ui.main.VedioPlayerActivity;

public class CourseInfoCallback extends ApiObserver {

	final VedioPlayerActivity activity;

	public CourseInfoCallback(VedioPlayerActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onNext(Object o) {
		bindCourse((CourseModel) o);
	}

	public void bindCourse(CourseModel courseModel) {
		// A null model leaves every view as it was.
		if (courseModel != null) {
			activity.tv_author.setText(courseModel.getAuthor());
			activity.mTvName.setText(courseModel.getTitle());
			activity.tv_summery.setText(courseModel.getSummary());
			// A value of 0 means not liked: the default icon is shown and the icon stays tappable.
			// Any other value shows the liked icon and disables it.
			if (courseModel.getIsFabulous() == 0) {
				activity.img_like.setImageResource(R.drawable.icon_like_default);
				activity.img_like.setEnabled(true);
			} else {
				activity.img_like.setImageResource(R.drawable.icon_like);
				activity.img_like.setEnabled(false);
			}
			// A null or non-positive count displays "0", so the text stays a plain integer that
			// LikeCallback can parse.
			if (courseModel.getFabulousNum() == null || courseModel.getFabulousNum() <= 0)
				activity.tv_like_count.setText(String.valueOf(0));
			else
				activity.tv_like_count.setText("" + courseModel.getFabulousNum());
		}
	}
}
