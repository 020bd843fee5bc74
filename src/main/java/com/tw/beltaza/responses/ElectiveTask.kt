/*
 * Holds one elective task's name, dates and progress, all as strings.
 */
package com.tw.beltaza.responses

data class ElectiveTask(
    val end_date: String,
    val id: String,
    val name: String,
    val progress: String,
    val remaining_date: String
)
