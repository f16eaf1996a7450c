/*
 * Plain holder for two lists whose element classes declare the same seven fields. In both, status
 * and is_oppen are boxed Booleans and can be null.
 */
package com.zt.idiom.app.entity.original;

import java.util.List;

public class WithdrawResult {

    public List<NewsWithdrawlBean> news_withdrawl;
    public List<WithdrawalListBean> withdrawal_list;

    public static class NewsWithdrawlBean {
        public int type;
        public String describe;
        public String money;
        public int gold;
        public Boolean status;
        public Boolean is_oppen;
        public int withdrawal_id;
    }

    /**
     * It is a separate type from NewsWithdrawlBean even though the fields match, so an element of
     * one list cannot be assigned to the other.
     */
    public static class WithdrawalListBean {

        public int type;
        public String describe;
        public String money;
        public int gold;
        public Boolean status;
        public Boolean is_oppen;
        public int withdrawal_id;
    }
}
