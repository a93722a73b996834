/*
 * Runs one of twenty-three single-argument actions on the object that accept receives, chosen by
 * the int tag given at construction. The tag fixes both the expected type of that object and the
 * action. Tags 0 to 3 call MraidInteractor helpers with a callback, 4 to 9 call
 * VideoModuleInterface helpers with a DiRegistry, and 10 calls a VastVideoAdPlayerView helper.
 * Tags 11 to 17 call VastElementPresenter listener or presenter methods, and 18 to 21 call further
 * DiRegistry helpers. Any other tag reaches FunctionUtils. No state besides the tag is kept.
 */
package com.smaato.sdk.richmedia.mraid.interactor;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class IlLL11iiiIlLL_2 implements Consumer {
    /**
     * This is the only captured state, so the behaviour of accept is fully fixed by this value and
     * an instance can be reused freely.
     */
    public final int i1lLLiILI;

    public IlLL11iiiIlLL_2(int i) {
        this.i1lLLiILI = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Each case casts obj to the type its target expects, so the caller must pair the tag with
        // a matching argument. For example, tag 12 needs a VastElementPresenter.Listener and calls
        // onVastElementRendered on it.
        switch (this.i1lLLiILI) {
            case 0:
                MraidInteractor.IlLL1ILilL((MraidInteractor.Callback) obj);
                return;
            case 1:
                MraidInteractor.IlLL11iiiIlLL((MraidInteractor.Callback) obj);
                return;
            case 2:
                MraidInteractor.IlILI1li((MraidInteractor.Callback) obj);
                return;
            case 3:
                MraidInteractor.IliiL1LliI1i((MraidInteractor.Callback) obj);
                return;
            case 4:
                VideoModuleInterface.Il1LL1lLLIl((DiRegistry) obj);
                return;
            case 5:
                VideoModuleInterface.i1i1I11iii1((DiRegistry) obj);
                return;
            case 6:
                VideoModuleInterface.I1IIilIii1l((DiRegistry) obj);
                return;
            case 7:
                VideoModuleInterface.IIILLlIi1IilI((DiRegistry) obj);
                return;
            case 8:
                VideoModuleInterface.I11iLlLIiIi1l((DiRegistry) obj);
                return;
            case 9:
                VideoModuleInterface.IlLL11iiiIlLL((DiRegistry) obj);
                return;
            case 10:
                VastVideoAdPlayerView.i1lLLiILI((VideoPlayerView) obj);
                return;
            case 11:
                ((VastElementPresenter.Listener) obj).onRenderProcessGone();
                return;
            case 12:
                ((VastElementPresenter.Listener) obj).onVastElementRendered();
                return;
            case 13:
                ((VastElementPresenter) obj).detachView();
                return;
            case 14:
                ((VastElementPresenter) obj).onConfigurationChanged();
                return;
            case 15:
                ((VastElementPresenter) obj).onContentLoaded();
                return;
            case 16:
                ((VastElementPresenter) obj).onContentStartedToLoad();
                return;
            case 17:
                ((VastElementPresenter) obj).onRenderProcessGone();
                return;
            case 18:
                MvvmCommonInterface.II1IlLi1iL((DiRegistry) obj);
                return;
            case 19:
                RichMediaLightModuleInterface.Iililli1lI((DiRegistry) obj);
                return;
            case 20:
                RichMediaLightModuleInterface.Ill1L1lILi1((DiRegistry) obj);
                return;
            case 21:
                RichMediaLightModuleInterface.iLIIIIilI1ilI((DiRegistry) obj);
                return;
            // Reached for any tag outside 0 to 21, including negatives. Unlike every other branch,
            // it passes obj on without a cast.
            default:
                FunctionUtils.i1iL1ILlll1lL(obj);
                return;
        }
    }
}
