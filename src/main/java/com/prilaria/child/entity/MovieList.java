/*
 * A plain page result with no logic. getMovieList returns null until setMovieList is called, and
 * error stays false unless it is set.
 */
package com.prilaria.child.entity;

import java.util.List;

/**
 * 一页影片；error 为 true 时 movieList 未设置
 */
public class MovieList {
	private boolean error;
	private List<MovieObj> movieList;

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public List<MovieObj> getMovieList() {
		return movieList;
	}

	public void setMovieList(List<MovieObj> movieList) {
		this.movieList = movieList;
	}
}
