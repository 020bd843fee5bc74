/*
 * Marks every quality equal to the selected one, or only the first when none is selected. For
 * example, [1080, 720] with null selects 1080.
 */
package com.normetor.player.playback.domain.extension

import com.normetor.player.playback.domain.model.QualityItem

internal fun List<Int>.toQualityItems(selectedQuality: Int?): List<QualityItem> =
    this
        .mapIndexed { index, item ->
            QualityItem(item, selectedQuality?.let { item == selectedQuality } ?: (index == 0))
        }
