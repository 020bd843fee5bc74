/*
 * Declares an empty public class with no fields or methods.
 */
package com.tw.beltaza.util;

public class CustomVideoView {

}
