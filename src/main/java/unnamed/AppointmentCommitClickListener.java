/*
 * A debounced click handler bound by the appointment screen's view binding. Each tap that gets
 * through ButterKnife's repeat-click filter goes straight to the activity's shared onClick method,
 * together with the view that was tapped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.product.AppointmentActivity;
import cn.fennevik.ui.main.product.AppointmentActivity_ViewBinding;

public class AppointmentCommitClickListener extends DebouncingOnClickListener {
  final AppointmentActivity_ViewBinding binding;
  final AppointmentActivity activity;

  public AppointmentCommitClickListener(AppointmentActivity_ViewBinding binding,
      AppointmentActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onClick(view);
  }
}
