// Stand-in for Jetpack Compose's Composer (compiled form): every body runs, nothing is skipped or stored.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public class Composer {
    public static final Object Empty = new Object();
    public static final Object i1lLLiILI = Empty;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static final Object i1lLLiILI = Empty;
        public Object getEmpty() { return Empty; }
    }

    public int iiIIILl11i;
    public boolean illliIIl;

    /**
     * Always false, so generated code never skips; Compose can report true on recomposition.
     */
    public boolean getSkipping() { return false; }
    public boolean IIILLlIi1IilI() { return false; }
    public boolean iIlIi1LIli() { return illliIIl; }
    public void skipToGroupEnd() {}
    public void Ill1L1lILi1() {}
    public Object rememberedValue() { return Empty; }
    public Object iL1IlIiI() { return Empty; }
    public void updateRememberedValue(Object v) {}
    public void Il1iIlL1L(Object v) {}
    /**
     * Always true for every overload; Compose compares with the value stored at this slot and
     * returns false when they are equal.
     */
    public boolean changed(Object v) { return true; }
    public boolean changed(boolean v) { return true; }
    public boolean changed(int v) { return true; }
    public boolean changed(long v) { return true; }
    public boolean changed(float v) { return true; }
    public boolean changedInstance(Object v) { return true; }
    public boolean MelneTro1l1ll(Object v) { return true; }
    public boolean I11iLlLIiIi1l(Object v) { return true; }
    public boolean ILIi1L11I1l(boolean v) { return true; }
    public boolean IiiiiI1li(float v) { return true; }
    public void startReplaceGroup(int key) {}
    public void endReplaceGroup() {}
    public void IliiL1LliI1i(int key) {}
    public void IlLL1ILilL() {}
    public void IlILI1li(int key) {}
    public void iiIIILl11i() {}
    public void II1LlIll1lL(boolean node) {}
    public Composer I1iIIilLII1ii(int key) { return this; }
    public RecomposeScopeImpl iiiI1llli() { return null; }
    public void iILLIILii() {}
    public void iLlll1lIIL() {}
    public void iiIliILiIL(Function0 factory) {}
    public void iLIIIIilI1ilI() {}
    public Object I1IIilIii1l() { return this; }
    public int IIL11iiiI1() { return iiIIILl11i; }
    public CompositionLocalMap ILill1111LIIi() { return CompositionLocalMap.Empty; }
    public CompositionLocalMap iiill11iILl() { return CompositionLocalMap.Empty; }
    public Object II1LlI1i(CompositionLocal local) { return local.getCurrent(); }
}
