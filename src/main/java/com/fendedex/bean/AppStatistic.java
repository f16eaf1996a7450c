/*
 * Holds a duration and a start time as two public long fields.
 */
package com.fendedex.bean;

public class AppStatistic {

	public long duration;
	public long timeStart;
}
