/*
 * Handles a province-and-city pick. It shows "province city" in areaView, sets that view's tag to
 * true, and stores the city code that CityRegistry returns for the two names.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.AddConsumerActivity;

public class ConsumerOptionPickListener implements OptionsPickerView.OnOptionsSelectListener{
	final AddConsumerActivity activity;

	public ConsumerOptionPickListener(AddConsumerActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onOptionsSelect(int options1, int option2, int options3, View v) {
		// options1 indexes both the province list and the parallel per-province city list; option2
		// picks a city within it, and options3 is ignored. For example, options1 2 with option2 0
		// selects the third province's first city.
		String tx = AddConsumerActivity.getProvinceNames(activity).get(options1)
				+ " "
				+ AddConsumerActivity.getCityNamesByProvince(activity).get(options1).get(
				option2);
		activity.areaView.setText(tx);
		activity.areaView.setTag(true);
		AddConsumerActivity.setCityCode(activity, CityRegistry.getInstance().getCityCode(AddConsumerActivity.getProvinceNames(activity).get(options1), AddConsumerActivity.getCityNamesByProvince(activity).get(options1).get(option2)));
	}
}
