package com.tw.beltaza.responses.data;

/**
 * One sub-channel page of podcasts: the same shape as CwPodcastChannelItem (objects, sub channel id
 * and title).
 */
public class CwPodcastSubChannelItem extends CwPodcastChannelItem {
}
