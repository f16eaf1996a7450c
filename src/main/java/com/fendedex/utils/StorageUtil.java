package com.fendedex.utils;

import com.fendedex.bean.StorageSize;

/**
 * Byte counts shown in B, KB, MB or GB.
 */
public class StorageUtil {

    /** Bytes in one MB, the unit the clean-up sizes are given in. */
    public static final long SIZE_UNIT = 1024 * 1024;

    public static StorageSize convertStorage(long size) {
        StorageSize storageSize = new StorageSize();
        String[] suffixes = {"B", "KB", "MB", "GB"};
        int unit = 0;
        float value = size;
        while (value >= 1024 && unit < suffixes.length - 1) {
            value /= 1024;
            unit++;
        }
        storageSize.value = value;
        storageSize.suffix = suffixes[unit];
        return storageSize;
    }
}
