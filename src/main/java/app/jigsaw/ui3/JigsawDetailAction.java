/*
 * Click action for a jigsaw work: it wraps the detail in a ListUiModel and sends a share/save
 * intent to the PictureResultViewModel, picking the event type from the detail's watermark
 * attribute. caseIndex sets the boolean flag passed to ListUiModel.
 */
package app.jigsaw.ui3;

import app.dialog.action.ShareSaveDialogEvent;
import app.dialog.action.ShareSaveEvent;

import app.promo.PictureResultViewModel;

import com.renleria.puzzle.data.model.JigsawDetail;

import dialogdata.ListUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 作品分享保存
 * <p>
 * 带水印从dialog走, 无水印直出
 * </p>
 */
public final class JigsawDetailAction implements Function0 {

    public final JigsawDetail detail;
    public final PictureResultViewModel presenter;
    /**
     * 0 builds the model with false; every other value, such as 1 or -1, falls to default and uses
     * true.
     */
    public final int caseIndex;

    public JigsawDetailAction(JigsawDetail detail, PictureResultViewModel presenter,
                         final int caseIndex) {
        this.caseIndex = caseIndex;
        this.detail = detail;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0 :
            {
                ListUiModel uiModel = new ListUiModel(this.detail, false);
                // The watermark is read on each invocation, not at construction, so the event type
                // follows the detail's current attribute.
                if (detail.getAttr().getWatermark()) {
                    this.presenter.handleIntent(new ShareSaveDialogEvent(uiModel));
                } else {
                    this.presenter.handleIntent(new ShareSaveEvent(uiModel));
                }
                return Unit.INSTANCE;
            }
            default:
            {
                ListUiModel uiModel = new ListUiModel(this.detail, true);
                if (detail.getAttr().getWatermark()) {
                    this.presenter.handleIntent(new ShareSaveDialogEvent(uiModel));
                } else {
                    this.presenter.handleIntent(new ShareSaveEvent(uiModel));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
