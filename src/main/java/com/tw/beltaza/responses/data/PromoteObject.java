package com.tw.beltaza.responses.data;

/**
 * Element of SingleCourseListAdapter's promotion list; only its count is read.
 */
public class PromoteObject {
}
