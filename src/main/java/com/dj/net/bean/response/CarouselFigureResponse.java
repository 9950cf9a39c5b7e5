/*
 * Holds the carousel slide list as a plain Serializable bean; getSlideList returns the stored list
 * itself, or null if it was never set.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.CarouselFigure;

import java.io.Serializable;
import java.util.List;

/**
 *轮播图片
 *
 */
public class CarouselFigureResponse implements Serializable{
	private List<CarouselFigure> slideList;
	
	public List<CarouselFigure> getSlideList() {
		return slideList;
	}
	public void setSlideList(List<CarouselFigure> slideList) {
		this.slideList = slideList;
	}
	
}
