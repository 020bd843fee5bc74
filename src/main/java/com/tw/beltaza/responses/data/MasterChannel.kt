/*
 * Holds a channel's id and name; isSelect is a var that defaults to false.
 */
package com.tw.beltaza.responses.data

data class MasterChannel(
    val id: String,
    val name: String,
    var isSelect: Boolean = false
)
