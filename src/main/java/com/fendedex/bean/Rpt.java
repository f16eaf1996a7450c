/*
 * Plain entity for one report URL, holding the id and dataId keys, the url, and the mt and bd
 * values. Its fields are public and also have getters and setters.
 */
package com.fendedex.bean;

import java.io.Serializable;

/**
 * A report URL of a news item (greenDAO table RPT).
 */
public class Rpt implements Serializable {
    /**
     * Boxed Long, so unlike mt this may be null.
     */
    public Long id;
    public Long dataId;
    public String url;
    public int mt;
    public String bd;

    public Rpt() {
    }

    /**
     * Sets all five fields in one step, in the order id, dataId, url, mt, bd.
     */
    public Rpt(Long id, Long dataId, String url, int mt, String bd) {
        this.id = id;
        this.dataId = dataId;
        this.url = url;
        this.mt = mt;
        this.bd = bd;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMt() {
        return mt;
    }

    public void setMt(int mt) {
        this.mt = mt;
    }

    public String getBd() {
        return bd;
    }

    public void setBd(String bd) {
        this.bd = bd;
    }
}
