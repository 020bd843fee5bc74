/*
 * Holds the JSON "items" array as a list of PromoListData. The list stays null if the key is
 * missing.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.PromoListData;

import java.util.List;

public class PromoListResponses extends BaseResponses{

	@SerializedName("items")
	private List<PromoListData> items = null;

	public List<PromoListData> getItems() {
		return items;
	}

	public void setItems(
			List<PromoListData> items) {
		this.items = items;
	}
}
