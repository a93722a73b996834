/*
 * Zero-argument action with two uses chosen by kind. Kind 0 reports whether a PagerState is
 * showing page value, and answers false when the guide is null. Kind 1 builds an array of value
 * serial descriptors, one for each leading name in a SectionSpec, each of ObjectKind and with no
 * child descriptors.
 */
package app.library.ui;

import androidx.compose.foundation.pager.PagerState;

import descriptors.DescriptorFactory;

import app.guide.GuideController;

import kinds.ObjectKind;

import sections.SectionSpec;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SectionDescriptors implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object source;
    public final int value;

    /**
     * Here value is the descriptor count; it must not exceed names.length, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public SectionDescriptors(int n, String owner, SectionSpec source) {
        this.kind = 1;
        this.owner = owner;
        this.source = source;
        this.value = n;
    }

    public SectionDescriptors(GuideController owner, PagerState source, int n) {
        this.kind = 0;
        this.owner = owner;
        this.source = source;
        this.value = n;
    }

    @Override
    public final Object invoke() {
        Object serialDescriptor;
        switch (this.kind) {
            case 0:
                // The guide is only null-checked and never read, so it can only turn the result to
                // false.
                serialDescriptor = (owner != null && ((PagerState) source).getCurrentPage() == this.value) ? Boolean.TRUE : Boolean.FALSE;
                break;
            default:
                // One descriptor per entry, named "<owner>.<entry>"
                SerialDescriptor[] descriptors = new SerialDescriptor[this.value];
                for (int localIndex = 0; localIndex < this.value; ++localIndex) {
                    descriptors[localIndex] = DescriptorFactory.buildDescriptor((String) owner + "." + ((SectionSpec) source).names[localIndex], ObjectKind.INSTANCE, new SerialDescriptor[0]);
                }
                serialDescriptor = descriptors;
                break;
        }
        return serialDescriptor;
    }

}
