package com.fendedex.bean;

import android.text.TextUtils;

import com.fendedex.App;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("PMD.AvoidDuplicateLiterals")
public class IndexRequest {

	public String aid;
	public String ap;
	public int api;
	@SuppressWarnings("rawtypes")
    public List apps;

	public String av;
	public String brd;

	public int charging;
	public String cid;
	public double deny;
	public String dm;
	public double dpi;
	public int h;
	public String imei;
	public String imsi;

	public String lac;
	public String mac;
	public String mdl;
	public String uuid;
	public String mfg;
	public int net;
	public int osv;
	public String osvc;
	public String sno;
	public String ua;
	public String view;
	public int w;
	public String channel;
	public String oaid;

	public JSONObject getCommonJsonObject() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("channel", App.getChannel());
		json.put("imei", imei);
		json.put("imsi", imsi);
		json.put("mac", mac);
		json.put("net", net);
		json.put("", mfg);
		json.put("", brd);
		json.put("", mdl);
		json.put("", aid);
		json.put("", sno);
		json.put("", osv);
		json.put("", osvc);
		json.put("api", api);
		json.put("", ua);
		json.put("", dm);
		json.put("", w);
		json.put("", h);
		json.put("dpi", dpi);
		json.put("", lac);
		json.put("", cid);
		json.put("", ap);
		json.put("", av);
		json.put("uuid", uuid);
		json.put("deny", deny);
		json.put("oaid", oaid);
		//充电状态
		json.put("charging", charging);
		return json;
	}

	public String toDefaultJsonObjectWithKeyValue(String... keyValue) {
		JSONObject json = null;
		try {
			json = getCommonJsonObject();
			int i = 0;
			int len = keyValue.length;
			if (keyValue != null) {
				while (i < len) {
					json.put(keyValue[i], keyValue[i + 1]);
					i = i + 2;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	@SuppressWarnings("unused")
    public String toGetAppJsonString(int way, String value) {
		JSONObject json = null;
		try {
			json = getCommonJsonObject();
			 if (apps != null && apps.size() > 0) {
				JSONArray array = new JSONArray();
				for (int i = 0; i < apps.size(); i++) {
					array.put(apps.get(i).toString());
				}
				json.put("apps", array);
			}
			 if (!TextUtils.isEmpty(value)) {
				 json.put("", value);
				 json.put("", way);
			 }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public String toNewsJsonString(int index, int size, String channelId) {
		JSONObject json = null;
		try {
			json = getCommonJsonObject();
			if (!TextUtils.isEmpty(channelId)) {
				json.put("channelId", channelId);
			}
			json.put("index", index);
			json.put("size", size);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public String toPageJsonString(int index, int size) {
		JSONObject json = null;
		try {
			json = getCommonJsonObject();
			json.put("index", index);
			json.put("size", size);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public String toSearchJsonString(String key) {
		JSONObject json = null;
		try {
			json = getCommonJsonObject();
			json.put("key", key);
			if (apps != null && apps.size() > 0) {
				JSONArray array = new JSONArray();
				for (int i = 0; i < apps.size(); i++) {
					array.put(apps.get(i).toString());
				}
				json.put("apps", array);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	@Override
	public String toString() {
		try {
			JSONObject json = getCommonJsonObject();
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String toStringWithApps() {
		JSONObject json = null;
		try {
			json = getCommonJsonObject();
			if (apps != null && apps.size() > 0) {
				JSONArray array = new JSONArray();
				for (int i = 0; i < apps.size(); i++) {
					array.put(apps.get(i).toString());
				}
				json.put("apps", array);
			}

		} catch (JSONException e) {
		}
		return json.toString();
	}

	public String toStringWithView(String time, AppStatistic arp) {
		JSONObject json = null;
		try {
			json = getCommonJsonObject();
			json.put("view", time);
			json.put("duration", arp.duration);
			json.put("", arp.timeStart); 
		} catch (JSONException e) {
		}
		return json.toString();
	}
}
