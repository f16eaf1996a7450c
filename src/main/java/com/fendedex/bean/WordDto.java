/*
 * Carries level data between components as a Parcelable. writeToParcel and the protected
 * constructor mirror each other field by field. The nested grid is flattened into a row count
 * followed by one typed list per row, because Parcel has no single writer for a list of lists.
 * CREATOR connects the constructor to Parcel readers.
 */
package com.fendedex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One level: the square grid of boxes row by row, the slots to fill in step order (1-based
 * positions in the flattened grid), one answer tile per slot, the idioms with their meanings and
 * the level's options.
 */
public class WordDto implements Parcelable {
    public int level;
    public LevelOption option;
    public List<String> idiom;
    public List<WordDesc> idiomExp;
    public List<List<GameBoxBean>> gameBox;
    public int[] step;
    public List<String> answer;

    public WordDto() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. A mismatch would shift every
     * later read.
     */
    protected WordDto(Parcel in) {
        level = in.readInt();
        option = in.readParcelable(LevelOption.class.getClassLoader());
        idiom = in.createStringArrayList();
        idiomExp = in.createTypedArrayList(WordDesc.CREATOR);
        // The row count comes first. A null grid was written as 0, so it comes back as an empty
        // list rather than null.
        int rows = in.readInt();
        gameBox = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            gameBox.add(in.createTypedArrayList(GameBoxBean.CREATOR));
        }
        // A null step array comes back as null; so do null idiom, idiomExp and answer lists.
        step = in.createIntArray();
        answer = in.createStringArrayList();
    }

    public static final Creator<WordDto> CREATOR = new Creator<WordDto>() {
        @Override
        public WordDto createFromParcel(Parcel in) {
            return new WordDto(in);
        }

        @Override
        public WordDto[] newArray(int size) {
            return new WordDto[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public LevelOption getOption() {
        return option;
    }

    public List<String> getIdiom() {
        return idiom;
    }

    public List<WordDesc> getIdiomExp() {
        return idiomExp;
    }

    public List<List<GameBoxBean>> getGameBox() {
        return gameBox;
    }

    public int[] getStep() {
        return step;
    }

    public List<String> getAnswer() {
        return answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeParcelable(option, flags);
        dest.writeStringList(idiom);
        dest.writeTypedList(idiomExp);
        // For example, a 3-row grid writes 3 and then three typed lists, which the constructor
        // reads back with a loop of 3.
        dest.writeInt(gameBox == null ? 0 : gameBox.size());
        if (gameBox != null) {
            for (List<GameBoxBean> row : gameBox) {
                dest.writeTypedList(row);
            }
        }
        dest.writeIntArray(step);
        dest.writeStringList(answer);
    }
}
