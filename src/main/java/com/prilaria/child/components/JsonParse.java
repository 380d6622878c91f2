/*
 * Turns JSON text into the app's movie list holders: a wrapped catalogue page becomes a MovieList
 * and a bare array becomes a MovieDetailList. Both methods build a fresh result and copy fixed
 * keys from each element into new entries. They report unreadable input through the holder's error
 * flag rather than by throwing.
 */
package com.prilaria.child.components;

import com.prilaria.child.entity.MovieDetailList;
import com.prilaria.child.entity.MovieDetailObj;
import com.prilaria.child.entity.MovieList;
import com.prilaria.child.entity.MovieObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {
	public static MovieList parseMovieListJson(String jsonData) {
		MovieList mlist = new MovieList();
		if (Common.isNullOrEmpty(jsonData)) {
			mlist.setError(true);
		} else {

			// Entries are collected here and attached only after every element has parsed, so a
			// failure partway leaves no half-filled list on the result.
			List<MovieObj> movie_list = new ArrayList<MovieObj>();
			try {

				JSONObject json = new JSONObject(jsonData);
				// Expects an object whose "data" key holds an array. A missing key, a non-array
				// value, or any element lacking id, title, img, src or redirect of the right type
				// throws JSONException, which sets the error flag.
				JSONArray array = json.getJSONArray("data");

				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonobj = array.getJSONObject(i);
					MovieObj movie = new MovieObj();
					movie.setId(jsonobj.getInt("id"));
					movie.setTitle(jsonobj.getString("title"));
					movie.setImg(jsonobj.getString("img"));
					movie.setSrc(jsonobj.getString("src"));
					movie.setRedirect(jsonobj.getInt("redirect"));
					movie_list.add(movie);
				}
				mlist.setMovieList(movie_list);
				// An empty "data" array still succeeds, giving an empty list and a false error
				// flag.
				mlist.setError(false);
			} catch (JSONException e) {
				mlist.setError(true);
			}
		}
		return mlist;
	}

	public static MovieDetailList parseMovieDetailListJson(String jsonData) {

		MovieDetailList mdl = new MovieDetailList();
		if (Common.isNullOrEmpty(jsonData)) {
			mdl.setError(true);
		} else {
			List<MovieDetailObj> movieDetail_list = new ArrayList<MovieDetailObj>();
			try {
				// Unlike the catalogue parser, this input must be a top-level array; an object at
				// the root fails as a JSONException.
				JSONArray array = new JSONArray(jsonData);
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonobj = array.getJSONObject(i);
					MovieDetailObj movie = new MovieDetailObj();
					movie.setmId(jsonobj.getInt("mid"));
					movie.seteId(jsonobj.getInt("eid"));
					movie.setmTitle(jsonobj.getString("mtitle"));
					movie.seteTitle(jsonobj.getString("etitle"));
					movie.setImgUrl(jsonobj.getString("img"));
					movie.setDuration(jsonobj.getInt("duration"));
					// dateline is read as a long, the only field here not held in an int or a
					// string.
					movie.setDateLine(jsonobj.getLong("dateline"));
					movie.setvId(jsonobj.getString("v_id"));
					movie.setTotalSeconds(jsonobj.getInt("totalseconds"));
					movie.setFileUrl(jsonobj.getString("file"));
					movieDetail_list.add(movie);
				}
				mdl.setMovieDetailList(movieDetail_list);
				mdl.setError(false);
			} catch (JSONException e) {
				mdl.setError(true);
			}
		}
		return mdl;
	}

}
