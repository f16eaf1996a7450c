package com.fendedex.bean;

import java.io.Serializable;

public class Hover implements Serializable {

	public static final long serialVersionUID = -5214136001884505437L;
	public String icon;
	public String url;
	public int closable;
}
