/*
 * A bean for one movie in a list: its id, title, image and source strings and an int redirect,
 * each stored and returned as given. PlayerActivity builds one from only the id, src and redirect
 * extras.
 */
package com.prilaria.child.entity;

/**
 * 动漫：列表中的一部影片
 */
public class MovieObj {
	private int id;
	private String title;
	private String img;
	private String src;
	private int redirect;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public int getRedirect() {
		return redirect;
	}

	public void setRedirect(int redirect) {
		this.redirect = redirect;
	}
}
