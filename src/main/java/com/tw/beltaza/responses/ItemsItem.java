/*
 * A standalone Gson binding for one JSON object that carries a received_certificate string; unlike
 * its neighbours it does not extend BaseResponses.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	@SerializedName("received_certificate")
	private String receivedCertificate;

	public void setReceivedCertificate(String receivedCertificate){
		this.receivedCertificate = receivedCertificate;
	}

	public String getReceivedCertificate(){
		return receivedCertificate;
	}

	@Override
 	public String toString(){
		// The value sits inside single quotes, so a missing certificate prints as
		// received_certificate = 'null'.
		return 
			"ItemsItem{" + 
			"received_certificate = '" + receivedCertificate + '\'' + 
			"}";
		}
}
