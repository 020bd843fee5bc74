/*
 * Carries one item whose is_all_certified value is typed as a String, not a Boolean.
 */
package com.tw.beltaza.responses

data class UpdateLearnPlanStateResponseItem(
    val is_all_certified: String
)
