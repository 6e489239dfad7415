package com.dravibex.gmo.lib.home;

// One game of the hot games list
public class ItemGame {
	/**
	 * Fields start at 0 or the empty string, so an item whose setter was never called reads "" or
	 * 0, not null.
	 */
	private int id = 0;
	private String icon = "";
	private String appName = "";
	private String downloadAndroid = "";
	private int isDisplay = 0;
	private int order = 0;

	public void setId(int id) {
		this.id = id;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getIcon() {
		return icon;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppName() {
		return appName;
	}
	public void setDownloadAndroid(String downloadAndroid) {
		this.downloadAndroid = downloadAndroid;
	}
	public String getDownloadAndroid() {
		return downloadAndroid;
	}
	public void setIsDisplay(int isDisplay) {
		this.isDisplay = isDisplay;
	}
	public int getIsDisplay() {
		return isDisplay;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public int getOrder() {
		return order;
	}
}
