package com.fendedex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameBoxBean implements Parcelable {
    public GameBoxBean() {
    }

    public GameBoxBean(Parcel in){
        canSelect = in.readByte() != 0;
        show = in.readByte() != 0;
        text = in.readString();
        ans = in.readString();
        actuallyText = in.readString();
        tag = in.readInt();
    }

    public static final Creator<GameBoxBean> CREATOR = new Creator<GameBoxBean>() {
        @Override
        public GameBoxBean createFromParcel(Parcel in) {
            return new GameBoxBean(in);
        }

        @Override
        public GameBoxBean[] newArray(int size) {
            return new GameBoxBean[size];
        }
    };

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int tag;
    public boolean canSelect;

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * 文字
     */
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 答案
     */
    public String ans;

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public String getActuallyText() {
        return actuallyText;
    }

    public void setActuallyText(String actuallyText) {
        this.actuallyText = actuallyText;
    }
    public String actuallyText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (canSelect ? 1 : 0));
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeString(text);
        dest.writeString(ans);
        dest.writeString(actuallyText);
        dest.writeInt(tag);
    }
}
