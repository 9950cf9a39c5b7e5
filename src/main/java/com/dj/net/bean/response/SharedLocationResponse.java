/*
 * Wraps a single list of SharedLocationUser entries, null until setShareList stores the caller's
 * list by reference.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.SharedLocationUser;

import java.io.Serializable;
import java.util.List;

public class SharedLocationResponse implements Serializable {

	private List<SharedLocationUser> shareList;

	public List<SharedLocationUser> getShareList() {
		return shareList;
	}

	public void setShareList(List<SharedLocationUser> shareList) {
		this.shareList = shareList;
	}
	
	
}
