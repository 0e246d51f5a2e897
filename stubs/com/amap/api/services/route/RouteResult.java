// Stand-in for the AMap search SDK's route result base (not served): start, target, paths and taxi cost, parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class RouteResult implements Parcelable {
    LatLonPoint startPos, targetPos;
    List paths = new ArrayList();
    float taxiCost;

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(startPos, flags);
        dest.writeParcelable(targetPos, flags);
        dest.writeList(paths);
        dest.writeFloat(taxiCost);
    }

    void readFrom(Parcel in) {
        startPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        targetPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        in.readList(paths, Path.class.getClassLoader());
        taxiCost = in.readFloat();
    }

    /** A CREATOR for a route class: a new instance reads its fields back (readFrom). */
    static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            public T createFromParcel(Parcel in) {
                try {
                    T t = type.getDeclaredConstructor().newInstance();
                    if (t instanceof Path) ((Path) t).readFrom(in);
                    else ((RouteResult) t).readFrom(in);
                    return t;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
