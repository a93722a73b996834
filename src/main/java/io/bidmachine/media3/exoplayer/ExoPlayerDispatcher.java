/*
 * Implements many functional interfaces from the media and rendering code in one class, with a
 * single int id, fixed at construction, deciding what each callback does. Each interface method
 * either ignores the id or switches on it. When a method's switch does not list the instance's id,
 * that method's default branch runs. The only state is the final id, so a call never changes an
 * instance.
 */
package io.bidmachine.media3.exoplayer;

import android.net.Uri;
import android.os.Bundle;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.common.util.TimestampAdjuster;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.hls.HlsExtractorFactory;
import io.bidmachine.media3.exoplayer.hls.HlsMediaChunkExtractor;
import io.bidmachine.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.SampleQueue;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;
import io.bidmachine.media3.exoplayer.source.chunk.BundledChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.TrackOutput;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.media3.extractor.mp4.Mp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;
import io.bidmachine.rendering.internal.h;
import io.bidmachine.rendering.internal.o;
import io.bidmachine.rendering.internal.p;
import io.bidmachine.rendering.utils.Executable;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public final class ExoPlayerDispatcher implements Bundleable.Creator, iLI1l1llLlI.II1IlLi1iL, ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer, DrmSessionManager.DrmSessionReference, HlsExtractorFactory, io.bidmachine.media3.exoplayer.mediacodec.ILIi1L11I1l_2, TrackSelector.InvalidationListener, ProgressiveMediaExtractor.Factory, ChunkExtractor.Factory, DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier, Id3Decoder.FramePredicate, Executable {
    /**
     * Selector set once by the constructor and never range-checked, so unknown ids silently reach
     * the default branches.
     */
    public final int id;

    public ExoPlayerDispatcher(int i) {
        this.id = i;
    }

    @Override // io.bidmachine.media3.common.util.Consumer
    public void accept(Object obj) {
        // Ids 6, 7 and 8 each fire one DRM key notification on the dispatcher, and ids 5 and 15
        // delegate to static helpers. Any other id passes the object to the default helper without
        // a cast.
        switch (this.id) {
            // For ids 5 to 8 the argument must be a DrmSessionEventListener.EventDispatcher, or
            // the cast throws ClassCastException.
            case 5:
                io.bidmachine.media3.exoplayer.drm.iilLiILi_2.i1iL1ILlll1lL((DrmSessionEventListener.EventDispatcher) obj);
                return;
            case 6:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            case 7:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            case 8:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            case 15:
                SampleQueue.i1lLLiILI((io.bidmachine.media3.exoplayer.source.IlLliiiI_2) obj);
                return;
            default:
                io.bidmachine.media3.exoplayer.source.I1Ill11L_2.i1lLLiILI(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Id 1 builds a new DefaultAnalyticsCollector around the given Clock. Any other id casts
        // the argument to an mp4 Track and returns the result of a static Mp4Extractor helper.
        switch (this.id) {
            case 1:
                return new DefaultAnalyticsCollector((Clock) obj);
            default:
                return Mp4Extractor.i1iL1ILlll1lL((Track) obj);
        }
    }

    @Override // io.bidmachine.media3.exoplayer.hls.HlsExtractorFactory
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        // Ignores the id and forwards all seven arguments unchanged to a static factory on
        // MediaParserHlsMediaChunkExtractor.
        return MediaParserHlsMediaChunkExtractor.i1lLLiILI(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override // io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Ignores the id and returns a new MediaParserExtractorAdapter for the given player id on
        // each call.
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override // io.bidmachine.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Ignores the id, hands the five ints straight to a static Mp3Extractor helper and returns
        // its boolean as is.
        return Mp3Extractor.i1iL1ILlll1lL(i, i2, i3, i4, i5);
    }

    @Override // io.bidmachine.rendering.utils.Executable
    public void execute(Object obj) {
        // Ids 26 and 27 expect an o, id 28 an h, and every other id a p. An argument of the wrong
        // type throws ClassCastException at the cast.
        switch (this.id) {
            case 26:
                ((o) obj).pause();
                return;
            case 27:
                ((o) obj).m();
                return;
            case 28:
                ((h) obj).b();
                return;
            default:
                ((p) obj).f();
                return;
        }
    }

    @Override // io.bidmachine.media3.common.Bundleable.Creator
    public Bundleable fromBundle_2(Bundle bundle) {
        // Picks the static bundle helper by id: 0 uses ExoPlaybackException, 17 TrackGroupArray,
        // 20 DefaultTrackSelector.Parameters, and any other id SelectionOverride.
        switch (this.id) {
            case 0:
                return ExoPlaybackException.i1lLLiILI(bundle);
            case 17:
                return TrackGroupArray.i1lLLiILI(bundle);
            case 20:
                return DefaultTrackSelector.Parameters.i1lLLiILI(bundle);
            default:
                return DefaultTrackSelector.SelectionOverride.i1lLLiILI(bundle);
        }
    }

    @Override // io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier
    public Constructor getConstructor() {
        // Id 22 takes one DefaultExtractorsFactory helper and every other id takes the other. The
        // returned Constructor goes back to the caller unchanged.
        switch (this.id) {
            case 22:
                return DefaultExtractorsFactory.IIILLlIi1IilI();
            default:
                return DefaultExtractorsFactory.i1iL1ILlll1lL();
        }
    }

    @Override
    public int getScore(Object obj) {
        // The cast runs before the switch, so an argument that is not a MediaCodecInfo fails for
        // every id.
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        switch (this.id) {
            // Id 11 uses one MediaCodecUtil scoring helper and any other id uses the other. The
            // score is returned unchanged.
            case 11:
                return MediaCodecUtil.IIILLlIi1IilI(mediaCodecInfo);
            default:
                return MediaCodecUtil.i1lLLiILI(mediaCodecInfo);
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Id 2 passes the listener to a static helper, and every other id reports the first
        // rendered frame to it directly.
        switch (this.id) {
            case 2:
                IiLlLiL_2.ILIlLiLl1I((Player.Listener) obj);
                return;
            default:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override // io.bidmachine.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        // Ignores the id and only calls a static DownloadHelper method with no arguments.
        DownloadHelper.IlLL11iiiIlLL();
    }

    @Override // io.bidmachine.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        // Ignores the id. Releasing through this reference only calls a static method on
        // DrmSessionReference and touches no instance state.
        DrmSessionManager.DrmSessionReference.i1lLLiILI();
    }

    @Override // io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Id 18 goes to BundledChunkExtractor's static factory and any other id goes to
        // MediaParserChunkExtractor's. All six arguments pass through unchanged.
        switch (this.id) {
            case 18:
                return BundledChunkExtractor.i1lLLiILI(i, format, z, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.i1lLLiILI(i, format, z, list, trackOutput, playerId);
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // Ignores the id and hands the analytics listener and its flag set to a static
        // DefaultAnalyticsCollector helper.
        DefaultAnalyticsCollector.iLlll1lIIL((AnalyticsListener) obj, flagSet);
    }
}
