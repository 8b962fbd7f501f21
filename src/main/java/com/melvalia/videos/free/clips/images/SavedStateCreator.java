/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a parcel and allocates typed
 * arrays of it for Android state restoration.
 */
package com.melvalia.videos.free.clips.images;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel source)
  {
    return new SlidingPanel.SavedState(source);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new SlidingPanel.SavedState[size];
  }
}
