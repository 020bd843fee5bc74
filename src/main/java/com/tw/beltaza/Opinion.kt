/*
 * Holds an integer value and a selection flag, defaulting to 0 and false.
 */
package com.tw.beltaza

class Opinion(var value: Int = 0, var isSelect: Boolean = false)
