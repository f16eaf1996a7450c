package com.fendedex.bean;

import java.io.Serializable;

/**
 * 来源栏
 */
public class NewsFrom implements Serializable {
	public static final long serialVersionUID = -1536812580988689742L;
	public int type;
	public String url;
}
