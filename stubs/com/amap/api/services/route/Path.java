// Stand-in for the AMap search SDK's route path base (not served): metres, seconds and steps, parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Path implements Parcelable {
    float distance;
    long duration;
    ArrayList steps = new ArrayList();

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(distance);
        dest.writeLong(duration);
        dest.writeSerializable((Serializable) steps);
    }

    void readFrom(Parcel in) {
        distance = in.readFloat();
        duration = in.readLong();
        steps = (ArrayList) in.readSerializable();
    }
}
