package com.fendedex.utils;

import android.content.Context;

import com.fendedex.App;
import com.fendedex.bean.Rpt;

import java.util.List;

public class NetUtils {

    /** Sends every report URL in the background. */
    public static void reportAll(Context context, List<Rpt> rpts) {
        for (Rpt rpt : rpts) {
            App.sendAdEventByUrl(rpt.url);
        }
    }
}
