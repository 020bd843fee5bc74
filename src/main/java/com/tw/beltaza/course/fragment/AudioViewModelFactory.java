package com.tw.beltaza.course.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds AudioViewModel with the three strings captured at construction, so every instance this
 * factory creates gets the same stream, token and course id. Each becomes the shared instance
 * that AudioViewModel.getInstance() returns (the audio service and the lists read that one).
 */
public class AudioViewModelFactory implements ViewModelProvider.Factory {
    private final String token;
    private final String mpdUrl;
    private final String play_course_id;


    public AudioViewModelFactory(String mpdUrl, String token, String play_course_id) {
        this.mpdUrl = mpdUrl;
        this.token = token;
        this.play_course_id = play_course_id;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only AudioViewModel or a supertype of it is accepted; any other requested class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(AudioViewModel.class)) {
            // The cast is unchecked but holds, because the assignability test above passed.
            return (T) AudioViewModel.getInstance(mpdUrl, token, play_course_id);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
