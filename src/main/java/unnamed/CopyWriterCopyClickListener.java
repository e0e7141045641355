/*
 * A click handler bound by the copywriter screen's view binding. It relies on ButterKnife's
 * debouncing to drop rapid repeat taps, then forwards the tapped view to the activity's single
 * onClick method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.product.CopyWriterActivity;
import cn.fennevik.ui.main.product.CopyWriterActivity_ViewBinding;

public class CopyWriterCopyClickListener extends DebouncingOnClickListener {
  final CopyWriterActivity_ViewBinding binding;
  final CopyWriterActivity activity;

  public CopyWriterCopyClickListener(CopyWriterActivity_ViewBinding binding,
      CopyWriterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onClick(view);
  }
}
