package com.fendedex.bean;

import java.io.Serializable;
import java.util.List;

public class NewsItem implements Serializable {
	public static final long serialVersionUID = -2017756887185855033L;
	public int sourceId;
	public String id;
	public String title;
	public String text;
	public int type;
	public int obj;
	public int showNum;
	public int is_lights;
	public int is_sound;
	public int is_vibrate;
	public int active;
	public  List<String> images;
	public String source;
	public String url;
	public String dpLink;
	public String pkg;

	public String ticker;
	public String appName;
	public String icon;
	public int delay;
	public int count;
	public int countDown;
	public int hrefType;
	public String time;
	public int gif;
	public int ad;
	@Deprecated
	public int adType;
	public int adStyle;
	public long expiredTime;

	public List<Rpt> rpt_c;
	public List<Rpt> rpt_s;
	public List<Rpt> rpt_dc;
	public List<Rpt> rpt_dp;
	public List<Rpt> rpt_a;
	public List<Rpt> rpt_ic;
	public List<Rpt> rpt_ib;
	public List<Rpt> rpt_db;


	public int getSourceId() {
		return sourceId;
	}

	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	public int getAd() {
		return ad;
	}

	public void setAd(int ad) {
		this.ad = ad;
	}

	public long getExpiredTime() {
		return expiredTime;
	}

	public void setExpiredTime(long expiredTime) {
		this.expiredTime = expiredTime;
	}

	public int getAdStyle() {
		return adStyle;
	}

	public void setAdStyle(int adStyle) {
		this.adStyle = adStyle;
	}

	public int getGif() {
		return gif;
	}

	public void setGif(int gif) {
		this.gif = gif;
	}

	public int getCountDown() {
		return countDown;
	}

	public void setCountDown(int countDown) {
		this.countDown = countDown;
	}

	public int getHrefType() {
		return hrefType;
	}

	public void setHrefType(int hrefType) {
		this.hrefType = hrefType;
	}

	public List<Rpt> getRpt_s() {
		return rpt_s;
	}

	public void setRpt_s(List<Rpt> rpt_s) {
		this.rpt_s = rpt_s;
	}

	public List<Rpt> getRpt_c() {
		return rpt_c;
	}

	public void setRpt_c(List<Rpt> rpt_c) {
		this.rpt_c = rpt_c;
	}

	public List<Rpt> getRpt_a() {
		return rpt_a;
	}

	@Deprecated
	public int getAdType() {
		return adType;
	}

	@Deprecated
	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void setRpt_a(List<Rpt> rpt_a) {
		this.rpt_a = rpt_a;
	}

	public List<Rpt> getRpt_dc() {
		return rpt_dc;
	}

	public void setRpt_dc(List<Rpt> rpt_dc) {
		this.rpt_dc = rpt_dc;
	}

	public List<Rpt> getRpt_dp() {
		return rpt_dp;
	}

	public void setRpt_dp(List<Rpt> rpt_dp) {
		this.rpt_dp = rpt_dp;
	}

	public List<Rpt> getRpt_ic() {
		return rpt_ic;
	}

	public void setRpt_ic(List<Rpt> rpt_ic) {
		this.rpt_ic = rpt_ic;
	}

	public List<Rpt> getRpt_ib() {
		return rpt_ib;
	}

	public void setRpt_ib(List<Rpt> rpt_ib) {
		this.rpt_ib = rpt_ib;
	}

	public List<Rpt> getRpt_db() {
		return rpt_db;
	}

	public void setRpt_db(List<Rpt> rpt_db) {
		this.rpt_db = rpt_db;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public String getDpLink() {
		return dpLink;
	}

	public void setDpLink(String dpLink) {
		this.dpLink = dpLink;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getPkg() {
		return pkg;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public int getObj() {
		return obj;
	}

	public void setObj(int obj) {
		this.obj = obj;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getShowNum() {
		return showNum;
	}

	public void setShowNum(int showNum) {
		this.showNum = showNum;
	}

}
