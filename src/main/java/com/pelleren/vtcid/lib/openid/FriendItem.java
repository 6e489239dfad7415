package com.pelleren.vtcid.lib.openid;

/**
 * One friend of the invite list: name is the Facebook id that the request is sent to, label the
 * name shown in the row.
 */
public final class FriendItem {

	private String name;
	private String label;
	/**
	 * Null when the friend's entry had no "picture" object, as read in completeLogin.
	 */
	private String imageUrl;
	/**
	 * The only field that can change after construction; the others are fixed.
	 */
	private boolean selected;

	public FriendItem(String name, String label, String imageUrl, boolean selected) {
		this.name = name;
		this.label = label;
		this.imageUrl = imageUrl;
		this.selected = selected;
	}

	public final String getName() {
		return this.name;
	}

	public final String getLabel() {
		return this.label;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}
}
