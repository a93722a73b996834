/*
 * No-argument function whose result depends on variant: the classifier of the first KType in the
 * list, the list's size boxed as an Integer, or the list itself.
 */
package app.serializer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class TypeArgumentSupplier implements Function0 {
    // selects which value invoke() supplies
    public final int variant;
    public final List types;

    public TypeArgumentSupplier(List list, int i) {
        this.variant = i;
        this.types = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 both read index 0, so they need a non-empty list; get(0) on an
                // empty list throws IndexOutOfBoundsException.
                return ((KType) this.types.get(0)).getClassifier();
            case 1:
                return ((KType) this.types.get(0)).getClassifier();
            case 2:
                return Integer.valueOf(this.types.size());
            // Any variant other than 0, 1 or 2, negatives included, returns the list as given.
            default:
                return this.types;
        }
    }
}
