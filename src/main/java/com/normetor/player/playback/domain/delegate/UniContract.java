/*
 * Declares four roles around the player: View is what the panel UI implements, Presenter receives
 * its button clicks and scrub positions, PlayerModel wraps a BVPlayer with playback, track,
 * live-offset and volume calls, and ModelCallback carries model events back out. Several
 * signatures pair up across roles: onPlayerInitialized and setPlayer both take a BVPlayer and the
 * isPseEnabled flag, and onProgressUpdatedToView and updateProgress take the same position,
 * buffered position, duration and live-edge values. Buttons are exchanged as View.ViewType
 * constants rather than Android view ids.
 */
package com.normetor.player.playback.domain.delegate;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.android.exoplayer.Timeline;
import com.google.android.exoplayer.metadata.MetadataOutput;
import com.google.android.exoplayer.source.TrackGroupArray;
import com.google.android.exoplayer.source.dash.manifest.DashManifest;
import com.normetor.ottfs.player.BVPlayer;
import com.normetor.ottfs.player.BVPlayerParameters;
import com.normetor.ottfs.player.data.BVPlaybackState;
import com.normetor.ottfs.player.data.BVPlayerSource;
import com.normetor.ottfs.player.listener.BVPlayerEventListener;
import com.normetor.player.playback.domain.model.Content;
import com.normetor.player.playback.domain.model.Playback;
import com.normetor.player.playback.presentation.dialog.DialogEventWrapper;
import com.normetor.player.playback.presentation.entity.PlaybackState;
import com.normetor.player.playback.presentation.entity.Quality;
import com.normetor.player.playback.presentation.entity.TrackInfo;
import com.normetor.player.playback.presentation.entity.UiConfig;
import com.normetor.player.playback.presentation.error.UniErrorEvent;

import java.util.List;

/**
 * The contract between the player's view (UniView and its control panel), its presenter, the
 * model over BVPlayer and the callbacks from the model to the view side.
 */
public interface UniContract {

    /**
     * Exposes getContext and a generic findViewById so code holding only this interface can reach
     * Android resources and child views; the result type of findViewById is chosen by the caller
     * and not checked here.
     */
    interface View {
        /**
         * The ordinal is the key of a panel's view map, so the order is fixed.
         */
        enum ViewType {
            SETTING_BUTTON,
            CONTROL_PANEL,
            TOP_CONTROL_PANEL,
            MID_CONTROL_PANEL,
            BOT_INFO_PANEL,
            BOTTOM_INFO_CONTAINER,
            BOT_MENU_REGION,
            BOTTOM_CONTROLLER_BAR,
            PLAY_BUTTON,
            PAUSE_BUTTON,
            REPLAY_BUTTON,
            LOADING_BAR,
            PREVIOUS_BUTTON,
            NEXT_BUTTON,
            /** The panel's rewind button (secondary action). */
            KKS_ACTION_2_BUTTON,
            /** The panel's fast-forward button (primary action). */
            KKS_ACTION_1_BUTTON,
            REWIND_BUTTON,
            FAST_FORWARD_BUTTON,
            BACK_BUTTON,
            TITLE,
            LIVE_BUTTON,
            PROGRESS_BAR,
            STOP_CAST_BUTTON,
        }

        Context getContext();

        <T extends android.view.View> T findViewById(int id);

        /**
         * A null player is allowed; the flag travels with it, as onPlayerInitialized supplies
         * both.
         */
        void setPlayer(@Nullable BVPlayer player, boolean isPseEnabled);

        void enableMenuItems(boolean enable);

        void updateUI(Content content);

        void showLoading(boolean visible);

        void initializeProgress();

        void updateProgress(long position, long bufferedPosition, long duration, boolean isOnLiveEdge);

        void showControlPanel(boolean visible);

        boolean isControlPanelShowing();

        /**
         * Takes a ViewType and a flag, so any listed control can be shown or hidden through one
         * call.
         */
        void showViewByViewType(ViewType viewType, boolean enable);

        void changePlayButtonType(ViewType viewType);

        void setThumbnailStart(long currentPos);

        void setThumbnailEnd();

        /**
         * The bitmap may be null.
         */
        void updateThumbnailFrame(@Nullable Bitmap bitmap);

        void updateThumbnailPosition(long currentPos);

        String getDurationTimeString(long millisSec);
    }

    interface Presenter {
        /**
         * Accepts null, so a click with no matching ViewType can still be reported.
         */
        void onButtonClick(@Nullable View.ViewType viewType);

        void onScrubStart(long position);

        void onScrubMove(long position);

        void onScrubStop(long position);
    }

    interface PlayerModel {
        void addMetadataOutput(MetadataOutput metadataOutput);

        void cancelPreCache();

        void cancelPreCacheAndPlay();

        String createSessionId();

        void enableRepeatMode(boolean enable);

        /**
         * May return null, and setAudioTrack accepts null in turn.
         */
        @Nullable
        String getAudioTrack();

        void setAudioTrack(@Nullable String language);

        List<String> getAudioTrackList();

        boolean getAutoRepeatEnabled();

        void setAutoRepeatEnabled(boolean enabled);

        long getBufferedPosition();

        /**
         * Nullable like the track groups and window below, so callers must handle a player with no
         * current manifest, track groups or window.
         */
        @Nullable
        DashManifest getCurrentDashManifest();

        long getCurrentLiveOffset();

        @Nullable
        TrackGroupArray getCurrentTrackGroups();

        float getCurrentVolume();

        void setCurrentVolume(float volume);

        @Nullable
        Timeline.Window getCurrentWindow();

        long getDuration();

        boolean getIsCurrentWindowDynamic();

        boolean getIsCurrentWindowLive();

        long getMaxLiveOffsetMs();

        int getMaxVideoHeight();

        void setMaxVideoHeight(int maxVideoHeight);

        long getMinLiveOffsetMs();

        boolean getPlayWhenReady();

        float getPlaybackSpeed();

        void setPlaybackSpeed(float speed);

        PlaybackState getPlaybackState();

        BVPlayer getPlayer();

        long getPosition();

        long getPositionWithoutWindowStartTime();

        List<Quality> getQualityTrackList();

        TrackInfo.Subtitle getSubtitleTrack();

        void setSubtitleTrack(@Nullable TrackInfo.Subtitle subtitle);

        List<TrackInfo.Subtitle> getSubtitleTrackList();

        long getTargetLiveOffsetMs();

        long getTotalBufferedDuration();

        /**
         * windowIndex and playWhenReady are boxed and nullable, so callers may leave either unset;
         * the BVPlayerParameters is required.
         */
        void initializePlayer(Context context, @Nullable Long windowIndex, @Nullable Boolean playWhenReady, BVPlayerParameters bvPlayerParameters);

        boolean isPaused();

        boolean isPlaybackEndedWhenReady();

        boolean isPlaying();

        boolean isStalled();

        void pause();

        void play();

        void preCache(Context context, String url);

        void prepareSource(Context context, BVPlayerSource bvPlayerSource);

        void releasePlayer();

        void resetState();

        void seekTo(long position);

        void seekToDefaultPosition();

        void setBVPlayerEventListener(BVPlayerEventListener eventListener);

        void setMute(boolean shouldMute);

        void stop(boolean reset);
    }

    /**
     * Events carry model and entity types such as Playback, Content, UiConfig and BVPlaybackState,
     * so a receiver needs no player access, except onPlayerInitialized, which hands over the
     * BVPlayer.
     */
    interface ModelCallback {
        void onNeedShowRecommendation();

        /**
         * The UiConfig may be null.
         */
        void onUseCaseComplete(@Nullable UiConfig config);

        void onErrorIfNotHandledByClient(UniErrorEvent errorEvent);

        void onEventNotHandled(DialogEventWrapper event);

        void onPlayerReleased();

        void onStartUseCase();

        void onNextLoading();

        void onRestartPlayback();

        void onPreviousLoading();

        void onPlaybackChange(Playback playback);

        void onContentUpdate(Content content);

        void onRelease();

        void onVolumeChanged();

        void onShowLoading();

        void onPlayerInitialized(BVPlayer player, boolean isPseEnabled);

        /**
         * Carries playWhenReady together with the BVPlaybackState, so the two are read as a pair.
         */
        void onPlayerStateChanged(boolean playWhenReady, BVPlaybackState playbackState);

        void onProgressUpdatedToView(long position, long bufferedPosition, long duration, boolean isOnLiveEdge);

        void onPositionUpdate(long position);

        void onStartCasting();
    }
}
