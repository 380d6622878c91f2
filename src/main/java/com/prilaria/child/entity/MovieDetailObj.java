/*
 * A mutable bean for one episode with no logic: each setter stores its value as given. mTitle,
 * duration, dateLine, vId and totalSeconds have setters only.
 */
package com.prilaria.child.entity;

/**
 * 影片的一集
 */
public class MovieDetailObj {
	private int mId;
	private int eId;
	private String mTitle;
	private String eTitle;
	private String imgUrl;
	private int duration;
	private long dateLine;
	private String vId;
	private int totalSeconds;
	private String fileUrl;

	/**
	 * The accessor names keep the field's lowercase prefix (getmId, seteTitle), so callers must
	 * use these exact spellings.
	 */
	public int getmId() {
		return mId;
	}

	public void setmId(int mId) {
		this.mId = mId;
	}

	public int geteId() {
		return eId;
	}

	public void seteId(int eId) {
		this.eId = eId;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public String geteTitle() {
		return eTitle;
	}

	public void seteTitle(String eTitle) {
		this.eTitle = eTitle;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setDateLine(long dateLine) {
		this.dateLine = dateLine;
	}

	public void setvId(String vId) {
		this.vId = vId;
	}

	public void setTotalSeconds(int totalSeconds) {
		this.totalSeconds = totalSeconds;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
}
