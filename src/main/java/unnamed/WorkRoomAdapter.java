/*
 * Binds work room grid items with title and icon, showing a dot only on the WorkDatePage or
 * BespeakPage item while that item's own flag is set.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.WorkRoomItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WorkRoomAdapter extends BaseQuickAdapter{

    /**
     * The flags are read only when a row binds, so a change shows only after the affected item is
     * bound again, for example through notifyDataSetChanged.
     */
    boolean workDateDotVisible=false;
    boolean bespeakDotVisible=false;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindWorkRoomItem(baseViewHolder,(WorkRoomItem) o);
    }

    public WorkRoomAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    protected void bindWorkRoomItem(BaseViewHolder holder ,WorkRoomItem item){

       // The dot shows when the item equals WorkDatePage with workDateDotVisible set, or
       // BespeakPage with bespeakDotVisible set; every other item hides it.
       holder.setText(R.id.textview,item.getTitle())
               .setImageResource(R.id.imageview,item.getDrawableResource())
               .setVisible(R.id.iv_dot,(item.equals(WorkRoomItem.WorkDatePage) && workDateDotVisible)||((item.equals(WorkRoomItem.BespeakPage)&&bespeakDotVisible)));

    }

    /**
     * 设置WorkDatePage小红点显示或隐藏
     */
    public void setWorkDateDotVisible(boolean visible) {
        this.workDateDotVisible = visible;
    }

    /**
     * 设置BespeakPage小红点显示或隐藏
     */
    public void setBespeakDotVisible(boolean visible) {
        this.bespeakDotVisible = visible;
    }

}
