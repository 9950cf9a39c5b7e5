/*
 * Carries one integer rank, which is 0 until setRank is called.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

/**
 * 排名
 */
public class RankResponse implements Serializable {

	private int rank;

	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
}
