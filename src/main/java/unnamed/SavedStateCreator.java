/*
 * Parcelable.Creator for PercentLemon.SavedState: createFromParcel and newArray delegate to
 * createState, which uses the state's Parcel constructor, and to createStateArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import cn.fennevik.widget.PercentLemon;

public final class SavedStateCreator implements Parcelable.Creator<PercentLemon.SavedState> {

    @Override
    public PercentLemon.SavedState createFromParcel(Parcel in) {
        return createState(in);
    }


    @Override
    public PercentLemon.SavedState[] newArray(int size) {
        return createStateArray(size);
    }


    public PercentLemon.SavedState createState(Parcel in) {
        return new PercentLemon.SavedState(in);
    }


    public PercentLemon.SavedState[] createStateArray(int size) {
        // Returns an array of nulls of the requested length.
        return new PercentLemon.SavedState[size];
    }
}
