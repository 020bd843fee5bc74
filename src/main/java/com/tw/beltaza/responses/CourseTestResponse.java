/*
 * Reads the exam answer as the shared envelope plus an items list of Item objects. Callers take
 * the outcome from an Item, where the flag is kept as text rather than as a boolean.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of finishing an exam; received_certificate "1" when the exam earned the certificate.
 */
public class CourseTestResponse extends BaseResponses {

    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * Exam outcome.
     */
    public static class Item {

        /**
         * This is the raw JSON string; when the key is missing it stays null, which never equals
         * "1".
         */
        @SerializedName("received_certificate")
        private String receivedCertificate;

        public String getReceivedCertificate() {
            return receivedCertificate;
        }

        public void setReceivedCertificate(String receivedCertificate) {
            this.receivedCertificate = receivedCertificate;
        }
    }
}
