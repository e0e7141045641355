/*
 * Parcelable.Creator that rebuilds LockPatternView.SavedState from a Parcel; the two interface
 * methods only delegate to the public createState and createStateArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import cn.fennevik.widget.lockPatternView.LockPatternView;

public final class LockPatternSavedStateCreator implements Parcelable.Creator<LockPatternView.SavedState> {

    @Override
    public LockPatternView.SavedState createFromParcel(Parcel in) {
        return createState(in);
    }


    @Override
    public LockPatternView.SavedState[] newArray(int size) {
        return createStateArray(size);
    }


    public LockPatternView.SavedState createState(Parcel in) {
        return new LockPatternView.SavedState(in, null);
    }


    public LockPatternView.SavedState[] createStateArray(int size) {
        // The returned array holds only nulls, one slot per requested element.
        return new LockPatternView.SavedState[size];
    }
}
