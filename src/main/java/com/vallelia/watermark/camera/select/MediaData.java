/*
 * Holds one picker item and writes it to a Parcel and reads it back. writeToParcel and the Parcel
 * constructor handle the same fields in the same order: id, path, mimeType, fileName, realPath,
 * then isChecked as an int. A field added to one must be added to the other at the same place.
 */
package com.vallelia.watermark.camera.select;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image or video of the device's media store as the picker lists it.
 */
public class MediaData implements Parcelable {
    public long id;
    /** The item's content URI (MediaQuery.buildItemUri), which the list shows. */
    public String path;
    public String mimeType;
    public String fileName;
    /**
     * The picker's selection mark, set by ItemClickListener, which a parcel round trip keeps.
     */
    public boolean isChecked;
    /** The file's path on storage. */
    public String realPath;

    public MediaData(long id, String path, String mimeType, String fileName, String realPath) {
        this.id = id;
        this.path = path;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.realPath = realPath;
    }

    protected MediaData(Parcel in) {
        // The reads must follow writeToParcel's order, or values land in the wrong fields.
        this(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString());
        isChecked = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeString(fileName);
        dest.writeString(realPath);
        dest.writeInt(isChecked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };
}
