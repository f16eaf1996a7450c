/*
 * One task entry as both managers read it. In the nested template, gold and guanka_number are
 * Strings that callers parse with Integer.parseInt.
 */
package com.zt.idiom.app.entity.original;

public class TaskList {

    public int id;
    public int type;
    public String name;
    /**
     * DialogManager only sends a completion for an entry whose status is 1.
     */
    public int status;
    public TemplateBean template;
    public int complete_number;
    /**
     * DialogManager sets this to 1 locally after a sign-in succeeds.
     */
    public int user_sign_status;
    public String user_sign_time;

    public static class TemplateBean {

        public String gold;
        public int min_gold;
        public int max_gold;
        public String guanka_number;
        public int sign_number;
        public int complete_number;
    }
}
