/*
 * A plain holder with no logic. getMovieDetailList returns null until setMovieDetailList is
 * called, and the error flag defaults to false.
 */
package com.prilaria.child.entity;

import java.util.List;

/**
 * 一部影片的剧集；error 为 true 时 movieDetailList 未设置
 */
public class MovieDetailList {
	private boolean error;
	private List<MovieDetailObj> movieDetailList;

	public void setError(boolean error) {
		this.error = error;
	}

	public List<MovieDetailObj> getMovieDetailList() {
		return movieDetailList;
	}

	public void setMovieDetailList(List<MovieDetailObj> movieDetailList) {
		this.movieDetailList = movieDetailList;
	}
}
