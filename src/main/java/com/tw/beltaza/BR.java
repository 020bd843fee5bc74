/*
 * Constant holder for binding ids; _all is its only member.
 */
package com.tw.beltaza;

/**
 * Binding ids of the app's data binding layouts. No layout declares a variable, so only _all
 * (id 0, the one DataBinderMapperImpl names) exists.
 */
public class BR {
  public static final int _all = 0;
}
