/*
 * Gson binds the "items" array to a list of OptionChannelItem.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.OptionChannelItem;

import java.util.List;

public class OptionChannelResponses extends BaseResponses {

	@SerializedName("items")
	private List<OptionChannelItem> items;

	public void setItems(List<OptionChannelItem> items){
		this.items = items;
	}

	public List<OptionChannelItem> getItems(){
		return items;
	}

	@Override
 	public String toString(){
		return 
			"OptionChannelResponses{" + 
			"items=" + items + 
			"}";
		}
}
