/*
 * Reads the "items" array into a list of the nested data type, each element carrying one "status"
 * string. A caller reaches a value through getItems().get(i).getStatus().
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentClassStatusResponses extends BaseResponses {
    @SerializedName("items")
    private List<data> items = null;

    public List<data> getItems() {
        return items;
    }

    public void setItems(List<data> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "StudentClassStatusResponses{" +
                "items=" + items +
                '}';
    }

    /**
     * A non-static inner class, so every data instance belongs to an enclosing
     * StudentClassStatusResponses; its toString quotes status, printing 'null' when unset.
     */
    public class data{
        @SerializedName("status")
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "data{" +
                    "status='" + status + '\'' +
                    '}';
        }
    }
}
