package com.fendedex.bean;

import android.content.res.AssetManager;
import android.content.res.Resources;

import dalvik.system.DexClassLoader;

public class InstallInfo {

	public PluginDao pluginInfo;
	public DexClassLoader mClassLoader;
	public Resources mResouces;
	public AssetManager mAssetManager;

	public PluginDao getPluginInfo() {
		return pluginInfo;
	}

	public void setPluginInfo(PluginDao pluginInfo) {
		this.pluginInfo = pluginInfo;
	}

	public ClassLoader getClassLoader() {
		return mClassLoader;
	}

	public void setClassLoader(DexClassLoader mClassLoader) {
		this.mClassLoader = mClassLoader;
	}

	@Override
	public String toString() {
		return Encode.get(new byte[]{}) + pluginInfo + Encode.get(new byte[]{}) + mClassLoader + Encode.get(new byte[]{});
	}
}
