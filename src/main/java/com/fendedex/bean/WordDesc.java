/*
 * Carries one idiom entry between components as a Parcelable. writeToParcel and the protected
 * constructor move word, pinyin and exp in the same order, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.fendedex.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An idiom with its pinyin and meaning.
 */
public class WordDesc implements Parcelable {
    public String word;
    public String pinyin;
    public String exp;

    public WordDesc() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Swapping two reads would
     * silently swap the fields.
     */
    protected WordDesc(Parcel in) {
        word = in.readString();
        pinyin = in.readString();
        exp = in.readString();
    }

    /**
     * Parcel readers find this field by name, so it must stay public, static and final.
     */
    public static final Creator<WordDesc> CREATOR = new Creator<WordDesc>() {
        @Override
        public WordDesc createFromParcel(Parcel in) {
            return new WordDesc(in);
        }

        @Override
        public WordDesc[] newArray(int size) {
            return new WordDesc[size];
        }
    };

    public String getWord() {
        return word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getExp() {
        return exp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeString(pinyin);
        dest.writeString(exp);
    }
}
