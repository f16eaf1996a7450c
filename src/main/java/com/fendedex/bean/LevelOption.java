package com.fendedex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LevelOption implements Parcelable{
    public LevelOption() {
    }

    public LevelOption(Parcel in){
        houseProLevel = in.readInt();
        jobProLevel = in.readInt();
        reward = in.readInt();
        fbLevel = in.readInt();
        fbNum = in.readInt();
        stepReward = in.readInt();
        adReward = in.readInt();
        adFeed = in.readInt();
        evt1 = (GameEvent) in.readSerializable();
        evt2 = (GameEvent) in.readSerializable();
        end = in.readArrayList(GameEvent.class.getClassLoader());
    }

    public static final Creator<LevelOption> CREATOR = new Creator<LevelOption>() {
        @Override
        public LevelOption createFromParcel(Parcel in) {
            return new LevelOption(in);
        }

        @Override
        public LevelOption[] newArray(int size) {
            return new LevelOption[size];
        }
    };

    public int getFbLevel() {
        return fbLevel;
    }

    public void setFbLevel(int fbLevel) {
        this.fbLevel = fbLevel;
    }

    public int getFbNum() {
        return fbNum;
    }

    public void setFbNum(int fbNum) {
        this.fbNum = fbNum;
    }

    public int getAdReward() {
        return adReward;
    }

    public void setAdReward(int adReward) {
        this.adReward = adReward;
    }

    public int getAdFeed() {
        return adFeed;
    }

    public void setAdFeed(int adFeed) {
        this.adFeed = adFeed;
    }

    public GameEvent getEvt1() {
        return evt1;
    }

    public void setEvt1(GameEvent evt1) {
        this.evt1 = evt1;
    }

    public GameEvent evt1;

    public GameEvent getEvt2() {
        return evt2;
    }

    public void setEvt2(GameEvent evt2) {
        this.evt2 = evt2;
    }

    public GameEvent evt2;

    /**
     * 结束游戏
     */
    public List<GameEvent> getEnd() {
        return end;
    }

    public void setEnd(List<GameEvent> end) {
        this.end = end;
    }

    public List<GameEvent> end;
    /**
     * 房子升级
     */
    public int houseProLevel;

    public int getHouseProLevel() {
        return houseProLevel;
    }

    public void setHouseProLevel(int houseProLevel) {
        this.houseProLevel = houseProLevel;
    }

    /**
     * 事业提升到
     */
    public int jobProLevel;

    public int getJobProLevel() {
        return jobProLevel;
    }

    public void setJobProLevel(int jobProLevel) {
        this.jobProLevel = jobProLevel;
    }

    public int reward;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int fbLevel, fbNum;

    public int stepReward;

    public int getStepReward() {
        return stepReward;
    }

    public void setStepReward(int stepReward) {
        this.stepReward = stepReward;
    }

    public int adReward, adFeed;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(houseProLevel);
        dest.writeInt(jobProLevel);
        dest.writeInt(reward);
        dest.writeInt(fbLevel);
        dest.writeInt(fbNum);
        dest.writeInt(stepReward);
        dest.writeInt(adReward);
        dest.writeInt(adFeed);
        dest.writeSerializable(evt1);
        dest.writeSerializable(evt2);
        dest.writeList(end);
    }
}
