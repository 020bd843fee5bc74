/*
 * Parses a paged list of noted courses. The envelope's items hold one Item page, which holds
 * NoteCourse entries plus a total. Every value, counts included, comes in as a string, and any key
 * the JSON lacks stays null.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of progress/note-courses: the courses the member wrote notes on.
 */
public class NoteCoursesResponse extends BaseResponses {

    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * One page of courses.
     */
    public static class Item {

        @SerializedName("objects")
        private List<NoteCourse> objects;
        /**
         * The total is a string; callers parse it before comparing it with the size of objects.
         */
        @SerializedName("total")
        private String total;

        public List<NoteCourse> getObjects() {
            return objects;
        }

        public void setObjects(List<NoteCourse> objects) {
            this.objects = objects;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * A course with notes: title, note count and last edit time.
     */
    public static class NoteCourse {

        /**
         * The id is kept as a string, as the JSON sends it.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        /**
         * The count is a string and must be parsed before any arithmetic on it.
         */
        @SerializedName("note_count")
        private String noteCount;
        /**
         * The time text is stored exactly as sent; nothing here parses or formats it.
         */
        @SerializedName("last_edit_time")
        private String lastEditTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNoteCount() {
            return noteCount;
        }

        public void setNoteCount(String noteCount) {
            this.noteCount = noteCount;
        }

        public String getLastEditTime() {
            return lastEditTime;
        }

        public void setLastEditTime(String lastEditTime) {
            this.lastEditTime = lastEditTime;
        }
    }
}
