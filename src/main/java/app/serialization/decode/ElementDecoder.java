/*
 * Interface for per-element decoding in kotlinx.serialization. It reads primitive, string, inline,
 * serializable and nullable serializable elements by position, and also reports collection size,
 * ends a structure and returns a module. Most methods locate an element by a SerialDescriptor and
 * index. The byte, char, short and inline variants take an i1l1I1ili1li_2 instead.
 */
package app.serialization.decode;

import IilIiilii.II1IlLi1iL_2;

import ii1lILI1.i1l1I1ili1li_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface ElementDecoder {
    Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    byte decodeByteElement(i1l1I1ili1li_2 compositeDecoder, int index);

    double decodeDoubleElement(SerialDescriptor descriptor, int i);

    int decodeCollectionSize(SerialDescriptor descriptor);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    Decoder decodeInlineElement(i1l1I1ili1li_2 compositeDecoder, int index);

    float decodeFloatElement(SerialDescriptor descriptor, int i);

    long decodeLongElement(SerialDescriptor descriptor, int i);

    char decodeCharElement(i1l1I1ili1li_2 compositeDecoder, int index);

    /**
     * Takes the same parameters as decodeSerializableElement, including the previousValue passed
     * alongside the deserializer.
     */
    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    void endStructure(SerialDescriptor descriptor);

    int decodeIntElement(SerialDescriptor descriptor, int i);

    short decodeShortElement(i1l1I1ili1li_2 compositeDecoder, int index);

    II1IlLi1iL_2 getModule();
}
