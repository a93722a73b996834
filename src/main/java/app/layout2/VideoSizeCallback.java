/*
 * Delivers a VideoSize to the object passed to invoke, in one of two modes fixed by the
 * constructor used: notifying a listener directly, or rewriting the size held by a DividerKt's
 * listener.
 */
package app.layout2;

import media.GameViewModel;
import media.VideoSizeListener;
import media.VideoAd;

import video.VideoSize;

public final class VideoSizeCallback implements callback.Callback {
    public final VideoSize size;
    public final int kind; // 0 = apply the size to the stored video, 1 = notify a VideoSizeListener

    public VideoSizeCallback(AdLifecycleObserver unused, VideoSize size) {
        this.kind = 0;
        this.size = size;
    }

    public VideoSizeCallback(VideoSize size) {
        this.kind = 1;
        this.size = size;
    }

    @Override
    public final void invoke(Object obj) {
        VideoSize videoSize;

        // Default comes before case 0, so every kind other than 0, not just 1, casts the argument
        // to VideoSizeListener.
        switch (kind) {
            default:
                ((VideoSizeListener) obj).onVideoSizeChanged(size);
                break;
            case 0:
                DividerKt dividerKt = (DividerKt) obj;

                com.moloco.sdk.internal.publisher.IIiLLLI1IIi11 adShowListener = dividerKt.listener;
                videoSize = size;

                if (adShowListener != null) {
                    VideoAd videoAd = (VideoAd) adShowListener.I1iIIilLII1ii;
                    // Only an ad whose state is -1 is rebuilt: its GameViewModel copy takes the
                    // new width and height, and a fresh listener wraps the new VideoAd while
                    // keeping the old listener's iIlIi1LIli value.
                    if (videoAd.state == -1) {
                        GameViewModel gameViewModel = videoAd.toGameViewModel();

                        gameViewModel.width = videoSize.width;
                        gameViewModel.height = videoSize.height;
                        VideoAd videoAd2 = new VideoAd(gameViewModel);

                        dividerKt.listener = new com.moloco.sdk.internal.publisher.IIiLLLI1IIi11(9, videoAd2,
                                (String) adShowListener.iIlIi1LIli);
                    }
                }

                int width = videoSize.width;

        }
    }
}
