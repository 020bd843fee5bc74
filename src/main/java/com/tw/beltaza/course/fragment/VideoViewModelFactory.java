/*
 * Lets a ViewModelProvider build a VideoViewModel from mpdUrl, token and playWhenReady, because
 * the provider's default creation cannot pass constructor arguments.
 */
package com.tw.beltaza.course.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.tw.beltaza.course.VideoViewModel;

public class VideoViewModelFactory implements ViewModelProvider.Factory {
    private final String mpdUrl;
    private final String token;
    private final boolean playWhenReady;

    public VideoViewModelFactory(String mpdUrl, String token, boolean playWhenReady) {
        this.mpdUrl = mpdUrl;
        this.token = token;
        this.playWhenReady = playWhenReady;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel.class gets a
        // VideoViewModel as well. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(VideoViewModel.class)) {
            return (T) new VideoViewModel(mpdUrl, token, playWhenReady);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
