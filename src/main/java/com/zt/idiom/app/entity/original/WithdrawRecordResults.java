/*
 * Plain holder for three int gold totals plus a list of DataBean rows, each with text fields and
 * an int gold.
 */
package com.zt.idiom.app.entity.original;

import java.util.List;

public class WithdrawRecordResults {

    public int my_gold;
    public int leiji_gold;
    public int day_gold;
    public List<DataBean> data;

    public static class DataBean {

        public String titile;
        public String datetime;
        public String type;
        public int gold;
        public String active_type;
    }
}
