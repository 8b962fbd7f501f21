package com.melvalia.videos.free.clips.images;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel source)
  {
    // (byte)0 only selects the package-visible SavedState constructor that takes the parcel.
    return new SlidingPanel.SavedState(source, (byte)0);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new SlidingPanel.SavedState[size];
  }
}
