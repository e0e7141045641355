/*
 * Builds the tab titles for the tab navigator of AssetAllocationActivity from the activity's title
 * list. Each title is a ColorTransitionPagerTitleView that moves between black and the primary
 * color. Clicking a title moves the activity's mViewPager to that tab through
 * AssetAllocationTabClickListener. No indicator is drawn, because getIndicator returns null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.asset.AssetAllocationActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AssetAllocationTabAdapter extends CommonNavigatorAdapter {
   final AssetAllocationActivity activity;

   public AssetAllocationTabAdapter(AssetAllocationActivity activity) {
      this.activity = activity;
   }

   @Override
   public int getCount() {
      // A null title list counts as zero tabs. getTitleView does no null check of its own and
      // relies on this count.
      return AssetAllocationActivity.getTitles(this.activity) == null ? 0 : AssetAllocationActivity.getTitles(this.activity).size();
   }

   @Override
   public IPagerTitleView getTitleView(Context context, int index) {
      SimplePagerTitleView view = new ColorTransitionPagerTitleView(context);
      view.setText((CharSequence) AssetAllocationActivity.getTitles(this.activity).get(index));
      // Opaque black for unselected tabs.
      view.setNormalColor(Color.BLACK);
      view.setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary));
      // Pixels, which matches getDimension, since that already returns pixels.
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimension(R.dimen.text_size_15));
      // Each view captures its own index, so clicking the third title (index 2) always selects
      // page 2.
      view.setOnClickListener(new AssetAllocationTabClickListener(this, index));
      return view;
   }

   @Override
   public IPagerIndicator getIndicator(Context context) {
      return null;
   }
}
