package com.fendedex.bean;

import java.util.List;

/**
 * An app offered for download (greenDAO table APP_DATA), with the report URLs to send when its
 * install begins; those are kept in memory only.
 */
public class AppData {
    public Long id;
    public String package_name;
    public List<Rpt> rpt_ib;

    public AppData() {
    }

    public AppData(Long id, String package_name) {
        this.id = id;
        this.package_name = package_name;
    }
}
