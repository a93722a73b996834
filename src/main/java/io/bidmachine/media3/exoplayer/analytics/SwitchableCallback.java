/*
 * Implements many single-method callback interfaces in one class, and each implemented method
 * forwards its arguments to a static helper in another class. The int given at construction is the
 * only state. accept, apply, getConstructor and getScore read it to choose among their targets,
 * while the other methods ignore it. A caller must therefore construct the instance with the code
 * the relevant method expects, because an unexpected code lands in that method's default branch
 * rather than failing.
 */
package io.bidmachine.media3.exoplayer.analytics;

import android.graphics.Bitmap;
import android.os.Bundle;

import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEvents;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.dash.DashSampleStreamAdapter;
import io.bidmachine.media3.exoplayer.hls.HlsPlaylistHolder;
import io.bidmachine.media3.exoplayer.hls.HlsStreamAdapter;
import io.bidmachine.media3.exoplayer.image.BitmapFactoryImageDecoder;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecScorer;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.BundledExtractorsAdapter;
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter;
import io.bidmachine.media3.exoplayer.source.MediaPeriod;
import io.bidmachine.media3.exoplayer.source.MediaPeriodAdapter;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.SampleQueue;
import io.bidmachine.media3.exoplayer.source.SampleQueueListener;
import io.bidmachine.media3.exoplayer.source.SourceHelper;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.ChunkSampleStream;
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.TrackOutput;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.media3.extractor.text.CuesWithTiming;
import io.bidmachine.media3.extractor.text.CuesWithTimingSubtitle;

import java.lang.reflect.Constructor;
import java.util.List;

public final class SwitchableCallback
        implements ListenerSet.IterationFinishedEvent, ListenerSetHost.IterationFinishedCallback, Consumer, DrmSessionManager.DrmSessionReference,
        BitmapFactoryImageDecoder.BitmapDecoder, MediaCodecScorer, TrackSelector.InvalidationListener, ProgressiveMediaExtractor.Factory,
        ChunkExtractor.Factory, DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier, Id3Decoder.FramePredicate {
    /**
     * Selector for the switching methods, whose valid codes differ per method: 2 to 5 and 15 for
     * accept, explicit codes from 1 to 28 with gaps for apply, 25 for getConstructor and 9 for
     * getScore.
     */
    public final int eventType;

    public SwitchableCallback(int eventType) {
        this.eventType = eventType;
    }

    @Override // io.bidmachine.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Codes 2 to 5 treat the argument as a DRM event dispatcher: 2 goes through
        // DrmSessionEvents, while 3, 4 and 5 report keys restored, removed and loaded. Code 15
        // expects a SampleQueueListener. Anything else, including codes used by apply, goes to
        // SourceHelper with the object uncast.
        switch (this.eventType) {
            case 2:
                DrmSessionEvents.i1iL1ILlll1lL((DrmSessionEventListener.EventDispatcher) obj);
                return;
            case 3:
                ((DrmSessionEventListener.EventDispatcher)obj).drmKeysRestored();
                return;
            case 4:
                ((DrmSessionEventListener.EventDispatcher)obj).drmKeysRemoved();
                return;
            case 5:
                ((DrmSessionEventListener.EventDispatcher)obj).drmKeysLoaded();
                return;
            case 15:
                SampleQueue.i1lLLiILI((SampleQueueListener) obj);
                return;
            default:
                SourceHelper.i1lLLiILI(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Each case casts to a fixed type, so the object must match the code: 17 and 23 read a
        // Bundle, while 18, 21, 22 and 28 produce one. Unlisted codes cast to CuesWithTiming,
        // which throws ClassCastException for any other type.
        switch (this.eventType) {
            case 1:
                return DashSampleStreamAdapter.i1lLLiILI((ChunkSampleStream) obj);
            case 7:
                return HlsStreamAdapter.i1lLLiILI((HlsPlaylistHolder) obj);
            case 12:
                return BundledExtractorsAdapter.i1lLLiILI((Extractor) obj);
            case 14:
                return MediaPeriodAdapter.i1lLLiILI((MediaPeriod) obj);
            case 17:
                return TrackGroup.fromBundle((Bundle) obj);
            case 18:
                return ((TrackGroup) obj).toBundle();
            case 19:
                return TrackGroupArray.i1lLLiILI((TrackGroup) obj);
            case 21:
                return ((TrackGroupArray) obj).toBundle();
            case 22:
                return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
            case 23:
                return TrackGroupArray.fromBundle((Bundle) obj);
            case 24:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) obj);
            case 28:
                return ((Cue) obj).toSerializableBundle();
            default:
                return CuesWithTimingSubtitle.i1lLLiILI((CuesWithTiming) obj);
        }
    }

    @Override // io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return MediaParserExtractorAdapter.i1lLLiILI(playerId);
    }

    @Override // io.bidmachine.media3.exoplayer.image.BitmapFactoryImageDecoder.BitmapDecoder
    public final Bitmap decode(byte[] data, int length) {
        return BitmapFactoryImageDecoder.Factory.i1lLLiILI(length, data);
    }

    @Override // io.bidmachine.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Mp3Extractor.i1iL1ILlll1lL(majorVersion, id0, id1, id2, id3);
    }

    @Override // io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier
    public Constructor getConstructor() {
        // Code 25 returns the result of DefaultExtractorsFactory.IIILLlIi1IilI. Every other code,
        // not only neighbouring ones, gets the result of i1iL1ILlll1lL.
        switch (this.eventType) {
            case 25:
                return DefaultExtractorsFactory.IIILLlIi1IilI();
            default:
                return DefaultExtractorsFactory.i1iL1ILlll1lL();
        }
    }

    @Override // io.bidmachine.media3.exoplayer.mediacodec.MediaCodecScorer
    public final int getScore(Object obj) {
        // Code 9 scores the codec with MediaCodecUtil.IIILLlIi1IilI, and any other code uses
        // i1lLLiILI on the same MediaCodecInfo cast.
        switch (this.eventType) {
            case 9:
                return MediaCodecUtil.IIILLlIi1IilI((MediaCodecInfo) obj);
            default:
                return MediaCodecUtil.i1lLLiILI((MediaCodecInfo) obj);
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.IIiLLLI1IIi11((AnalyticsListener) obj, flagSet);
    }

    @Override // io.bidmachine.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.IlLL11iiiIlLL();
    }

    @Override // io.bidmachine.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        DrmSessionManager.DrmSessionReference.i1lLLiILI();
    }

    @Override // io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.i1lLLiILI(trackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId);
    }
}
