/*
 * Parcelable settings for one browser page: URL, title and two boolean flags, passed through
 * intents and fragment arguments.
 */
package com.zt.idiom.lib_basic.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BrowserConfig implements Parcelable {


    public BrowserConfig() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them; each boolean travels as one byte,
     * non-zero meaning true.
     */
    public BrowserConfig(Parcel in) {
        url = in.readString();
        title = in.readString();
        progress = in.readByte() != 0;
        isSystem = in.readByte() != 0;
    }

    public static final Creator<BrowserConfig> CREATOR = new Creator<BrowserConfig>() {
        @Override
        public BrowserConfig createFromParcel(Parcel in) {
            return new BrowserConfig(in);
        }

        @Override
        public BrowserConfig[] newArray(int size) {
            return new BrowserConfig[size];
        }
    };

    /**
     * 加载网址
     */
    public String url;

    /**
     * 标题
     */
    public String title;

    /**
     * 进度条
     */
    public boolean progress;

    public boolean isSystem;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor, or fields are read back shifted.
        dest.writeString(url);
        dest.writeString(title);
        dest.writeByte((byte) (progress ? 1 : 0));
        dest.writeByte((byte) (isSystem ? 1 : 0));
    }
}
