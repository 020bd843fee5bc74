package com.normetor.player.download.domain;

/**
 * Declares no fields or methods, so it holds no state.
 */
public final class EstimateTotalSizeUseCase {
}
