// Replacement for PictureSelector's PictureBean: the picked picture handed back under the extra
// "picture_result": a readable local file path, the Uri the picker returned, and whether it was cut
// (cropped).
package com.hive.pictureselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {
    private final String mPath;
    private final Uri mUri;
    private final boolean mCut;

    public PictureBean(String path, Uri uri, boolean cut) {
        mPath = path;
        mUri = uri;
        mCut = cut;
    }

    protected PictureBean(Parcel in) {
        mPath = in.readString();
        mUri = in.readParcelable(Uri.class.getClassLoader());
        mCut = in.readByte() != 0;
    }

    public String getPath() {
        return mPath;
    }

    public Uri getUri() {
        return mUri;
    }

    public boolean isCut() {
        return mCut;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeParcelable(mUri, flags);
        dest.writeByte((byte) (mCut ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };

    @Override
    public String toString() {
        return "PictureBean{path=" + mPath + ", uri=" + mUri + ", cut=" + mCut + "}";
    }
}
