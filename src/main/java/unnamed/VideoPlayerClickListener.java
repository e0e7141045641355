/*
 * Debounced click handler for views bound on the video player screen. Each click passes its view
 * to VedioPlayerActivity.onClick(View), and rapid repeats are dropped by the base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.VedioPlayerActivity;
import cn.fennevik.ui.main.VedioPlayerActivity_ViewBinding;

public class VideoPlayerClickListener extends DebouncingOnClickListener {
	final VedioPlayerActivity_ViewBinding binding;
	final VedioPlayerActivity activity;

	public VideoPlayerClickListener(VedioPlayerActivity_ViewBinding binding, VedioPlayerActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
