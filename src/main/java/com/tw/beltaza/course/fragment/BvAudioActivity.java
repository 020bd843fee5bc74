/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.tw.beltaza.course.fragment;

public class BvAudioActivity {
}
