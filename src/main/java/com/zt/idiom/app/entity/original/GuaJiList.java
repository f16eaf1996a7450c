/*
 * Plain holder for one GuaJi entry, with its template values in the nested TemplateBean.
 * getGuaJiTask and completeGuaJiTask in MethodManager pass it back through callbacks.
 */
package com.zt.idiom.app.entity.original;

public class GuaJiList {

    public int id;
    public int type;
    public String name;
    public TemplateBean template;
    public int gold;
    public int zgsc_gold;
    public int kdh_gold;

    public static class TemplateBean {

        public int m_numble;
        public int max_gold;
        public int sczg_gold;
    }
}
