/*
 * Carries four longs and six strings across a Parcel; writeToParcel and the creator must keep the
 * same field order, strings e, f, g, h, j, then longs a to d, then i.
 */
package com.amap.api.col.jmsl;

import android.os.Parcel;
import android.os.Parcelable;

public final class kb implements Parcelable {
    /**
     * Fields are read back in write order; reordering either side misassigns values.
     */
    public static final Parcelable.Creator<kb> CREATOR = new Parcelable.Creator<kb>() {
        @Override
        public final kb createFromParcel(Parcel parcel) {
            kb info = new kb();
            info.e = parcel.readString();
            info.f = parcel.readString();
            info.g = parcel.readString();
            info.h = parcel.readString();
            info.j = parcel.readString();
            info.a = parcel.readLong();
            info.b = parcel.readLong();
            info.c = parcel.readLong();
            info.d = parcel.readLong();
            info.i = parcel.readString();
            return info;
        }

        @Override
        public final kb[] newArray(int size) {
            return new kb[size];
        }
    };
    public String i = "";
    public String h = "";
    public long a = 0;
    public long b = 0;
    public long c = 0;
    public long d = 0;
    public String e;
    public String f;
    /**
     * A new instance starts with g as "first", h and i empty, j null and longs at 0; e and f stay
     * null.
     */
    public String g = "first";
    public String j = null;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Any error while writing is swallowed, so the parcel then holds only the values written
        // before it.
        try {
            parcel.writeString(this.e);
            parcel.writeString(this.f);
            parcel.writeString(this.g);
            parcel.writeString(this.h);
            parcel.writeString(this.j);
            parcel.writeLong(this.a);
            parcel.writeLong(this.b);
            parcel.writeLong(this.c);
            parcel.writeLong(this.d);
            parcel.writeString(this.i);
        } catch (Throwable unused) {
        }
    }
}
