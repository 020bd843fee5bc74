/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.normetor.player.download.domain.db;

public abstract class DownloadDatabase2 {
}
