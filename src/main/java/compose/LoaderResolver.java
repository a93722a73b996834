/*
 * Turns an arbitrary image model into a ContentFactory inside composition. A model that already is
 * one is returned unchanged. Anything else is wrapped in a request built by ImageRequestBuilder
 * from the current LocalContext and remembered, so a new request is built only when the context or
 * the model changes. Fixed zero constraints and a default SizePolicy are also exposed here.
 */
package compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Constraints;

import request.ContentFactory;
import request.ImageRequestBuilder;
import sizing.Companion;
import sizing.SizePolicy;

public abstract class LoaderResolver {
    public static final long ZeroConstraints = Constraints.Companion.fixed(0, 0);
    public static final SizePolicy defaultMeasurePolicy;

    static {
        // Reads Companion.INSTANCE so that class is initialized before the policy is built.
        Companion companion = Companion.INSTANCE;
        defaultMeasurePolicy = new SizePolicy();
    }

    public static final ContentFactory rememberLoader(Object model, Composer composer) {
        composer.IlILI1li(1087186730);
        // A ready factory skips the context lookup and the remembering; its group is closed before
        // returning, so opens and closes stay paired.
        if (model instanceof ContentFactory) {
            ContentFactory factory = (ContentFactory) model;
            composer.iiIIILl11i();
            return factory;
        } else {
            Context context = (Context) composer.II1LlI1i(AndroidCompositionLocals_androidKt.LocalContext);
            composer.IlILI1li(-1245195153);
            boolean contextChanged = composer.I11iLlLIiIi1l(context);
            boolean modelChanged = composer.I11iLlLIiIi1l(model);
            Object remembered = composer.iL1IlIiI();
            // The request is rebuilt when either input differs from the last composition, or when
            // the slot still holds the empty sentinel, as on first composition.
            if (contextChanged || modelChanged || remembered == Composer.Companion.i1lLLiILI) {
                ImageRequestBuilder builder = new ImageRequestBuilder(context);
                builder.data = model;
                remembered = builder.build();
                // Stores the new request in the slot, so later recompositions with the same
                // context and model reuse it.
                composer.Il1iIlL1L(remembered);
            }

            ContentFactory factory = (ContentFactory) remembered;
            // These two closes match the two groups opened on this path: the outer one at entry
            // and the inner one before the remember.
            composer.iiIIILl11i();
            composer.iiIIILl11i();
            return factory;
        }
    }
}
