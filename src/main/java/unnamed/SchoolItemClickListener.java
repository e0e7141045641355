/*
 * Opens a tapped school item according to its type. Type 1 shows the academic detail page for its
 * id in CommonWebViewActivity without a footer. Type 2 starts VedioPlayerActivity with the video
 * URL, title, course id and picture URL as extras. Any other type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.SchoolModel;
import cn.fennevik.ui.main.VedioPlayerActivity;
import cn.fennevik.ui.main.school.SchoolPreferFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SchoolItemClickListener extends OnItemClickListener {
    final SchoolPreferFragment fragment;

    public SchoolItemClickListener(SchoolPreferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is read without a null check, so the tapped position must map to an item in the
        // adapter's data.
        SchoolModel.SchoolBean bean = (SchoolModel.SchoolBean) adapter.getItem(position);
        if (1 == bean.getType()) {
            String linkUrl = URLChooser.getAcademicDetailUrl(bean.getId());
            CommonWebViewActivity.start(fragment.getContext(), new CommonWebViewActivity.DataHolderBuilder()
                    .setLink(linkUrl)
                    .setShowFooter(false)
                    .build());
        } else if (2 == bean.getType()) {
            Intent intent = new Intent(fragment.getContext(), VedioPlayerActivity.class);
            intent.putExtra("extra_vedio_url", bean.getVideoUrl());
            intent.putExtra("extra_vedio_title", bean.getTitle());
            intent.putExtra("extra_course_id", bean.getId());
            intent.putExtra("extra_img_url", bean.getPictureUrl());
            fragment.startActivity(intent);
        }
    }
}
