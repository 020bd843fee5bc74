/*
 * Thin static helpers that each make one Android platform call: building audio-focus,
 * picture-in-picture and crypto-pattern objects, setting BitmapFactory.Options color fields, and
 * forwarding styleable data to ViewPager2. They keep no state and need no call order.
 */
package androidx.tracing;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.MediaCodec;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static void m_2() {
    }

    /**
     * The int is passed through as the builder's focus-gain type.
     */
    public static AudioFocusRequest.Builder m(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    public static void m$1() {
    }

    /**
     * Passes all six arguments unchanged to the view's saveAttributeDataForStyleable.
     */
    public static void m(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Unlike the overload above, this writes the decoded-output field rather than the preferred
     * input color space.
     */
    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    /**
     * Seeds the new builder from an existing request's settings.
     */
    public static AudioFocusRequest.Builder m(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static PictureInPictureParams.Builder m() {
        return new PictureInPictureParams.Builder();
    }

    /**
     * Arguments are blocks to encrypt, then blocks to skip, in that order.
     */
    public static MediaCodec.CryptoInfo.Pattern m(int i, int i2) {
        return new MediaCodec.CryptoInfo.Pattern(i, i2);
    }
}
