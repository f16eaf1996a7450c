/*
 * Plain holder with id, type, name and a nested template that carries an int gold.
 */
package com.zt.idiom.app.entity.original;

public class NewTaskResult {

    public int id;
    public int type;
    public String name;
    public TemplateBean template;

    public static class TemplateBean {

        public int gold;
    }
}
