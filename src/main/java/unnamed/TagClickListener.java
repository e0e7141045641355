/*
 * Click listener bound to one tag's index and TagItem that forwards both to the TagView's select
 * listener. The listener is looked up at click time, so one set after binding is still reached.
 */
package unnamed;

import android.view.View;

import cn.fennevik.widget.tagview.TagView;

public class TagClickListener implements View.OnClickListener {

    final TagView tagView;
    final int index;
    final TagItem tag;


    public TagClickListener(TagView tagView1, int index, TagItem tag) {
        this.tagView = tagView1;
        this.index = index;
        this.tag = tag;
    }


    @Override
    public void onClick(View v) {
        if (TagView.getTagSelectListener(tagView) != null) {
            TagView.getTagSelectListener(tagView).onTagSelected(index, tag);
        }
    }

}
